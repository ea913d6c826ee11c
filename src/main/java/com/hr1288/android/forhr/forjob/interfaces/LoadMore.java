package com.hr1288.android.forhr.forjob.interfaces;

/**
 * 列表底部"加载更多"被点击
 */
public interface LoadMore {
	/**
	 * @param flag setLoadMoreButton 时给的标记
	 */
	void loadMore(String flag);
}

/*
 * Manages a clickable footer on a ListView. setLoadMoreButton must come first: it binds the list
 * and inflates the footer. After that, addFooterView and removeFooterView show and hide the
 * footer, and the added flag makes repeated calls harmless. A click passes the stored flag to
 * whichever LoadMore callback is set at the moment of the click.
 */
package com.hr1288.android.forhr.forjob.view;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forjob.interfaces.LoadMore;

/**
 * 列表底部的"加载更多"按钮
 */
public class LoadMoreView {

	Activity activity;
	LoadMore loadMore;
	ListView listView;
	View footView;
	String flag;
	/**
	 * True while footView is attached, so a second add or a second remove does nothing.
	 */
	boolean added = false;

	public LoadMoreView(Activity activity) {
		this.activity = activity;
	}

	public void setLoadMore(LoadMore loadMore) {
		this.loadMore = loadMore;
	}

	/**
	 * @param style 1 圆角列表的底部，其他为普通列表的底部
	 * @param flag 点击时原样交给 LoadMore.loadMore
	 */
	public void setLoadMoreButton(ListView listView, int style, String flag) {
		this.listView = listView;
		this.flag = flag;
		// Inflated with no parent, so the footer is not attached to anything until addFooterView
		// runs.
		footView = activity.getLayoutInflater().inflate(
				style == 1 ? R.layout.forjob_list_foot_corner_view
						: R.layout.forjob_list_foot_normal_view, null);
		footView.findViewById(R.id.loadMoreButton).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The callback is read at click time, so setLoadMore may be called before
						// or after the button is set up; with no callback, clicks are ignored.
						if (loadMore != null) {
							loadMore.loadMore(LoadMoreView.this.flag);
						}
					}
				});
	}

	/**
	 * 显示底部按钮(已显示时不重复添加)；它不是列表项，点击不会传给列表的 OnItemClickListener
	 */
	public void addFooterView() {
		if (!added) {
			listView.addFooterView(footView, null, false);
			added = true;
		}
	}

	public void removeFooterView() {
		if (added) {
			listView.removeFooterView(footView);
			added = false;
		}
	}
}

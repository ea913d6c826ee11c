/*
 * Base fragment for screens built around a pull-to-refresh XListView. onCreateView sets paging,
 * gets the content view from the subclass's getChildView, then initListView finds the list with id
 * list_view inside it, so that view must exist first. loadData is an empty hook for subclasses.
 */
package com.hr1288.android.forhr.forhr.view;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.gson.Gson;
import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forhr.model.LoginInfo;
import com.hr1288.android.forhr.forhr.widget.XListView;

public abstract class BaseListFragment extends Fragment implements XListView.IXListViewListener {
	protected View myContentView;

	protected XListView listview;
	protected BaseAdapter mAdapter;
	protected boolean mIsScroll = false;
	LayoutInflater mInflater;
	Gson mMapper = new Gson();
	public int pageSize = 10;// 默认每页的数量
	public int pageNo = 1;// 当前页

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Page size comes from the logged-in account; without login info it is 30, so the field
		// default of 10 lasts only until a view is created.
		LoginInfo loginInfo = LoginInfo.getLoginInfo();
		if (loginInfo != null) {
			pageSize = loginInfo.getPageSize();
		} else {
			pageSize = 30;
		}

		pageNo = 1;
		mInflater = inflater;
		myContentView = getChildView();
		initListView();
		return myContentView;
	}

	public abstract View getChildView();

	public void initView() {

	}

	protected void initListView() {
		listview = (XListView) myContentView.findViewById(R.id.list_view);
	}

	public void startDetailActivity(Activity mContext, String url,
			String title, String shareTitle) {
	}

	/**
	 * Ends both the refresh and the load-more indicators and sets the refresh time label to a
	 * fixed text.
	 */
	protected void onLoad() {
		listview.stopRefresh();
		listview.stopLoadMore();
		listview.setRefreshTime("刚刚");
	}

	/**
	 * 加载数据
	 * 
	 * @param loadType
	 */
	public void loadData(LoadType loadType) {

	}

	/**
	 * 数据加载类型
	 */
	public enum LoadType {
		LoadRefresh, LoadMore
	}
}

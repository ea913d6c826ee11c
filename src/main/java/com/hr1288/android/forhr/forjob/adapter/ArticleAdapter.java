/*
 * Gives MapListAdapter the article row layout, and bind fills that layout's title and time views
 * from one row map.
 */
package com.hr1288.android.forhr.forjob.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.hr1288.android.forhr.R;

import java.util.HashMap;

/**
 * 文章标题列表(ArticleTitle, AddTime)，行的 tag 为该行数据
 */
public class ArticleAdapter extends MapListAdapter<String> {

	public ArticleAdapter(Activity activity) {
		super(activity, R.layout.forjob_article_title_item);
	}

	/**
	 * A missing key gives null from get, and TextView shows null as empty text.
	 */
	void bind(View view, HashMap<String, String> map) {
		((TextView) view.findViewById(R.id.text)).setText(map.get("ArticleTitle"));
		((TextView) view.findViewById(R.id.time)).setText(map.get("AddTime"));
	}
}

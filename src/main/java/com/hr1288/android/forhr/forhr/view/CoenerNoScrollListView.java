/*
 * Plain ListView subclass that only passes its context to ListView's constructor.
 */
package com.hr1288.android.forhr.forhr.view;

import android.content.Context;
import android.widget.ListView;

public class CoenerNoScrollListView extends ListView {

	public CoenerNoScrollListView(Context context) {
		super(context);
	}

}

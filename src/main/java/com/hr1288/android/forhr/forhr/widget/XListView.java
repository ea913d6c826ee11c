/*
 * A ListView that adds pull-to-refresh and tap-to-load-more. The constructor adds the header row.
 * The footer is added on the first setAdapter call. onTouchEvent grows the header's content while
 * the user pulls down at the top of the list. When the finger is released, the header either
 * starts a refresh or collapses. The listener is told to refresh or load, and the owner must call
 * stopRefresh or stopLoadMore when the data has arrived, because the busy flags block any new pull
 * or load until then.
 */
package com.hr1288.android.forhr.forhr.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hr1288.android.forhr.R;

/**
 * List with a pull-down header that refreshes and a footer that loads more. The header is the
 * list's one header row, so data rows start at position 1.
 */
public class XListView extends ListView {

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	private IXListViewListener listener;
	/**
	 * The header and footer rows always stay in the list; only the height of headerContent and the
	 * visibility of footerContent change.
	 */
	private final View headerContent, footerView, footerContent;
	private final TextView headerHint, footerHint;
	private final View headerArrow, headerProgress, footerProgress;
	/**
	 * The full height of the header's content from its layout, read before it is collapsed;
	 * pulling past this height arms a refresh.
	 */
	private final int headerHeight;
	/**
	 * refreshing and loading stay true from start until the matching stop call.
	 */
	private boolean pullRefresh = true, pullLoad, refreshing, loading, footerAdded;
	/**
	 * -1 marks that no gesture is in progress.
	 */
	private float lastY = -1;
	private String refreshTime;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = LayoutInflater.from(context);
		View header = inflater.inflate(R.layout.xlistview_header, this, false);
		headerContent = header.findViewById(R.id.xlistview_header_content);
		headerHint = (TextView) header.findViewById(R.id.xlistview_header_hint_textview);
		headerArrow = header.findViewById(R.id.xlistview_header_arrow);
		headerProgress = header.findViewById(R.id.xlistview_header_progressbar);
		headerHeight = headerContent.getLayoutParams().height;
		// The header starts fully collapsed, at height 0.
		setVisibleHeight(0);
		addHeaderView(header, null, false);

		View footer = inflater.inflate(R.layout.xlistview_footer, this, false);
		footerContent = footer.findViewById(R.id.xlistview_footer_content);
		footerHint = (TextView) footer.findViewById(R.id.xlistview_footer_hint_textview);
		footerProgress = footer.findViewById(R.id.xlistview_footer_progressbar);
		footerContent.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		// The footer stays hidden until setPullLoadEnable(true) is called.
		footerContent.setVisibility(View.GONE);
		footerView = footer;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The footer is added before super.setAdapter, since older ListViews accept footers only
		// before an adapter is set, and footerAdded keeps a second setAdapter from adding it
		// twice.
		if (!footerAdded) {
			addFooterView(footerView, null, false);
			footerAdded = true;
		}
		super.setAdapter(adapter);
	}

	public void setXListViewListener(IXListViewListener listener) {
		this.listener = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefresh = enable;
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoad = enable;
		footerContent.setVisibility(enable ? View.VISIBLE : View.GONE);
	}

	/**
	 * Each hint from now on carries a second line with the last refresh time.
	 */
	public void setRefreshTime(String time) {
		refreshTime = time;
		showHeaderHint(R.string.xlistview_header_hint_normal);
	}

	/** Shows the refreshing header and asks the listener to refresh. */
	public void startRefresh() {
		refreshing = true;
		setVisibleHeight(headerHeight);
		headerArrow.setVisibility(View.GONE);
		headerProgress.setVisibility(View.VISIBLE);
		showHeaderHint(R.string.xlistview_header_hint_loading);
		if (listener != null) {
			listener.onRefresh();
		}
	}

	public void stopRefresh() {
		refreshing = false;
		setVisibleHeight(0);
		headerArrow.setVisibility(View.VISIBLE);
		headerProgress.setVisibility(View.GONE);
		showHeaderHint(R.string.xlistview_header_hint_normal);
	}

	public void stopLoadMore() {
		loading = false;
		footerProgress.setVisibility(View.GONE);
		footerHint.setText(R.string.xlistview_footer_hint_normal);
	}

	private void startLoadMore() {
		// This guard stops a second tap from sending onLoadMore while a load is running, and stops
		// any load while loading is turned off.
		if (loading || !pullLoad) {
			return;
		}
		loading = true;
		footerProgress.setVisibility(View.VISIBLE);
		footerHint.setText(R.string.xlistview_header_hint_loading);
		if (listener != null) {
			listener.onLoadMore();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			// Raw screen coordinates are used, so the distance does not change as the header grows
			// and moves the list's content.
			float dy = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			int visible = headerContent.getLayoutParams().height;
			// A pull only counts at the top of the list. When the header is closed, only a
			// downward move opens it; once it is open, upward moves can shrink it.
			if (pullRefresh && !refreshing && getFirstVisiblePosition() == 0 && (visible > 0 || dy > 0)) {
				// The header moves slower than the finger: starting from 0, a 90 px drag gives a
				// height of 50 px.
				setVisibleHeight((int) (visible + dy / 1.8f));
				// The hint is chosen from the height before this move, so it lags by one event.
				showHeaderHint(visible > headerHeight ? R.string.xlistview_header_hint_ready
						: R.string.xlistview_header_hint_normal);
				// Consuming the move keeps the list from scrolling while the header is being
				// pulled.
				return true;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			lastY = -1;
			if (!refreshing) {
				// Releasing with the header taller than its full height starts a refresh;
				// otherwise the header snaps closed.
				if (headerContent.getLayoutParams().height > headerHeight) {
					startRefresh();
				} else {
					setVisibleHeight(0);
				}
			}
		}
		return super.onTouchEvent(ev);
	}

	private void setVisibleHeight(int height) {
		ViewGroup.LayoutParams lp = headerContent.getLayoutParams();
		// Negative heights from upward drags are clamped to 0.
		lp.height = Math.max(height, 0);
		headerContent.setLayoutParams(lp);
	}

	private void showHeaderHint(int text) {
		String hint = getContext().getString(text);
		if (refreshTime != null) {
			hint += "\n" + getContext().getString(R.string.xlistview_header_last_time) + refreshTime;
		}
		headerHint.setText(hint);
	}
}

/*
 * Loads list-row images off the UI thread, keeps bitmaps in a soft-reference map keyed by the
 * first image key, and pauses loading while an AbsListView scrolls. setImage tags the view and
 * either shows a cached bitmap or starts a thread that waits on mLockObject while loading is
 * locked, then gives the shared handler to the OnLoadImage callback. The handler caches each
 * posted bitmap and shows it only if a view with that tag is still found and its position lies in
 * the last visible range. Scroll-state changes call lock and unlock, and setAbsListView must be
 * called before loadImage runs or any message arrives.
 */
package com.hr1288.android.forhr.forhr.util;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ImageView;

import java.lang.ref.SoftReference;
import java.util.Collection;
import java.util.HashMap;

/**
 * 异步加载器
 */
public class AsyncImageLoader implements OnScrollListener {

	/**
	 * Soft references let the collector reclaim bitmaps under memory pressure, so a present entry
	 * can still yield null and is checked before use.
	 */
	private HashMap<String, SoftReference<Bitmap>> imageCache = new HashMap<String, SoftReference<Bitmap>>();
	private OnLoadImage onLoadImage;
	private AbsListView absListView;
	/**
	 * Inclusive range of positions that were visible at the last idle, set by loadImage; both
	 * start at 0, so before the first idle only position 0 passes the range checks.
	 */
	private int mStartLoadLimit = 0;
	private int mStopLoadLimit = 0;

	public void setOnLoadImage(OnLoadImage onLoadImage) {
		this.onLoadImage = onLoadImage;

	}

	public AsyncImageLoader() {

	}

	/**
	 * Monitor that worker threads wait on while mAllowLoad is false; unlock sets the flag and then
	 * wakes all of them.
	 */
	private Object mLockObject = new Object();
	private boolean mAllowLoad = true;

	/**
	 * Recycles every bitmap still reachable through the cache and then empties the map, so a
	 * recycled bitmap left showing in a view can no longer be drawn.
	 */
	public void gcImage() {
		Collection<SoftReference<Bitmap>> collection = imageCache.values();
		for (SoftReference<Bitmap> bs : collection) {
			if (bs != null) {
				Bitmap b = bs.get();
				if (b != null) {
					b.recycle();
					System.gc();
				}
			}
		}
		imageCache.clear();
	}

	public HandlerData getDefHandlerData() {
		return new HandlerData();
	}

	/**
	 * Payload carried in Message.obj: the key that is matched against view tags, the decoded
	 * bitmap and the row position.
	 */
	public class HandlerData {
		public String imageKey;
		public Bitmap imageBitmap;
		public int postion;
	}

	private static AsyncImageLoader absListViewImageLoader;

	/**
	 * Creates one shared instance lazily on the first call; later calls return that same object.
	 */
	public static AsyncImageLoader getInstance() {
		if (absListViewImageLoader == null)
			absListViewImageLoader = new AsyncImageLoader();
		return absListViewImageLoader;
	}

	/**
	 * 设置图像：内存中有缓存则直接显示，否则在后台线程中加载
	 * 
	 * @param imageView
	 *            显示图像的控件
	 * @param position
	 *            列表中的位置
	 * @param imageKeys
	 *            图像键，第一个作为缓存键和控件标签
	 */
	public synchronized void setImage(final ImageView imageView,
			final int position, final String... imageKeys) {

		Log.d(AsyncImageLoader.class.getName(), "position LoadImgKey:"
				+ position + "--------------" + imageKeys[0]);

		// The tag lets the handler find this view later with findViewWithTag; a reused row that is
		// retagged with another key no longer matches, so a late result for the old key is not
		// shown in it.
		imageView.setTag(imageKeys[0]);
		if (imageCache.containsKey(imageKeys[0])) {
			SoftReference<Bitmap> softReference = imageCache.get(imageKeys[0]);
			if (softReference != null) {
				Bitmap d = softReference.get();
				if (d != null) {
					imageView.setImageBitmap(d);
					return;
				}
			}
		}

		try {
			new Thread() {
				@Override
				public void run() {
					// Waits only once; after a wake-up the flag is tested again below, and if it
					// is still false this thread loads nothing.
					synchronized (mLockObject) {
						if (!mAllowLoad) {
							try {
								mLockObject.wait();
							} catch (InterruptedException e) {
								Log.e(getClass().getName(), e.toString());
							}
						}
					}
					if (mAllowLoad && onLoadImage != null) {
						onLoadImage.onLoadImage(handler, position, imageKeys);
					}
					// Range test, e.g. with rows 3..9 visible at the last idle, position 12 fails
					// and position 5 passes.
					if (mAllowLoad && onLoadImage != null
							&& position <= mStopLoadLimit
							&& position >= mStartLoadLimit) {
						onLoadImage.onLoadImage(handler, position, imageKeys);
					}
				}
			}.start();
		} catch (Exception e) {
			Log.e(getClass().getName(), e.toString());
		}
	}

	public void lock() {
		mAllowLoad = false;
	}

	public void unlock() {
		mAllowLoad = true;
		synchronized (mLockObject) {
			mLockObject.notifyAll();
		}
	}

	/**
	 * Stores the visible range, clamping the end to count - 1 (count 10 with last position 10
	 * gives 9), then releases the waiting threads.
	 */
	public void loadImage() {
		int start = absListView.getFirstVisiblePosition();
		int end = absListView.getLastVisiblePosition();
		if (end >= absListView.getCount()) {
			end = absListView.getCount() - 1;
		}
		mStartLoadLimit = start;
		mStopLoadLimit = end;
		unlock();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Idle stores the range and resumes loading; touch scrolling and fling both lock, so
		// threads started meanwhile wait.
		switch (scrollState) {
		// 当不滚动时
		case OnScrollListener.SCROLL_STATE_IDLE:
			loadImage();
			break;
		// 正在滚动时
		case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
			lock();
			break;
		// 是当用户由于之前划动屏幕并抬起手指，屏幕产生惯性滑动时
		case OnScrollListener.SCROLL_STATE_FLING:
			lock();
			break;
		}
	}

	/**
	 * Handler() binds to the looper of the thread that builds the loader. The bitmap is cached
	 * even when the view is gone or out of range, so a later setImage for the same key is served
	 * from the cache.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			HandlerData handlerData = (HandlerData) msg.obj;
			if (handlerData != null) {
				int position = handlerData.postion;
				ImageView head = (ImageView) absListView
						.findViewWithTag(handlerData.imageKey);

				imageCache.put(handlerData.imageKey, new SoftReference<Bitmap>(
						handlerData.imageBitmap));
				if (head != null && position <= mStopLoadLimit
						&& position >= mStartLoadLimit) {
					head.setImageBitmap(handlerData.imageBitmap);
				}
			}
		}
	};

	public AbsListView getAbsListView() {
		return absListView;
	}

	public void setAbsListView(AbsListView absListView) {
		this.absListView = absListView;
	}

	public boolean ismAllowLoad() {
		return mAllowLoad;
	}

	/**
	 * Only sets the flag; waiting threads are woken only by unlock.
	 */
	public void setmAllowLoad(boolean mAllowLoad) {
		this.mAllowLoad = mAllowLoad;
	}

	/**
	 * 图像加载接口
	 */
	public interface OnLoadImage {
		/**
		 * Runs on the worker thread; the handler casts msg.obj to HandlerData, so any message sent
		 * to it must carry one.
		 */
		public void onLoadImage(Handler handler, int position,
				String... imageKeys);
	}

}

/*
 * Shows job-guidance articles in six tabs, each a list on its own FixedViewFlipper page with its
 * own ArticleAdapter, and opens JobGuideDeatail for a tapped article. onCreate opens the first tab
 * (guidetype 18), or the sixth (guidetype 47) with a different title when the intent carries a
 * "from" extra. The tab handlers recolour the headers and call getData. getData switches the page
 * and calls doGetData only while that tab's adapter is empty, so a tab is fetched again only if it
 * has no rows. doGetData queries the JobGuide SOAP method on a worker thread, parses the JSON
 * array into maps and hands them to the matching adapter on the UI thread.
 */
package com.hr1288.android.forhr.forjob.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forjob.adapter.ArticleAdapter;
import com.hr1288.android.forhr.forjob.util.Caller;
import com.hr1288.android.forhr.forhr.util.ProgressUtil;
import com.hr1288.android.forhr.forjob.util.Utils;
import com.hr1288.android.forhr.forjob.view.FixedViewFlipper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 找工作->求职指导
 */
public class JobGuideActivity extends UmengActivity implements AdapterView.OnItemClickListener {
	/**
	 * Holds one page per tab; the page index equals the position passed to getData.
	 */
	FixedViewFlipper fixedViewFlipper;
	/**
	 * Lists and adapters pair up by order: ig_list with articleAdapter1 is position 0, through
	 * list_32 with articleAdapter6 at position 5, matching the cases in getData and doGetData.
	 */
	ListView ig_list, rg_list, xg_list, pg_list, list_31, list_32;

	ArticleAdapter articleAdapter1, articleAdapter2, articleAdapter3, articleAdapter4, articleAdapter5, articleAdapter6;

	TextView btn11, btn12, btn21, btn22, btn31, btn32;
	/**
	 * Tab labels in position order 0 to 5; setBG indexes this list by position.
	 */
	List<TextView> btnList1;
	TextView btn11_chird, btn12_chird, btn21_chird, btn22_chird, btn31_chird, btn32_chird;
	/**
	 * Strips under the tab labels, in the same position order as btnList1.
	 */
	List<TextView> btnList2;

	ProgressUtil progressUtil;

	/**
	 * Copied from the "from" extra. Null selects the general entry and any other value the
	 * entrepreneurship entry; onItemClick replaces null with "JobGuide" before passing it on.
	 */
	String tag;// 从创业指导加载数据与其它模块的区别

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		progressUtil = new ProgressUtil(this);

		setContentView(R.layout.forjob_job_guide);
		LayoutInflater inflater = LayoutInflater.from(this);
		// Adds the back button view to the title bar's left container; the GoBack callback given
		// next closes this activity.
		inflater.inflate(R.layout.back_view, (ViewGroup) findViewById(R.id.tab_title_left));
		Utils.goBack(getWindow().getDecorView(), new GoBack() {
			@Override
			public void goBack() {
				JobGuideActivity.this.finish();
			}
		});

		fixedViewFlipper = (FixedViewFlipper) findViewById(R.id.ViewFlipper);
		fixedViewFlipper.setDisplayedChild(0);

		// 组件初始化
		ig_list = (ListView) findViewById(R.id.ig_list);
		rg_list = (ListView) findViewById(R.id.rg_list);
		xg_list = (ListView) findViewById(R.id.xg_list);
		pg_list = (ListView) findViewById(R.id.pg_list);
		list_31 = (ListView) findViewById(R.id.list_31);
		list_32 = (ListView) findViewById(R.id.list_32);

		articleAdapter1 = new ArticleAdapter(this);
		articleAdapter2 = new ArticleAdapter(this);
		articleAdapter3 = new ArticleAdapter(this);
		articleAdapter4 = new ArticleAdapter(this);
		articleAdapter5 = new ArticleAdapter(this);
		articleAdapter6 = new ArticleAdapter(this);

		ig_list.setAdapter(articleAdapter1);
		rg_list.setAdapter(articleAdapter2);
		xg_list.setAdapter(articleAdapter3);
		pg_list.setAdapter(articleAdapter4);
		list_31.setAdapter(articleAdapter5);
		list_32.setAdapter(articleAdapter6);

		ig_list.setOnItemClickListener(this);
		rg_list.setOnItemClickListener(this);
		xg_list.setOnItemClickListener(this);
		pg_list.setOnItemClickListener(this);
		list_31.setOnItemClickListener(this);
		list_32.setOnItemClickListener(this);

		// 顶部button组件初始化
		btn11 = (TextView) findViewById(R.id.btn1);
		btn12 = (TextView) findViewById(R.id.btn2);
		btn21 = (TextView) findViewById(R.id.btn3);
		btn22 = (TextView) findViewById(R.id.btn4);
		btn31 = (TextView) findViewById(R.id.btn5);
		btn32 = (TextView) findViewById(R.id.btn6);
		btnList1 = new ArrayList<TextView>();
		btnList1.add(btn11);
		btnList1.add(btn12);
		btnList1.add(btn21);
		btnList1.add(btn22);
		btnList1.add(btn31);
		btnList1.add(btn32);

		// 顶部slidingView组件初始化
		btn11_chird = (TextView) findViewById(R.id.main11_chird);
		btn12_chird = (TextView) findViewById(R.id.main12_chird);
		btn21_chird = (TextView) findViewById(R.id.main21_chird);
		btn22_chird = (TextView) findViewById(R.id.main22_chird);
		btn31_chird = (TextView) findViewById(R.id.main31_chird);
		btn32_chird = (TextView) findViewById(R.id.main32_chird);
		btnList2 = new ArrayList<TextView>();
		btnList2.add(btn11_chird);
		btnList2.add(btn12_chird);
		btnList2.add(btn21_chird);
		btnList2.add(btn22_chird);
		btnList2.add(btn31_chird);
		btnList2.add(btn32_chird);

		// Any non-null value, not one particular string, selects the entrepreneurship branch.
		tag = getIntent().getStringExtra("from");
		int index = -1;
		int type = -1;
		if (tag == null) {
			((TextView) findViewById(R.id.tab_title)).setText(R.string.main_tab4);
			btn11.setTextColor(getResources().getColor(R.color.tintColor));
			btn11_chird.setBackgroundColor(getResources().getColor(R.color.tintColor));
			index = 0;
			// guidetype sent to the server for tab 0; the six tabs use 18, 19, 10, 20, 46 and 47
			// in position order.
			type = 18;
			getData(index, type);
		} else {// 创业指导
			((TextView) findViewById(R.id.tab_title)).setText("创业政策及信息动态");
			btn32.setTextColor(getResources().getColor(R.color.tintColor));
			btn32_chird.setBackgroundColor(getResources().getColor(R.color.tintColor));
			index = 5;
			type = 47;
			getData(index, type);
		}
	}

	/**
	 * Highlights the tab at position: its label turns tintColor and its strip white, and every
	 * other label turns white and strip gray. A position outside 0 to 5 leaves no tab highlighted.
	 */
	private void setBG(int position) {
		for (int i = 0; i < btnList1.size(); i++) {
			if (i == position) {
				btnList1.get(i).setTextColor(getResources().getColor(R.color.tintColor));
			} else {
				btnList1.get(i).setTextColor(getResources().getColor(R.color.white));
			}
		}

		for (int i = 0; i < btnList2.size(); i++) {
			if (i == position) {
				btnList2.get(i).setBackgroundColor(getResources().getColor(R.color.white));
			} else {
				btnList2.get(i).setBackgroundColor(getResources().getColor(R.color.gray));
			}
		}
	}

	/**
	 * Tab 0 handler, public with a View argument as a layout onClick attribute requires. It tints
	 * only this tab, then shows page 0 and loads guidetype 18 if that page is empty. The five
	 * handlers below follow the same pattern with their own position and type.
	 */
	public void setIntroIg(View view) {
		btn11.setTextColor(getResources().getColor(R.color.tintColor));
		btn12.setTextColor(getResources().getColor(R.color.black));
		btn21.setTextColor(getResources().getColor(R.color.black));
		btn22.setTextColor(getResources().getColor(R.color.black));
		btn31.setTextColor(getResources().getColor(R.color.black));
		btn32.setTextColor(getResources().getColor(R.color.black));

		btn11_chird.setBackgroundColor(getResources().getColor(R.color.tintColor));
		btn12_chird.setBackgroundColor(getResources().getColor(R.color.gray));
		btn21_chird.setBackgroundColor(getResources().getColor(R.color.gray));
		btn22_chird.setBackgroundColor(getResources().getColor(R.color.gray));
		btn31_chird.setBackgroundColor(getResources().getColor(R.color.gray));
		btn32_chird.setBackgroundColor(getResources().getColor(R.color.gray));

		getData(0, 18);
	}

	/**
	 * Tab 1: page 1, guidetype 19.
	 */
	public void setIntroRg(View view) {
		btn11.setTextColor(getResources().getColor(R.color.black));
		btn12.setTextColor(getResources().getColor(R.color.tintColor));
		btn21.setTextColor(getResources().getColor(R.color.black));
		btn22.setTextColor(getResources().getColor(R.color.black));
		btn31.setTextColor(getResources().getColor(R.color.black));
		btn32.setTextColor(getResources().getColor(R.color.black));

		btn11_chird.setBackgroundColor(getResources().getColor(R.color.gray));
		btn12_chird.setBackgroundColor(getResources().getColor(R.color.tintColor));
		btn21_chird.setBackgroundColor(getResources().getColor(R.color.gray));
		btn22_chird.setBackgroundColor(getResources().getColor(R.color.gray));
		btn31_chird.setBackgroundColor(getResources().getColor(R.color.gray));
		btn32_chird.setBackgroundColor(getResources().getColor(R.color.gray));

		getData(1, 19);
	}

	/**
	 * Tab 2: page 2, guidetype 10.
	 */
	public void setIntroXg(View view) {
		btn11.setTextColor(getResources().getColor(R.color.black));
		btn12.setTextColor(getResources().getColor(R.color.black));
		btn21.setTextColor(getResources().getColor(R.color.tintColor));
		btn22.setTextColor(getResources().getColor(R.color.black));
		btn31.setTextColor(getResources().getColor(R.color.black));
		btn32.setTextColor(getResources().getColor(R.color.black));

		btn11_chird.setBackgroundColor(getResources().getColor(R.color.gray));
		btn12_chird.setBackgroundColor(getResources().getColor(R.color.gray));
		btn21_chird.setBackgroundColor(getResources().getColor(R.color.tintColor));
		btn22_chird.setBackgroundColor(getResources().getColor(R.color.gray));
		btn31_chird.setBackgroundColor(getResources().getColor(R.color.gray));
		btn32_chird.setBackgroundColor(getResources().getColor(R.color.gray));

		getData(2, 10);
	}

	/**
	 * Tab 3: page 3, guidetype 20.
	 */
	public void setIntroPlan(View view) {
		btn11.setTextColor(getResources().getColor(R.color.black));
		btn12.setTextColor(getResources().getColor(R.color.black));
		btn21.setTextColor(getResources().getColor(R.color.black));
		btn22.setTextColor(getResources().getColor(R.color.tintColor));
		btn31.setTextColor(getResources().getColor(R.color.black));
		btn32.setTextColor(getResources().getColor(R.color.black));

		btn11_chird.setBackgroundColor(getResources().getColor(R.color.gray));
		btn12_chird.setBackgroundColor(getResources().getColor(R.color.gray));
		btn21_chird.setBackgroundColor(getResources().getColor(R.color.gray));
		btn22_chird.setBackgroundColor(getResources().getColor(R.color.tintColor));
		btn31_chird.setBackgroundColor(getResources().getColor(R.color.gray));
		btn32_chird.setBackgroundColor(getResources().getColor(R.color.gray));

		getData(3, 20);
	}

	/**
	 * Tab 4: page 4, guidetype 46.
	 */
	public void setIntro31(View view) {
		btn11.setTextColor(getResources().getColor(R.color.black));
		btn12.setTextColor(getResources().getColor(R.color.black));
		btn21.setTextColor(getResources().getColor(R.color.black));
		btn22.setTextColor(getResources().getColor(R.color.black));
		btn31.setTextColor(getResources().getColor(R.color.tintColor));
		btn32.setTextColor(getResources().getColor(R.color.black));

		btn11_chird.setBackgroundColor(getResources().getColor(R.color.gray));
		btn12_chird.setBackgroundColor(getResources().getColor(R.color.gray));
		btn21_chird.setBackgroundColor(getResources().getColor(R.color.gray));
		btn22_chird.setBackgroundColor(getResources().getColor(R.color.gray));
		btn31_chird.setBackgroundColor(getResources().getColor(R.color.tintColor));
		btn32_chird.setBackgroundColor(getResources().getColor(R.color.gray));

		getData(4, 46);
	}

	/**
	 * Tab 5: page 5, guidetype 47. This is the tab onCreate opens when the activity is started
	 * with a "from" extra.
	 */
	public void setIntro32(View view) {
		btn11.setTextColor(getResources().getColor(R.color.black));
		btn12.setTextColor(getResources().getColor(R.color.black));
		btn21.setTextColor(getResources().getColor(R.color.black));
		btn22.setTextColor(getResources().getColor(R.color.black));
		btn31.setTextColor(getResources().getColor(R.color.black));
		btn32.setTextColor(getResources().getColor(R.color.tintColor));

		btn11_chird.setBackgroundColor(getResources().getColor(R.color.gray));
		btn12_chird.setBackgroundColor(getResources().getColor(R.color.gray));
		btn21_chird.setBackgroundColor(getResources().getColor(R.color.gray));
		btn22_chird.setBackgroundColor(getResources().getColor(R.color.gray));
		btn31_chird.setBackgroundColor(getResources().getColor(R.color.gray));
		btn32_chird.setBackgroundColor(getResources().getColor(R.color.tintColor));

		getData(5, 47);
	}

	/**
	 * Fetches the article list for one tab. position picks which adapter receives the result, and
	 * type is sent as guidetype. The progress indicator shown here is dismissed as soon as the
	 * SOAP call returns, whatever its outcome, and the network work runs on a new thread to keep
	 * it off the UI thread.
	 */
	public void doGetData(final int position, final int type) {
		progressUtil.showLoadData();
		new Thread() {
			public void run() {
				// Gives the worker thread a Looper, which Android requires before a Handler or
				// Toast is created on that thread; Looper.loop is never called.
				Looper.prepare();
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				// type + "" gives the decimal string of the int, so 18 is sent as "18".
				params.add(new BasicNameValuePair("guidetype", type + ""));
				Log.d("______________>", type + "");
				String data = Caller.doSoap(JobGuideActivity.this, params, "Article.asmx", "JobGuide");
				Log.d("______________>", data + "");
				progressUtil.dismiss();
				// Returns when Utils.checkData rejects the response, and again when it is null or
				// empty. In those cases no adapter is touched, so the tab stays empty and the next
				// getData for it fetches again.
				if (!Utils.checkData(JobGuideActivity.this, data)) {
					return;
				}
				if (data == null || "".equals(data)) {
					return;
				}
				try {
					// Expects an array of objects, each with Articleid, ArticleTitle and AddTime.
					// A missing key makes getString throw, and the whole batch is dropped in the
					// catch below.
					JSONArray jsonArray = new JSONArray(data);
					// The list is filled completely on the worker thread before it is published,
					// so the adapter never sees a half-filled list.
					final ArrayList<HashMap<String, String>> datas = new ArrayList<HashMap<String, String>>();
					if (jsonArray != null) {
						for (int i = 0, len = jsonArray.length(); i < len; i++) {
							JSONObject obj = jsonArray.getJSONObject(i);
							HashMap<String, String> map = new HashMap<String, String>();
							map.put("Articleid", obj.getString("Articleid"));
							map.put("ArticleTitle", obj.getString("ArticleTitle"));
							map.put("AddTime", obj.getString("AddTime"));
							datas.add(map);
						}

						// Adapter fields and notifyDataSetChanged must be used on the UI thread,
						// hence the post. The new list replaces the adapter's list rather than
						// appending to it.
						JobGuideActivity.this.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// Only positions 0 to 5 reach an adapter; any other value discards
								// the data.
								switch (position) {
								case 0:
									articleAdapter1.datas = datas;
									articleAdapter1.notifyDataSetChanged();
									break;
								case 1:
									articleAdapter2.datas = datas;
									articleAdapter2.notifyDataSetChanged();
									break;
								case 2:
									articleAdapter3.datas = datas;
									articleAdapter3.notifyDataSetChanged();
									break;
								case 3:
									articleAdapter4.datas = datas;
									articleAdapter4.notifyDataSetChanged();
									break;
								case 4:
									articleAdapter5.datas = datas;
									articleAdapter5.notifyDataSetChanged();
									break;
								case 5:
									articleAdapter6.datas = datas;
									articleAdapter6.notifyDataSetChanged();
									break;
								}
							}
						});
					}
				} catch (Exception e) {
					// Parse failures are only logged, and the tab's adapter keeps its previous
					// empty list.
					progressUtil.dismiss();
					Log.e(getClass().getName(), "加载数据：" + e.toString());
				}
			};
		}.start();
	}

	/**
	 * Shows page position and loads it only if its adapter has no items. For example, tapping tab
	 * 2 twice shows page 2 both times, but doGetData runs only while articleAdapter3 still has
	 * zero rows, so a second tap after a successful load reuses the list. Each adapter's datas
	 * must be non-null before the first call.
	 */
	public void getData(int position, int type) {
		// The page switches right away, before any data arrives.
		fixedViewFlipper.setDisplayedChild(position);
		switch (position) {
		case 0:
			if (articleAdapter1.datas.size() == 0) {
				doGetData(position, type);
			}
			break;
		case 1:
			if (articleAdapter2.datas.size() == 0) {
				doGetData(position, type);
			}
			break;
		case 2:
			if (articleAdapter3.datas.size() == 0) {
				doGetData(position, type);
			}
			break;
		case 3:
			if (articleAdapter4.datas.size() == 0) {
				doGetData(position, type);
			}
			break;
		case 4:
			if (articleAdapter5.datas.size() == 0) {
				doGetData(position, type);
			}
			break;
		case 5:
			if (articleAdapter6.datas.size() == 0) {
				doGetData(position, type);
			}
			break;
		}
	}

	/**
	 * Opens the detail screen for a tapped row in any of the six lists. The row's data is read
	 * from the tapped view's tag, so each row view must carry a map with the Articleid,
	 * ArticleTitle and AddTime keys built in doGetData.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		@SuppressWarnings("unchecked")
		HashMap<String, String> map = (HashMap<String, String>) view.getTag();
		Intent intent = new Intent(this, JobGuideDeatail.class);
		// Null becomes "JobGuide" and is stored back in the field, so later taps send the same
		// value; JobGuideDeatail changes its heading only for "Entrepreneurship".
		if (tag == null) {
			tag = "JobGuide";
		}
		intent.putExtra("title", map.get("ArticleTitle"));
		intent.putExtra("time", map.get("AddTime"));
		// The id is what JobGuideDeatail loads the content by; without it that screen shows an
		// error and makes no request.
		intent.putExtra("id", map.get("Articleid"));
		intent.putExtra("from", tag);
		startActivity(intent);
	}
}

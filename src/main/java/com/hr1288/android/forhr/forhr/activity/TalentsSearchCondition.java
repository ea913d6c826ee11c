/*
 * Lets the user edit talent-search criteria and hands them back to the screen that opened it.
 * onCreate reads a SearchConditionModel and a SearchSelectedArgs from the launching intent, or
 * makes new ones if they are absent, then shows them. Gender and update time are picked from popup
 * menus, while job type and job area come from child activities through onActivityResult. Each
 * pick updates both objects at once: the model gets the codes and the args get the display labels.
 * Every exit goes through goResult, which returns both objects and isEtSearch with RESULT_OK.
 */
package com.hr1288.android.forhr.forhr.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forhr.model.CodeInfo;
import com.hr1288.android.forhr.forhr.model.SearchConditionModel;
import com.hr1288.android.forhr.forhr.model.SearchSelectedArgs;
import com.hr1288.android.forhr.forhr.util.CallBack;
import com.hr1288.android.forhr.forhr.util.Constants;
import com.hr1288.android.forhr.forhr.util.ToastUtil;
import com.hr1288.android.forhr.forhr.util.Utils;
import com.hr1288.android.forhr.forhr.view.PopupMenu;

import java.util.ArrayList;

public class TalentsSearchCondition extends BaseActivity {

	RadioGroup what_search;

	RadioButton normal_search;
	RadioButton other_search;
	EditText jobinfo_edit;
	TextView gender_text;
	TextView jobtype_text;
	TextView jobarea_text;
	TextView updatetime_text;
	/**
	 * searchConditionModel holds the values the search uses (key, gender, updateDay,
	 * expectedLocation, expectedJobFunction). searchSelectedArgs holds the labels and the isNormal
	 * flag that rebuild this screen when it is opened again.
	 */
	SearchConditionModel searchConditionModel;
	SearchSelectedArgs searchSelectedArgs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hr_search_condition);
		what_search = (RadioGroup) findViewById(R.id.what_search);
		normal_search = (RadioButton) findViewById(R.id.normal_search);
		other_search = (RadioButton) findViewById(R.id.other_search);
		jobinfo_edit = (EditText) findViewById(R.id.jobinfo_edit);
		gender_text = (TextView) findViewById(R.id.gender_text);
		jobtype_text = (TextView) findViewById(R.id.jobtype_text);
		jobarea_text = (TextView) findViewById(R.id.jobarea_text);
		updatetime_text = (TextView) findViewById(R.id.updatetime_text);

		TextView textView = (TextView) findViewById(R.id.tab_title);
		textView.setText("选择搜索条件");
		LayoutInflater inflater = LayoutInflater.from(this);
		inflater.inflate(R.layout.back_view,
				(ViewGroup) findViewById(R.id.tab_title_left));
		inflater.inflate(R.layout.above_right_save_btn,
				(ViewGroup) findViewById(R.id.tab_title_right));
		Button titleRightButton = (Button) findViewById(R.id.above_right_btn);
		titleRightButton.setText(R.string.done_text);
		// The back view's callback calls goResult, so leaving by the title bar still returns the
		// current selections instead of discarding them.
		Utils.goBack(getWindow().getDecorView(), new CallBack() {
			@Override
			public void callBack(String flag, Object data) {
				goResult();
			}
		});

		Intent intent = getIntent();
		searchConditionModel = (SearchConditionModel) intent
				.getSerializableExtra("SearchConditionModel");
		searchSelectedArgs = (SearchSelectedArgs) intent
				.getSerializableExtra("SearchSelectedArgs");
		// isEtSearch defaults to true when the extra is absent. It must be set before initUI,
		// which builds the radio label and the hint from it.
		isEtSearch = intent.getBooleanExtra("isEtSearch", true);
		if (searchConditionModel == null) {
			searchConditionModel = new SearchConditionModel();
		}

		if (searchSelectedArgs == null) {
			searchSelectedArgs = new SearchSelectedArgs();
		}
		initPopMenu();
		initUI();
	}

	/**
	 * The radio buttons are checked before the listener is attached, so this initial setChecked
	 * fires no callback. Only later user toggles change isNormal and the hint.
	 */
	public void initUI() {
		// isNormal decides what the edit box shows: the keyword from the model, or the resume name
		// kept in the args.
		if (searchSelectedArgs.isNormal) {
			normal_search.setChecked(true);
			jobinfo_edit.setText(searchConditionModel.key);
		} else {
			other_search.setChecked(true);
			jobinfo_edit.setText(searchSelectedArgs.selectedResumeGuidName);
		}
		String some_search_text = "搜索";
		if (isEtSearch) {
			some_search_text = getString(R.string.other_search_hint_et_text)
					+ some_search_text;
			// The same prefix string goes both before the radio label and onto the end of the base
			// hint. For example, with isEtSearch true the hint becomes the base text followed by
			// other_search_hint_et_text.
			other_search_hint += getString(R.string.other_search_hint_et_text);
		} else {
			some_search_text = getString(R.string.other_search_hint_xd_text)
					+ some_search_text;
			other_search_hint += getString(R.string.other_search_hint_xd_text);
		}
		other_search.setText(some_search_text);
		// Only the other mode gets a hint here. In normal mode the edit box keeps its existing
		// hint until the listener sets please_input_jobkey.
		if (!searchSelectedArgs.isNormal) {
			jobinfo_edit.setHint(other_search_hint);
		}
		gender_text.setText(searchSelectedArgs.selectedGender);
		jobtype_text.setText(searchSelectedArgs.selectedJobType);
		jobtype_text.setSelected(true);
		jobarea_text.setText(searchSelectedArgs.selectedJobArea);
		updatetime_text.setText(searchSelectedArgs.selectedUpdateTime);
		what_search
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						switch (checkedId) {
						case R.id.normal_search:
							searchSelectedArgs.isNormal = true;
							jobinfo_edit.setHint(R.string.please_input_jobkey);

							break;
						case R.id.other_search:
							jobinfo_edit.setHint(other_search_hint);
							searchSelectedArgs.isNormal = false;

							break;
						}
					}
				});

	}

	/**
	 * The typed text is copied into the objects only here. In normal mode it becomes the key and
	 * the resume name is cleared. In the other mode it becomes the resume name and the key is
	 * cleared, so at most one of the two is non-empty after a save.
	 */
	public void doSave(View view) {
		String keyWord = jobinfo_edit.getText().toString();
		if (keyWord != null) {
			if (searchSelectedArgs.isNormal) {
				// Example: isEtSearch false, empty keyword and no selected job types gives a toast
				// and keeps the screen open. With isEtSearch true an empty keyword is accepted.
				if (!isEtSearch && "".equals(keyWord)
						&& searchSelectedArgs.selectedJobTypes.size() == 0) {
					ToastUtil.show(getApplicationContext(), "关键字和岗位类别不能同时为空");
					return;
				}
				searchConditionModel.key = keyWord;
				searchSelectedArgs.selectedResumeGuidName = "";
			} else {
				// The other mode always needs text, and the toast reuses the hint as its message.
				if ("".equals(keyWord)) {
					ToastUtil.show(getApplicationContext(), other_search_hint);
					return;
				}
				searchSelectedArgs.selectedResumeGuidName = keyWord;
				searchConditionModel.key = "";
			}
		}
		goResult();
	}

	/**
	 * goResult does not read jobinfo_edit. Leaving by back or the title bar returns picker and
	 * menu choices but drops any keyword typed since the last doSave.
	 */
	public void goResult() {
		Intent revIntent = new Intent();
		revIntent.putExtra("SearchConditionModel", searchConditionModel);
		revIntent.putExtra("SearchSelectedArgs", searchSelectedArgs);
		revIntent.putExtra("isEtSearch", isEtSearch);
		setResult(RESULT_OK, revIntent);
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// setResult runs inside goResult before super handles the key. This way the caller gets
		// RESULT_OK with the data rather than a cancelled result.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goResult();
		}
		return super.onKeyDown(keyCode, event);
	}

	private PopupMenu mGenderMenu;
	private PopupMenu mUpdateTimeMenu;

	public void initPopMenu() {
		mGenderMenu = new PopupMenu(this);
		mUpdateTimeMenu = new PopupMenu(this);
		// Selecting a menu entry updates three places together: the label on screen, the code in
		// the model and the label in the args.
		mGenderMenu.setCallBack(new CallBack() {

			@Override
			public void callBack(String flag, Object data) {
				CodeInfo codeInfo = (CodeInfo) data;
				if (codeInfo != null) {
					gender_text.setText(codeInfo.getCN());
					// The code is parsed with Integer.valueOf, so "-1" becomes -1. A non-numeric
					// code would throw NumberFormatException.
					searchConditionModel.gender = Integer.valueOf(codeInfo
							.getCode());
					searchSelectedArgs.selectedGender = codeInfo.getCN();
				}
			}
		});

		mUpdateTimeMenu.setCallBack(new CallBack() {

			@Override
			public void callBack(String flag, Object data) {
				CodeInfo codeInfo = (CodeInfo) data;
				if (codeInfo != null) {
					updatetime_text.setText(codeInfo.getCN());
					// Update-time codes are plain day counts from getUpdateTimeMenuDatas, for
					// example "14" becomes updateDay 14.
					searchConditionModel.updateDay = Integer.valueOf(codeInfo
							.getCode());
					searchSelectedArgs.selectedUpdateTime = codeInfo.getCN();
				}
			}
		});
		mGenderMenu.setCodeInfos(getGenderMenuDatas());
		mUpdateTimeMenu.setCodeInfos(getUpdateTimeMenuDatas());
	}

	/**
	 * List order is display order. Codes are strings that the menu callback parses to integers.
	 */
	public ArrayList<CodeInfo> getGenderMenuDatas() {
		ArrayList<CodeInfo> codeInfos = new ArrayList<CodeInfo>();
		codeInfos.add(new CodeInfo("-1", "不限"));
		codeInfos.add(new CodeInfo("1", "男"));
		codeInfos.add(new CodeInfo("0", "女"));
		return codeInfos;
	}

	public ArrayList<CodeInfo> getUpdateTimeMenuDatas() {
		ArrayList<CodeInfo> codeInfos = new ArrayList<CodeInfo>();
		codeInfos
				.add(new CodeInfo("0", getString(R.string.RmUpdateTime0)));
		codeInfos
				.add(new CodeInfo("1", getString(R.string.RmUpdateTime1)));
		codeInfos
				.add(new CodeInfo("2", getString(R.string.RmUpdateTime2)));
		codeInfos
				.add(new CodeInfo("3", getString(R.string.RmUpdateTime3)));
		codeInfos
				.add(new CodeInfo("7", getString(R.string.RmUpdateTime7)));
		codeInfos.add(new CodeInfo("14", getString(R.string.RmUpdateTime14)));
		codeInfos.add(new CodeInfo("60", getString(R.string.RmUpdateTime60)));
		codeInfos.add(new CodeInfo("180", getString(R.string.RmUpdateTime180)));
		return codeInfos;
	}

	public void setGender(View view) {
		mGenderMenu.showMenu(view, 200, view.getWidth() / 4, 0, true);
	}

	public void setJobType(View view) {
		Intent intent = new Intent(TalentsSearchCondition.this,
				SelectJobType.class);
		// The current selection goes out under "SelectedInfos", and onActivityResult reads the
		// reply back under the same key.
		intent.putExtra("SelectedInfos",
				searchSelectedArgs.selectedJobTypes);
		// 4097: job type selection request
		startActivityForResult(intent, Constants.select_jobtype_req_code);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A null intent is ignored. resultCode is not checked, so any returned intent is applied.
		if (data != null) {
			switch (requestCode) {
			case Constants.select_jobtype_req_code:
				@SuppressWarnings("unchecked")
				ArrayList<CodeInfo> selectedDatas = (ArrayList<CodeInfo>) data
						.getSerializableExtra("SelectedInfos");
				setJobTypeDatas(selectedDatas);
				break;

			case Constants.select_jobarea_req_code:
				CodeInfo codeInfo = (CodeInfo) data
						.getSerializableExtra("codeInfo");
				if (codeInfo != null) {
					String name = codeInfo.getCN().replace("　　", "");
					searchConditionModel.expectedLocation = codeInfo.getCode();
					jobarea_text.setText(name);
					searchSelectedArgs.selectedJobArea = name;
				}
				break;
			}
		}

	}

	/**
	 * A null list changes nothing. An empty list clears the codes and the label and shows the
	 * unrestricted text. Otherwise names and codes are joined with "|", so codes "01" and "02"
	 * give "01|02".
	 */
	public void setJobTypeDatas(ArrayList<CodeInfo> selectedDatas) {
		if (selectedDatas != null) {
			searchSelectedArgs.selectedJobTypes = selectedDatas;
			if (selectedDatas.size() != 0) {
				StringBuilder sb = new StringBuilder();
				StringBuilder sbCodes = new StringBuilder();

				int size = selectedDatas.size();
				for (int i = 0; i < size; i++) {
					CodeInfo data = selectedDatas.get(i);
					sb.append(data.getCN());
					String code = data.getCode();
					sbCodes.append(code);
					// Breaking on the last item before adding the separator keeps a trailing "|"
					// off both strings.
					if (i == size - 1) {
						break;
					}
					sb.append("|");
					sbCodes.append("|");
				}
				searchConditionModel.expectedJobFunction = sbCodes.toString();
				searchSelectedArgs.selectedJobType = sb.toString();
				jobtype_text.setText(sb.toString());
				jobtype_text.setSelected(true);
			} else {
				searchConditionModel.expectedJobFunction = "";
				searchSelectedArgs.selectedJobType = "";
				jobtype_text.setText("不限");
			}

		}
	}

	public void setJobErea(View view) {
		Intent intent = new Intent(TalentsSearchCondition.this,
				SelectSingleJobArea.class);
		// The picker gets a parent entry with an empty code and the unrestricted label as its
		// starting point.
		CodeInfo parent = new CodeInfo("", "不限", "", 0);
		intent.putExtra("parent", parent);
		// 4098: single job area selection request
		startActivityForResult(intent, Constants.select_jobarea_req_code);
	}

	public void setRmUpdateTime(View view) {
		mUpdateTimeMenu.showMenu(view, 200, view.getWidth() / 4, 0, false);
	}

	/**
	 * isEtSearch is replaced from the intent in onCreate. other_search_hint starts as the base
	 * text and is extended in initUI, and then serves as both the hint and the empty-input toast.
	 */
	boolean isEtSearch = true;
	String other_search_hint = "请输入简历";
}

/*
 * Shows and edits a company profile in a fragment. onCreateView binds the form widgets and calls
 * getComanyInfo, which fetches the record from the GetComInfo SOAP call on a background thread;
 * doUpdateView then fills the form on the UI thread and keeps the parsed record as the object to
 * edit. Popup menus, an area picker, an industry picker and a date dialog write each choice into
 * the form and, except for the email format and staff size menus, into that record. Submit runs
 * updatafromView to copy the form into the record and map labels back to codes, then doCheck,
 * which either toasts the first missing field or calls doSave to post the record to UpdateComInfo.
 * Both record fields point at the same loaded object, so check box changes and picker choices
 * reach what is submitted.
 */
package com.hr1288.android.forhr.forhr.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forhr.activity.RecuitIndustryInfo;
import com.hr1288.android.forhr.forhr.activity.SelectSingleJobArea;
import com.hr1288.android.forhr.forhr.model.CodeInfo;
import com.hr1288.android.forhr.forhr.model.ComanyInfo;
import com.hr1288.android.forhr.forhr.model.JobPostInfo;
import com.hr1288.android.forhr.forhr.model.LoginInfo;
import com.hr1288.android.forhr.forhr.util.CallBack;
import com.hr1288.android.forhr.forhr.util.CommonUtil;
import com.hr1288.android.forhr.forhr.util.Constants;
import com.hr1288.android.forhr.forhr.util.ProgressUtil;
import com.hr1288.android.forhr.forhr.util.ToastUtil;
import com.hr1288.android.forhr.forhr.util.Utils;
import com.hr1288.android.forhr.forhr.util.Webservice;
import com.hr1288.android.forhr.forhr.widget.XListView;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * One instance handles clicks on the picker rows and the submit button, popup dismissal, and the
 * four visibility check boxes, so each handler switches on the view id.
 */
public class CompanyMsgMgr extends Fragment implements View.OnClickListener, PopupMenu.OnDismissListener,
		CompoundButton.OnCheckedChangeListener {

	/**
	 * onCheckedChanged writes these boxes' state straight into the loaded record, and doUpdateView
	 * sets them from the record's isIsopen flags.
	 */
	CheckBox Isopenlink;
	CheckBox Isopentel;
	CheckBox Isopenfax;
	CheckBox Isopenemail;

	TextView company_type;
	TextView company_industry_type; // 所属行业

	TextView company_name;
	TextView company_address;
	TextView receive_type;
	TextView company_scale;

	EditText company_birthday_day;
	EditText company_birthday_year;
	EditText company_birthday_month;
	String day;
	String year;
	String month;

	LinearLayout company_address_layout;
	LinearLayout company_type_layout;
	LinearLayout company_industry_type_layout;
	LinearLayout receive_type_layout;
	LinearLayout company_scale_layout;
	LinearLayout company_brithday_layout;
	TextView company_birthday;

	// popumenu
	private PopupMenu sele_CompanyNatureMenu;
	/**
	 * Offers only TXT and HTML labels; the chosen label is shown as text, and updatafromView turns
	 * that text back into format 0 or 1.
	 */
	private PopupMenu sele_emailFormat;
	private PopupMenu sele_employeeCount;

	EditText company_contacts;
	EditText company_contacts_tele;
	EditText company_email_num;
	EditText company_registration_funds;
	EditText company_WWW_address;
	EditText company_fax_num;
	EditText company_mobile_num;
	EditText company_contact_address;
	EditText code_num;
	EditText company_introduction;
	Button submit;
	View view;

	ComanyInfo comanyInfo; // 取回的数据
	/**
	 * Once doUpdateView has run, this field and comanyInfo hold the same object, so a write
	 * through either one is seen by both.
	 */
	ComanyInfo comanyInfo_for_save; // 用于提交的数据

	CompanyMsgMgr compantMsgMgr;

	CodeInfo codeInfo_for_CompanyTypeCodeCN;
	ImageView imageV;
	Intent intent;
	JobPostInfo jobPostInfo;
	protected XListView listview;
	ProgressUtil progressUtil;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		compantMsgMgr = this;
		// attachToRoot is false because the fragment returns the view and the container attaches
		// it.
		view = inflater.inflate(R.layout.hr_company_msg_mgr, container, false);

		company_address = (TextView) view.findViewById(R.id.company_address);
		company_name = (TextView) view.findViewById(R.id.company_name);

		company_type = (TextView) view.findViewById(R.id.company_type);
		company_industry_type = (TextView) view.findViewById(R.id.company_industry_type);
		company_contacts = (EditText) view.findViewById(R.id.company_contacts);
		company_contacts_tele = (EditText) view.findViewById(R.id.company_contacts_tele);
		company_email_num = (EditText) view.findViewById(R.id.company_email_num);
		receive_type = (TextView) view.findViewById(R.id.receive_type);
		company_contact_address = (EditText) view.findViewById(R.id.company_contact_address);
		company_birthday = (TextView) view.findViewById(R.id.brithday);
		company_registration_funds = (EditText) view.findViewById(R.id.company_registration_funds);
		company_scale = (TextView) view.findViewById(R.id.company_scale);
		company_WWW_address = (EditText) view.findViewById(R.id.company_WWW_address);
		company_fax_num = (EditText) view.findViewById(R.id.company_fax_num);
		company_mobile_num = (EditText) view.findViewById(R.id.company_mobile_num);
		code_num = (EditText) view.findViewById(R.id.code_num);
		company_introduction = (EditText) view.findViewById(R.id.company_introduction);
		Isopenlink = (CheckBox) view.findViewById(R.id.Isopenlink);
		Isopentel = (CheckBox) view.findViewById(R.id.Isopentel);
		Isopenfax = (CheckBox) view.findViewById(R.id.Isopenfax);
		Isopenemail = (CheckBox) view.findViewById(R.id.Isopenemail);
		submit = (Button) view.findViewById(R.id.submit);

		// The click targets are the row layouts around the text views, and onClick dispatches on
		// these layout ids.
		company_address_layout = (LinearLayout) view.findViewById(R.id.company_address_btn);
		company_type_layout = (LinearLayout) view.findViewById(R.id.company_type_btn);
		company_industry_type_layout = (LinearLayout) view.findViewById(R.id.company_industry_type_btn);
		receive_type_layout = (LinearLayout) view.findViewById(R.id.receive_type_btn);
		company_scale_layout = (LinearLayout) view.findViewById(R.id.company_scale_btn);
		company_brithday_layout = (LinearLayout) view.findViewById(R.id.company_brithday_btn);

		company_address_layout.setOnClickListener(this);
		company_type_layout.setOnClickListener(this);
		company_industry_type_layout.setOnClickListener(this);
		receive_type_layout.setOnClickListener(this);
		company_scale_layout.setOnClickListener(this);
		company_brithday_layout.setOnClickListener(this);
		submit.setOnClickListener(this);

		// Listeners are set before data arrives, so the setChecked calls in doUpdateView can fire
		// onCheckedChanged; by then comanyInfo already points at the new record, so the same value
		// is written back.
		Isopenlink.setOnCheckedChangeListener(this);
		Isopentel.setOnCheckedChangeListener(this);
		Isopenfax.setOnCheckedChangeListener(this);
		Isopenemail.setOnCheckedChangeListener(this);

		/**
		 * 初始化数据
		 */
		try {
			// The load starts a thread and returns at once, so the form stays unfilled and
			// comanyInfo_for_save stays null until the reply arrives; an exception while starting
			// it is only printed.
			getComanyInfo(LoginInfo.getLoginInfo().getCompanyID());
		} catch (Exception e) {
			e.printStackTrace();
		}

		/**
		 * 初始化各个弹出式 popumenu
		 */
		initPopMenu();

		return view;
	}

	/**
	 * 初始化popumenu 功能.(关于popumenu)
	 * 
	 * @return void
	 */
	private void initPopMenu() {

		sele_CompanyNatureMenu = new PopupMenu(getActivity());
		sele_emailFormat = new PopupMenu(getActivity());
		sele_employeeCount = new PopupMenu(getActivity());

		// Picking a nature stores the whole CodeInfo on the record to submit and shows its label;
		// picking the first entry shows the prompt text, which doCheck refuses.
		sele_CompanyNatureMenu.setCallBack(new CallBack() {

			@Override
			public void callBack(String flag, Object data) {
				CodeInfo codeInfo = (CodeInfo) data;
				comanyInfo_for_save.setCompanyTypeCodeCN(codeInfo);
				updateSearchText(company_type, codeInfo.getCN());
			};

		});

		// Only the label is shown here; the record's email format is set later by updatafromView
		// from this text.
		sele_emailFormat.setCallBack(new CallBack() {
			@Override
			public void callBack(String flag, Object data) {
				CodeInfo codeInfo = (CodeInfo) data;
				updateSearchText(receive_type, codeInfo.getCN());
			};
		});

		// The record is not touched here; updatafromView maps the shown label to a code, for
		// example "150-500人" becomes 30.
		sele_employeeCount.setCallBack(new CallBack() {

			@Override
			public void callBack(String flag, Object data) {
				CodeInfo codeInfo = (CodeInfo) data;
				Log.d("公司规模显示-----》", codeInfo.getCN());
				updateSearchText(company_scale, codeInfo.getCN());
			};
		});

		// All three menus report dismissal to this fragment, whose onDismiss does nothing.
		sele_CompanyNatureMenu.setOnDismissListener(this);
		sele_CompanyNatureMenu.setCodeInfos(getsele_CompanyNatureMenu());
		sele_emailFormat.setOnDismissListener(this);
		sele_emailFormat.setCodeInfos(get_sele_emailFormat());
		sele_employeeCount.setOnDismissListener(this);
		sele_employeeCount.setCodeInfos(get_sele_employeeCount());

	}

	/**
	 * 公司规模
	 * 
	 * @return ArrayList<CodeInfo>
	 */
	private ArrayList<CodeInfo> get_sele_employeeCount() {
		// Codes 10 to 50 in steps of 10 must agree with the label chains in doUpdateView and
		// updatafromView, which match on exact text; the prompt entry carries code 0.
		ArrayList<CodeInfo> codeInfos = new ArrayList<CodeInfo>();
		codeInfos.add(new CodeInfo("0", "请选择"));
		codeInfos.add(new CodeInfo("10", "少于50人"));
		codeInfos.add(new CodeInfo("20", "50-150人"));
		codeInfos.add(new CodeInfo("30", "150-500人"));
		codeInfos.add(new CodeInfo("40", "500-1000人"));
		codeInfos.add(new CodeInfo("50", "1000人以上"));
		return codeInfos;

	}

	/**
	 * 接收简历格式
	 * 
	 * @return ArrayList<CodeInfo>
	 */
	private ArrayList<CodeInfo> get_sele_emailFormat() {
		// Codes 0 and 1 are the getEmailFormat values that doUpdateView turns into these labels.
		ArrayList<CodeInfo> codeInfos = new ArrayList<CodeInfo>();
		codeInfos.add(new CodeInfo("0", "TXT"));
		codeInfos.add(new CodeInfo("1", "HTML"));
		return codeInfos;
	}

	/**
	 * 企业性质
	 * 
	 * @return ArrayList<CodeInfo>
	 */
	private ArrayList<CodeInfo> getsele_CompanyNatureMenu() {

		// Display order is not code order: code 5 is listed second. The prompt label of code 0 is
		// the exact text doCheck refuses.
		ArrayList<CodeInfo> codeInfos = new ArrayList<CodeInfo>();
		codeInfos.add(new CodeInfo("0", "请选择企业性质"));
		codeInfos.add(new CodeInfo("5", "台资企业"));
		codeInfos.add(new CodeInfo("1", "民营企业"));
		codeInfos.add(new CodeInfo("2", "国有企业"));
		codeInfos.add(new CodeInfo("3", "合资企业"));
		codeInfos.add(new CodeInfo("4", "港资企业"));
		codeInfos.add(new CodeInfo("6", "日韩企业"));
		codeInfos.add(new CodeInfo("7", "欧美企业"));
		codeInfos.add(new CodeInfo("8", "其他外企"));
		codeInfos.add(new CodeInfo("9", "外企办事处"));
		codeInfos.add(new CodeInfo("10", "政府机关"));
		codeInfos.add(new CodeInfo("11", "事业单位"));
		codeInfos.add(new CodeInfo("12", "非盈利性机构"));
		codeInfos.add(new CodeInfo("13", "国内上市公司"));
		codeInfos.add(new CodeInfo("99", "其他"));
		return codeInfos;
	}

	/**
	 * Sets the text and also puts the view in the selected state.
	 */
	public void updateSearchText(TextView tv, String s) {
		tv.setText(s);
		tv.setSelected(true);

	}

	/**
	 * 更新视图
	 * 
	 * @param comanyInfo_new
	 * @return void
	 */
	public void doUpdateView(ComanyInfo comanyInfo_new) {
		// The getCN calls below need the location, type and industry CodeInfo objects in the reply
		// to be non-null; otherwise an exception is thrown while filling the form on the UI
		// thread.
		comanyInfo = comanyInfo_new;

		company_name.setText(comanyInfo_new.getCompanyName());
		company_address.setText(comanyInfo_new.getLocationCodeCN().getCN());
		// A null or empty type label shows the prompt, which doCheck then treats as an unset
		// nature.
		if (comanyInfo_new.getCompanyTypeCodeCN().getCN() != null
				&& !"".equals(comanyInfo_new.getCompanyTypeCodeCN().getCN())) {
			company_type.setText(comanyInfo_new.getCompanyTypeCodeCN().getCN());
		} else {
			company_type.setText("请选择企业性质");
		}

		company_industry_type.setText(comanyInfo_new.getIndustryCodeCN().getCN());
		company_contacts.setText(comanyInfo_new.getLinkMan());
		company_contacts_tele.setText(comanyInfo_new.getContactNumber());
		company_email_num.setText(comanyInfo_new.getEmail());
		// A format other than 0 or 1 leaves receive_type with whatever text it already had.
		if (comanyInfo_new.getEmailFormat() == 1) {
			receive_type.setText("HTML");
		} else if (comanyInfo_new.getEmailFormat() == 0) {
			receive_type.setText("TXT");
		}

		company_contact_address.setText(comanyInfo_new.getAddress());
		company_birthday.setText(comanyInfo_new.getFoundDate());
		company_registration_funds.setText(comanyInfo_new.getRegisterFund());
		// Code to label; any code outside 10 to 50, including 0, shows the prompt, and
		// updatafromView maps the prompt back to 0, so a code of 25 would be submitted as 0.
		if (10 == comanyInfo_new.getEmployeeCount()) {
			company_scale.setText("少于50人");
		} else if (20 == comanyInfo_new.getEmployeeCount()) {
			company_scale.setText("50-150人");
		} else if (30 == comanyInfo_new.getEmployeeCount()) {
			company_scale.setText("150-500人");
		} else if (40 == comanyInfo_new.getEmployeeCount()) {
			company_scale.setText("500-1000人");
		} else if (50 == comanyInfo_new.getEmployeeCount()) {
			company_scale.setText("1000人以上");
		} else {
			company_scale.setText("请选择");
		}

		company_WWW_address.setText(comanyInfo_new.getHomepage());
		company_fax_num.setText(comanyInfo_new.getFaxNumber());
		company_mobile_num.setText(comanyInfo_new.getMobilePhone());
		code_num.setText(comanyInfo_new.getZip());
		company_introduction.setText(comanyInfo_new.getCompanyIntroduction());
		Isopenlink.setChecked(comanyInfo_new.isIsopenlink());
		Isopentel.setChecked(comanyInfo_new.isIsopentel());
		Isopenfax.setChecked(comanyInfo_new.isIsopenfax());
		Isopenemail.setChecked(comanyInfo_new.isIsopenemail());

		/******* 用于提交 ********/
		comanyInfo_for_save = comanyInfo_new;
	}

	@Override
	public void onClick(View v) {
		// Until GetComInfo has filled the form there is no record to edit or submit.
		if (comanyInfo_for_save == null) return;
		// The two picker activities answer through onActivityResult, the popups through callbacks
		// set in initPopMenu, and the date dialog through the inline callback below.
		switch (v.getId()) {
		case R.id.company_address_btn:

			intent = new Intent(getActivity(), SelectSingleJobArea.class);
			// This request code must match a case in onActivityResult, or the chosen area is
			// dropped.
			startActivityForResult(intent, Constants.select_jobarea_req_code);
			break;
		case R.id.company_type_btn:

			sele_CompanyNatureMenu.showMenu(v, v.getWidth());
			break;
		case R.id.company_industry_type_btn:

			intent = new Intent(getActivity(), RecuitIndustryInfo.class);
			startActivityForResult(intent, Constants.select_industry_req_code);
			break;
		case R.id.receive_type_btn:

			sele_emailFormat.showMenu(v, v.getWidth());
			receive_type = (TextView) view.findViewById(R.id.receive_type);
			break;
		case R.id.company_brithday_btn:

			// The current label is passed as the starting date; a picked date goes to both the
			// label and the record, and null data changes neither.
			CommonUtil.showDatePickerDialog(getActivity(), company_birthday.getText().toString(),
					new CallBack() {
						@Override
						public void callBack(String flag, Object data) {
							if (data != null) {
								String date = (String) data;
								company_birthday.setText(date);
								comanyInfo_for_save.setFoundDate(date);
							}
						}
					});
			break;
		case R.id.company_scale_btn:
			// Shows the size menu; the chosen label is read back as a code only when the form is
			// submitted.
			sele_employeeCount.showMenu(v, v.getWidth());
			company_scale = (TextView) view.findViewById(R.id.company_scale);
			break;
		case R.id.submit:
			updateAction();
			break;

		}

	}

	/**
	 * Overwrites the record's text fields with the current form values, while location, type and
	 * industry CodeInfo objects are left as the picker callbacks set them, then validates through
	 * doCheck.
	 */
	private void updatafromView(View v) {

		comanyInfo_for_save.setLinkMan(company_contacts.getText().toString());
		comanyInfo_for_save.setContactNumber(company_contacts_tele.getText().toString());
		comanyInfo_for_save.setEmail(company_email_num.getText().toString());
		// Matches exact labels; any other text keeps the format that was loaded.
		if (receive_type.getText().toString().equals("TXT")) {
			comanyInfo_for_save.setEmailFormat(0);
		} else if (receive_type.getText().toString().equals("HTML")) {
			comanyInfo_for_save.setEmailFormat(1);
		}

		comanyInfo_for_save.setAddress(company_contact_address.getText().toString());
		comanyInfo_for_save.setRegisterFund(company_registration_funds.getText().toString());
		// Label to code, for example "500-1000人" becomes 40; the prompt or any unmatched text
		// becomes 0.
		if (company_scale.getText().toString().equals("少于50人")) {
			comanyInfo_for_save.setEmployeeCount(10);
		} else if (company_scale.getText().toString().equals("50-150人")) {
			comanyInfo_for_save.setEmployeeCount(20);
		} else if (company_scale.getText().toString().equals("150-500人")) {
			comanyInfo_for_save.setEmployeeCount(30);
		} else if (company_scale.getText().toString().equals("500-1000人")) {
			comanyInfo_for_save.setEmployeeCount(40);
		} else if (company_scale.getText().toString().equals("1000人以上")) {
			comanyInfo_for_save.setEmployeeCount(50);
		} else {
			comanyInfo_for_save.setEmployeeCount(0);
		}
		// Concatenating with an empty string turns the Editable into a String just as toString
		// does.
		comanyInfo_for_save.setMobilePhone("" + company_mobile_num.getText());
		comanyInfo_for_save.setHomepage(company_WWW_address.getText().toString());
		comanyInfo_for_save.setFaxNumber(company_fax_num.getText().toString());
		comanyInfo_for_save.setZip(code_num.getText().toString());
		comanyInfo_for_save.setCompanyIntroduction(company_introduction.getText().toString());
		// Because comanyInfo and comanyInfo_for_save are the same object, these lines write back
		// values already held, so check box toggles and a picked found date are kept.
		comanyInfo_for_save.setIsopenlink(comanyInfo.isIsopenlink());
		comanyInfo_for_save.setIsopentel(comanyInfo.isIsopentel());
		comanyInfo_for_save.setIsopenfax(comanyInfo.isIsopenfax());
		comanyInfo_for_save.setIsopenemail(comanyInfo.isIsopenemail());
		comanyInfo_for_save.setFoundDate(comanyInfo.getFoundDate());
		doCheck();
	}

	/**
	 * Checks run in the order shown, and only the first missing field is reported. doSave runs
	 * only when every check passes. The location and industry checks test only for null; the type
	 * check also refuses the prompt that an unset type shows.
	 */
	private void doCheck() {
		// Each nested branch is reached only when every earlier check passed.
		if (comanyInfo_for_save.getLocationCodeCN() == null || "".equals(comanyInfo_for_save.getLocationCodeCN())) {
			ToastUtil.show(getActivity(), "请输入公司所在地");
		} else {

			if (comanyInfo_for_save.getCompanyTypeCodeCN() == null
					|| "请选择企业性质".equals(company_type.getText().toString())) {
				ToastUtil.show(getActivity(), "请输入企业性质");
			} else {
				if (comanyInfo_for_save.getIndustryCodeCN() == null
						|| "".equals(comanyInfo_for_save.getIndustryCodeCN())) {
					ToastUtil.show(getActivity(), "请输入所属行业");
				} else {
					// The text fields come from updatafromView, so an empty box gives "" and is
					// refused, while text made only of spaces passes.
					if (comanyInfo_for_save.getLinkMan() == null || "".equals(comanyInfo_for_save.getLinkMan())) {
						ToastUtil.show(getActivity(), "请输入公司联系人");
					} else {
						if (comanyInfo_for_save.getContactNumber() == null
								|| "".equals(comanyInfo_for_save.getContactNumber())) {
							ToastUtil.show(getActivity(), "请输入公司联系电话");
						} else {
							if (comanyInfo_for_save.getEmail() == null || "".equals(comanyInfo_for_save.getEmail())) {
								ToastUtil.show(getActivity(), "请输入公司邮箱");
							} else {
								if (comanyInfo_for_save.getAddress() == null
										|| "".equals(comanyInfo_for_save.getAddress())) {
									ToastUtil.show(getActivity(), "请输入公司联系地址");
								} else {
									doSave();
								}

							}
						}
					}
				}
			}
		}
	}

	/**
	 * Entry point for the submit button: read the form, validate, then save if the checks pass.
	 */
	public void updateAction() {
		updatafromView(view);

	}

	// 提交数据
	private void doSave() {
		// The progress dialog is shown before the thread starts and is dismissed in the reply
		// callback whatever the reply says.
		Log.d(getClass().getName(), "提交数据：" + comanyInfo_for_save.getCompanyTypeCodeCN());
		final ProgressUtil progressUtil = new ProgressUtil(getActivity());
		progressUtil.show(R.string.saving);
		// The activity is taken once on the calling thread, so the callback uses this fixed
		// reference instead of calling getActivity later.
		final Activity activity = getActivity();
		new Thread() {
			@Override
			public void run() {
				ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
				// The whole record is sent as one cominfostr parameter, whose value is whatever
				// ComanyInfo.toString returns.
				params.add(new BasicNameValuePair("cominfostr", comanyInfo_for_save.toString()));
				Log.d("-----", "" + params);
				Webservice.doSoap(Webservice.WebServiceFlag_NEEDCHECK, activity,
						params, "http://ipad.company.example/", "AccountService.asmx",
						"UpdateComInfo", new CallBack() {
							@Override
							public void callBack(String flag, Object data) {
								progressUtil.dismiss();
								String dataStr = (String) data;
								// A reply of "1" shows the success toast and "0" the failure
								// toast, both posted to the UI thread; any other reply only
								// dismisses the dialog.
								if ("1".equals(dataStr)) {
									activity.runOnUiThread(new Runnable() {
										@Override
										public void run() {
											ToastUtil.showSaveSuccess(activity);
										}
									});
								} else if ("0".equals(dataStr)) {
									activity.runOnUiThread(new Runnable() {
										@Override
										public void run() {
											ToastUtil.showSaveFail(activity);

										}
									});
								}
							}
						});
			}
		}.start();
	}

	/**
	 * 返回的数据处理
	 * 
	 */

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if (null != intent) {
			switch (requestCode) {
			// These cases must match the request codes passed to startActivityForResult in
			// onClick. A null intent, as when the picker returns nothing, is ignored.
			case Constants.select_jobarea_req_code:

				// The pickers return a serialized CodeInfo under the "codeInfo" key, and a missing
				// extra leaves the form and record unchanged.
				CodeInfo codeInfo = (CodeInfo) intent.getSerializableExtra("codeInfo");
				if (codeInfo != null) {
					// Only the shown label is stripped of the doubled full-width space; the stored
					// CodeInfo keeps its original text.
					company_address.setText(codeInfo.getCN().replace("　　", "")); // 删除特定的字符串
					comanyInfo_for_save.setLocationCodeCN(codeInfo);
				}
				break;
			case Constants.select_industry_req_code:
				CodeInfo codeInfo1 = (CodeInfo) intent.getSerializableExtra("codeInfo");
				if (codeInfo1 != null) {
					company_industry_type.setText(codeInfo1.getCN());
					comanyInfo_for_save.setIndustryCodeCN(codeInfo1);
				}
				break;

			default:
				break;
			}
		}
	}

	/**
	 * Runs the request on a new thread. The companyID argument is not read, and the company id is
	 * taken from LoginInfo at call time. If Utils.checkdata rejects the reply, only the progress
	 * dialog is dismissed here.
	 */
	public void getComanyInfo(final int companyID) throws Exception {
		final ProgressUtil myProgressUtil = new ProgressUtil(getActivity());
		myProgressUtil.showLoadData();
		final Activity activity = getActivity();
		new Thread() {
			@Override
			public void run() {

				ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
				// The id is read again on the background thread and turned into a string by
				// concatenation.
				params.add(new BasicNameValuePair("companyid", LoginInfo.getLoginInfo()
						.getCompanyID()
						+ ""));
				Webservice.doSoap(Webservice.WebServiceFlag_NEEDCHECK, activity,
						params, "http://ipad.company.example/", "AccountService.asmx",
						"GetComInfo", new CallBack() {

							@Override
							public void callBack(String flag, Object data) {
								myProgressUtil.dismiss();
								final String dataStr = (String) data;
								if (Utils.checkdata(activity, dataStr)) {
									try {
										// JSON parsing runs on the background thread, and only the
										// view update is posted to the UI thread; a parse failure
										// is logged and shows the network error toast.
										final ComanyInfo comanyInfo_new = (ComanyInfo) Webservice
												.loadObjectByJsonString(dataStr, ComanyInfo.class);
										activity.runOnUiThread(new Runnable() {
											@Override
											public void run() {
												doUpdateView(comanyInfo_new);

											}
										});
									} catch (final Exception e) {
										Log.e(getClass().getName(), e.toString());
										activity.runOnUiThread(new Runnable() {
											@Override
											public void run() {
												ToastUtil.showNetError(activity);

											}
										});
									}
								}
							}

						});
			}
		}.start();
	}

	/**
	 * Required by PopupMenu.OnDismissListener; no state changes when a menu closes.
	 */
	@Override
	public void onDismiss(PopupMenu popupMenu) {
	}

	/**
	 * 设置图标 朝向
	 * 
	 * @param view
	 * @param isUp
	 * @return void
	 */
	public void setSearchImageArrow(View view, boolean isUp) {
		// The view must be an ImageView or the cast throws; true picks the up arrow, false the
		// down arrow.
		ImageView imageView = (ImageView) view;
		if (isUp) {
			imageView.setImageResource(R.drawable.ic_arrow_up_black);
		} else {
			imageView.setImageResource(R.drawable.ic_arrow_down_black);
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		// comanyInfo is null until the first reply is shown, so a toggle before that throws, and
		// the exception is printed and ignored.
		try {
			switch (buttonView.getId()) {
			case R.id.Isopenlink:
				comanyInfo.setIsopenlink(isChecked);
				break;

			case R.id.Isopentel:
				comanyInfo.setIsopentel(isChecked);
				break;
			case R.id.Isopenemail:
				comanyInfo.setIsopenemail(isChecked);
				break;
			case R.id.Isopenfax:
				comanyInfo.setIsopenfax(isChecked);
				break;

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}

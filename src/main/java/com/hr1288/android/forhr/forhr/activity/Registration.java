/*
 * Registers a new company account. The user fills in company, contact and account fields and can
 * pick an area on a separate screen. getData checks the fields in a fixed order and stops at the
 * first failure with a toast. Only when every check passes does it build registerInfo. resgist
 * turns that object into JSON with Gson and sends it to the ComRegister web service on a
 * background thread. The reply code picks a toast, and code "1" also opens the login screen.
 */
package com.hr1288.android.forhr.forhr.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forhr.model.CodeInfo;
import com.hr1288.android.forhr.forhr.model.RegisterInfo;
import com.hr1288.android.forhr.forhr.util.CallBack;
import com.hr1288.android.forhr.forhr.util.Constants;
import com.hr1288.android.forhr.forhr.util.ProgressUtil;
import com.hr1288.android.forhr.forhr.util.ToastUtil;
import com.hr1288.android.forhr.forhr.util.Utils;
import com.hr1288.android.forhr.forhr.util.Webservice;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 首次注册账号
 */
public class Registration extends BaseActivity {
	EditText CompanyName; // 公司名
	EditText Address; // 公司地址
	EditText LinkMan; // 业务联系人
	AutoCompleteTextView Email; // 电子邮箱
	EditText TelePhone; // 联系电话

	EditText UserName; // 账号
	EditText PassWord1; // 密码
	EditText PassWord2; // 再次输入密码
	EditText LocationCode;// 地区
	/**
	 * Area code from the SelectSingleJobArea result. It stays null until an area comes back, and
	 * it is passed as-is into RegisterInfo.
	 */
	private String location_code;

	RegisterInfo registerInfo;

	CheckBox isAgree_tbn;
	TextView goto_Agreement;
	Button regist;
	RelativeLayout select_address;
	LinearLayout company_address_btn;

	private Gson gson;

	/**
	 * Only the getter and setter touch this flag. The checkbox listener below sets the register
	 * button's clickability directly and leaves this flag alone.
	 */
	private Boolean isagree = false;

	public Boolean getIsagree() {
		return isagree;
	}

	public void setIsagree(Boolean isagree) {
		this.isagree = isagree;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hr_registration);

		// The back view is inflated into the title's left slot before Utils.goBack receives the
		// decor view, so it is already in that hierarchy.
		LayoutInflater inflater = LayoutInflater.from(this);
		ViewGroup tab_title_left = (ViewGroup) findViewById(R.id.tab_title_left);
		inflater.inflate(R.layout.back_view, tab_title_left);

		Utils.goBack(getWindow().getDecorView(), new CallBack() {
			@Override
			public void callBack(String flag, Object data) {
				finish();
			}
		});
		TextView tab_title = (TextView) findViewById(R.id.tab_title);
		tab_title.setText("注册公司新账号");
		// Runs after setContentView, because the findViewById calls inside need the inflated
		// layout.
		initdata();
	}

	private void initdata() {
		CompanyName = (EditText) findViewById(R.id.com_name); // 公司名
		Address = (EditText) findViewById(R.id.address_edit); // 公司地址
		LinkMan = (EditText) findViewById(R.id.contacts_edit); // 业务联系人
		Email = (AutoCompleteTextView) findViewById(R.id.email_edit); // 电子邮箱
		TelePhone = (EditText) findViewById(R.id.telephone_edit); // 联系电话
		UserName = (EditText) findViewById(R.id.account_edit); // 账号
		PassWord1 = (EditText) findViewById(R.id.pwd_edit); // 密码
		PassWord2 = (EditText) findViewById(R.id.pwd_edit2); // 再次输入密码
		LocationCode = (EditText) findViewById(R.id.location_edit); // 地区
		// After every edit, Utils.setEmailComplete gets the field's whole current text, not just
		// the changed part.
		Email.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(final CharSequence s, final int start, int before, int count) {
				Utils.setEmailComplete(Email, Registration.this, s.toString());
			}

			@Override
			public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		regist = (Button) findViewById(R.id.regist);
		isAgree_tbn = (CheckBox) findViewById(R.id.cbox);
		// 仅在同意协议后才可点击注册
		isAgree_tbn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					regist.setClickable(true);
				} else {
					regist.setClickable(false);
				}
			}
		});

		goto_Agreement = (TextView) findViewById(R.id.goto_Agreement);
		goto_Agreement.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Registration.this, NavigateUrl.class);
				intent.putExtra("url", "http://vip.jobsite.example/Agreement.aspx");
				intent.putExtra("title", "用户协议");
				startActivity(intent);
			}
		});
	}

	/**
	 * Returns false at the first failed rule and shows only that rule's message. Example: "abc12"
	 * twice fails the length check (5 < 6), and "123456" twice passes length but fails the
	 * all-digits check. registerInfo is replaced only when true is returned.
	 */
	private Boolean getData() {

		if (UserName.getText().toString().trim() == null || "".equals(UserName.getText().toString().trim())) {
			ToastUtil.show(Registration.this, "账号不能为空！");
			return false;
		}

		if (PassWord1.getText().toString().trim() == null || "".equals(PassWord1.getText().toString().trim())
				|| PassWord2.getText().toString().trim() == null || "".equals(PassWord2.getText().toString().trim())) {

			ToastUtil.show(Registration.this, "密码不能为空！");

			return false;
		}

		// Both sides are trimmed, so surrounding spaces are ignored, and the trimmed password is
		// the one stored in registerInfo.
		if (!PassWord1.getText().toString().trim().equals(PassWord2.getText().toString().trim())) {
			ToastUtil.show(Registration.this, "两次输入的密码不相同！");
			return false;
		}
		// Only the minimum of 6 is checked here.
		if (PassWord1.getText().toString().trim().length() < 6) {
			ToastUtil.show(Registration.this, "密码必须是由6\u201418位的字符组成的！");

			return false;
		}

		if (Utils.isNumber(PassWord1.getText().toString().trim())) {
			ToastUtil.show(Registration.this, "密码不能全是数字");
			return false;
		}

		if (CompanyName.getText().toString().trim() == null || "".equals(CompanyName.getText().toString().trim())) {
			ToastUtil.show(Registration.this, "公司名不能为空！");
			return false;
		}

		if (Address.getText().toString().trim() == null || "".equals(Address.getText().toString().trim())) {
			ToastUtil.show(Registration.this, "公司地址不能为空！");
			return false;
		}

		if (LinkMan.getText().toString().trim() == null || "".equals(LinkMan.getText().toString().trim())) {
			ToastUtil.show(Registration.this, "联系人不能为空！");
			return false;
		}

		// The empty case is tested apart from isEmail, so a blank field gets its own message.
		if ("".equals(Email.getText().toString().trim())) {
			ToastUtil.show(Registration.this, "邮箱不能为空!");
			return false;
		}

		if (!Utils.isEmail(Email.getText().toString().trim())) {
			ToastUtil.show(Registration.this, "邮箱不合法！");

			return false;
		}

		if (TelePhone.getText().toString().trim() == null || "".equals(TelePhone.getText().toString().trim())) {
			ToastUtil.show(Registration.this, "联系电话不能为空！");

			return false;
		}

		if (!Utils.isMobileNO(TelePhone.getText().toString().trim())) {
			ToastUtil.show(Registration.this, "电话号码不合法！");

			return false;
		}

		// Every text value is trimmed. location_code is null if no area was chosen.
		this.registerInfo = new RegisterInfo(CompanyName.getText().toString().trim(), Address.getText().toString()
				.trim(), LinkMan.getText().toString().trim(), Email.getText().toString().trim(), TelePhone.getText()
				.toString().trim(), UserName.getText().toString().trim(), PassWord1.getText().toString().trim(),
				location_code);

		return true;
	}

	/**
	 * The chosen area comes back through onActivityResult under the same request code.
	 */
	public void getLocation(View view) {
		Intent intent = new Intent(getApplicationContext(), SelectSingleJobArea.class);
		startActivityForResult(intent, Constants.select_jobarea_req_code);
	}

	/**
	 * Nothing is sent unless getData succeeds, so registerInfo always holds the values just
	 * checked.
	 */
	public void resgist(View v) {
		if (getData()) {
			// The JSON is built on the UI thread. The worker thread then uses only the final
			// string.
			gson = new Gson();
			final String json_str = gson.toJson(registerInfo);
			final ProgressUtil progressUtil = new ProgressUtil(Registration.this);
			progressUtil.show(R.string.regist);
			new Thread() {
				public void run() {
					ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
					params.add(new BasicNameValuePair("strcomregisterinfo", json_str));
					// The callback runs each toast through runOnUiThread, so it shows on the UI
					// thread whichever thread calls back.
					Webservice.doSoap(Webservice.WebServiceFlag_NEEDCHECK, Registration.this, params,
							"http://ipad.jobsite.example/", "AccountService.asmx",
							"ComRegister", new CallBack() {

								@Override
								public void callBack(String flag, Object data) {
									progressUtil.dismiss();
									String dataStr = (String) data;
									// Constants come first in each equals, so a null reply matches
									// nothing. Any unlisted reply only dismisses the progress
									// dialog.
									if (("2").equals(dataStr)) {
										runOnUiThread(new Runnable() {
											public void run() {
												ToastUtil.show(getApplicationContext(), "账户已存在！");
											}
										});
									} else if (("3").equals(dataStr)) {
										runOnUiThread(new Runnable() {
											public void run() {
												ToastUtil.show(getApplicationContext(), "公司名已存在！");
											}
										});
									} else if (("0").equals(dataStr)) {
										runOnUiThread(new Runnable() {
											public void run() {
												ToastUtil.show(getApplicationContext(), "注册失败！");
											}
										});
									} else if (("1").equals(dataStr)) {
										runOnUiThread(new Runnable() {
											public void run() {
												ToastUtil.show(getApplicationContext(), "注册成功！");
											}
										});
										// This screen is not finished here, so it stays under the
										// login screen in the back stack.
										gotoLogin();
									}
								}
							});

				}
			}.start();

		}
	}

	private void gotoLogin() {
		Intent intent = new Intent(this, Goto_Login.class);
		startActivity(intent);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// No data intent, as on a cancelled pick, leaves the current area unchanged.
		if (intent == null) {
			return;
		}
		switch (requestCode) {
		case Constants.select_jobarea_req_code:
			// 回调地点显示
			CodeInfo codeInfo = (CodeInfo) intent.getSerializableExtra("codeInfo");
			if (codeInfo != null) {
				// Removes each pair of full-width spaces from the display name; a single one is
				// left in place.
				String cn = codeInfo.getCN().replace("\u3000\u3000", "");
				LocationCode.setText(cn);
				location_code = codeInfo.getCode();
			}
			break;
		default:
			break;
		}

	}
}

/*
 * Edits the personal and contact sections of one resume. The screen loads both records from the
 * remote resume service, binds them to the form, and sends them back together on save. getData
 * fetches a BasicInfo and a ContactInfo on a worker thread, fills empty codes with defaults, and
 * keeps clones as the baseline that checkChange and cloneObject compare against. setData copies
 * the form back into those two objects, validating them except during the back-key check, and
 * doSaveData posts both as JSON. Picker screens return a CodeInfo that onActivityResult writes
 * straight into basicInfo, while the radio-group listeners and date dialogs update basicInfo in
 * place.
 */
package com.hr1288.android.forhr.forjob.activity.rm;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.hr1288.android.forhr.Hr1288Application;
import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forjob.activity.SelectSingleJobArea;
import com.hr1288.android.forhr.forjob.activity.UmengActivity;
import com.hr1288.android.forhr.forjob.domain.BasicInfo;
import com.hr1288.android.forhr.forjob.domain.CodeInfo;
import com.hr1288.android.forhr.forjob.domain.ContactInfo;
import com.hr1288.android.forhr.forjob.util.Caller;
import com.hr1288.android.forhr.forhr.util.ToastUtil;
import com.hr1288.android.forhr.forjob.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 个人和基本资料
 */
public class BasicInfoActivity extends BaseEditActivity {
	
	/**
	 * 省市区
	 */
	public static final int location_req_code = 1;
	/**
	 * 英文水平
	 */
	public static final int eng_leval_req_code = 2;
	/**
	 * 计算机水平
	 */
	public static final int comp_leval_req_code = 3;
	
	/**
	 * 选择学历
	 */
	public static final int select_degree_req_code = 4;
	
	/**
	 * Form widgets. init looks them all up, so it must run before getData writes values into them
	 * or setData reads them.
	 */
	EditText name,papers_no,age,height,phone,email,jobTime,qq,address;
	TextView degree_name,location_area_text,eng_leval,comp_leval;
	RadioGroup gender_grp,papers_grp;
	RadioButton male,female,idcard,passport,other_papers;
	
	/**
	 * The working copies edited by the form, and the clones taken right after loading; comparing
	 * each pair decides whether there are unsaved edits.
	 */
	BasicInfo basicInfo,oldBasicInfo;
	ContactInfo contactInfo,oldContactInfo;
	
	/**
	 * 简历id
	 */
	String rmid = "";
	
	/**
	 * 简历类型
	 */
	String rmtype = "";
	
	/**
	 * MSN value kept from the loaded contact record, because the form has no field for it; setData
	 * copies it into a ContactInfo it has to create when none was loaded.
	 */
	private String Msn = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.forjob_rm_basic_info);
		initSuper();
		
		// ResumeGuid is sent to the service as resumeGuid, and rmtype chooses which rows of the
		// layout stay visible below.
		rmid = getIntent().getStringExtra("ResumeGuid");
		rmtype = getIntent().getStringExtra("rmtype");
		
		Log.d("简历类型:", rmtype);
		
		//判断简历类型 显示不同的界面
		if("1".equals(rmtype))
		{
			// With type "1", the phone, email, QQ, English, computer, address and height rows are
			// hidden along with their dividers. Any other type hides the first-job-time row and
			// its line instead.
			findViewById(R.id.onlinePhone).setVisibility(View.GONE);
			findViewById(R.id.onlinePhoneBottom).setVisibility(View.GONE);
			findViewById(R.id.onlineEmail).setVisibility(View.GONE);
			findViewById(R.id.onlineEmailBottom).setVisibility(View.GONE);
			findViewById(R.id.onlineQQ).setVisibility(View.GONE);
			findViewById(R.id.onlineQQBottom).setVisibility(View.GONE);
			findViewById(R.id.onlineEnglish).setVisibility(View.GONE);
			findViewById(R.id.onlineEnglishBottom).setVisibility(View.GONE);
			findViewById(R.id.onlineCompt).setVisibility(View.GONE);
			findViewById(R.id.onlineCompButtom).setVisibility(View.GONE);
			findViewById(R.id.onlineAddress).setVisibility(View.GONE);
			
			findViewById(R.id.onlineInfoHeight).setVisibility(View.GONE);
			findViewById(R.id.onlineInfoHeightBottom).setVisibility(View.GONE);
		}else
		{
			findViewById(R.id.jobTimeView).setVisibility(View.GONE);
			findViewById(R.id.otherInfoLine).setVisibility(View.GONE);
		}
	
		title.setText(R.string.rm_myinfo_text);
		
		// init has to come before getData, because getData's UI runnable writes into the widgets
		// that init looks up.
		init();
		
		getData();
	}
	

	/**
	 * Looks up every form widget and attaches listeners. The birthday and first-job fields open
	 * date dialogs when clicked, the phone field warns when it loses focus, and the two radio
	 * groups rewrite the Gender and IDCardType codes in basicInfo.
	 */
	public void init(){
		
		location_area_text = ((TextView) this.findViewById(R.id.location_area_text));
		
		name = ((EditText) this.findViewById(R.id.name));
		papers_no = ((EditText) this.findViewById(R.id.papers_no));
		age = ((EditText) this.findViewById(R.id.age));
		age.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				selectDate(v);
			}
		});
		height = ((EditText) this.findViewById(R.id.height));
		phone = ((EditText) this.findViewById(R.id.phone));
		
		phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				
				if(!hasFocus)
				{
					// Only the length is checked, so any 11 characters pass and every other length
					// shows the toast; the value is kept and saved either way.
					if(phone.getText().toString().length() != 11)
					{
						ToastUtil.show(getApplicationContext(),
								"手机号码输入有误");
					}
				}
			}
		});
		degree_name = ((TextView) this.findViewById(R.id.degree_name));
		jobTime = ((EditText) this.findViewById(R.id.jobTime));
		jobTime.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				selectDate(v);
			}
		});
		email = ((EditText) this.findViewById(R.id.email));
		qq = ((EditText) this.findViewById(R.id.qq));
		address = ((EditText) this.findViewById(R.id.address));
		
		male = ((RadioButton) this.findViewById(R.id.male));
		female = ((RadioButton) this.findViewById(R.id.female));
		idcard = ((RadioButton) this.findViewById(R.id.idcard));
		passport = ((RadioButton) this.findViewById(R.id.passport));
		other_papers = ((RadioButton) this.findViewById(R.id.other_papers));
		
		eng_leval = ((TextView) this.findViewById(R.id.eng_leval));
		comp_leval = ((TextView) this.findViewById(R.id.comp_leval));
		
		gender_grp = ((RadioGroup) this.findViewById(R.id.gender_grp));
		papers_grp = ((RadioGroup) this.findViewById(R.id.papers_grp));
		
		gender_grp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Changes the CodeInfo object that basicInfo already holds instead of making a new
				// one. Male maps to code "1" and female to "0", the same codes getData reads back.
				// This also fires when getData checks the loaded button, by which time basicInfo
				// has been set.
				CodeInfo gender = basicInfo.Gender;
				if(checkedId == male.getId()){
					gender.CN = "男";gender.Code = "1";gender.EN = "Male";
				}
				if(checkedId == female.getId()){
					gender.CN = "女";gender.Code = "0";gender.EN = "Female";
				}
				basicInfo.Gender = gender;
			}
		});
		
		papers_grp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Codes "1", "2" and "3" stand for ID card, passport and other; getData uses the
				// same codes to pick which button to check.
				CodeInfo IDCardType = basicInfo.IDCardType;
				if(checkedId == idcard.getId()){
					IDCardType.CN = "身份证";IDCardType.Code = "1";IDCardType.EN = "ID Card";
				}
				if(checkedId == passport.getId()){
					IDCardType.CN = "护照";IDCardType.Code = "2";IDCardType.EN = "Passport";
				}
				if(checkedId == other_papers.getId()){
					IDCardType.CN = "其他";IDCardType.Code = "3";IDCardType.EN = "Other";
				}
				basicInfo.IDCardType = IDCardType;
			}
		});
	}

	/**
	 * Runs setData in "backCheck" mode, which skips the required-field checks, so an incomplete
	 * form can still be compared with the loaded snapshots. If either record differs, it shows a
	 * save-or-discard dialog and returns true. Save goes through doSaveData with the caller's
	 * callback, and discard finishes the screen. With no difference it returns false and shows no
	 * dialog.
	 */
	@Override
	public boolean checkChange(final UmengActivity.CallBack callBack) {
		
		boolean isChange = false;
		
		setData("backCheck");
		
		if ((!basicInfo.equals(oldBasicInfo)) || (!contactInfo.equals(oldContactInfo))) {
			new AlertDialog.Builder(this)
			.setIcon(android.R.drawable.ic_dialog_info)
			.setTitle(R.string.dlog_tip_title_text)
			.setMessage("数据已经改动，是否保存?")
			.setPositiveButton(R.string.save_rm_text, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					doSaveData(callBack);
				}
			})
			.setNegativeButton(R.string.cancel_text, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.cancel();
					finish();
				}
			}).create().show();
			isChange = true;
		}
		
		return isChange;
		
	}

	/**
	 * Loads both records with two GetMyInfo calls on a new thread. The calls differ only in the
	 * type parameter: "1" returns the basic record and "2" the contact record. A response that
	 * Utils.checkData rejects produces an empty object rather than an error.
	 */
	@Override
	public void getData() {
		super.getData();
		new Thread(){
			@SuppressWarnings("deprecation")
			public void run() {
				
				try{
					
					Looper.prepare();
					
					List<NameValuePair> params = new ArrayList<NameValuePair>();
					params.add(new BasicNameValuePair("AccountGuid", Hr1288Application.userid));
					params.add(new BasicNameValuePair("resumeGuid", rmid));
					BasicNameValuePair type =new BasicNameValuePair("type", "1");
					params.add(type);
					String basic = Caller.doSoap(BasicInfoActivity.this, params,"Resume.asmx",
							"GetMyInfo ");
					
					if(Utils.checkData(BasicInfoActivity.this, basic)){
						basicInfo  = Hr1288Application.gson.fromJson(basic, BasicInfo.class);
					}else{
						basicInfo = new BasicInfo();
					}
					
					// Empty codes get defaults: male ("1") for gender and ID card ("1") for the
					// document type. Education gets "0" with blank names, which the form shows as
					// an empty degree and setData then rejects as not chosen.
					CodeInfo gender = basicInfo.Gender;
					if("".equals(gender.Code)){
						gender.CN = "男";gender.Code = "1";gender.EN = "Male";
						basicInfo.Gender = gender;
					}
					
					CodeInfo IDCardType = basicInfo.IDCardType;
					if("".equals(IDCardType.Code)){
						IDCardType.CN = "身份证";IDCardType.Code = "1";IDCardType.EN = "ID Card";
						basicInfo.IDCardType = IDCardType;
					}
					
					CodeInfo eduLeval = basicInfo.EducationLevel;
					if("".equals(eduLeval.Code)){
						eduLeval.CN ="";eduLeval.Code ="0";eduLeval.EN="";
						basicInfo.EducationLevel = eduLeval;
					}
					
					// Only the type pair is swapped, so the second request reuses the same account
					// and resume values.
					params.remove(type);
					params.add(new BasicNameValuePair("type", "2"));
					
					String contact = Caller.doSoap(BasicInfoActivity.this, params,"Resume.asmx",
							"GetMyInfo ");
					
					if(Utils.checkData(BasicInfoActivity.this, contact)){
						contactInfo  = Hr1288Application.gson.fromJson(contact, ContactInfo.class);
					}else{
						contactInfo = new ContactInfo();
					}
					
					runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							findViewById(R.id.list_load_layout).setVisibility(View.GONE);
						}
					});
					
					// The snapshots are taken after the defaults are filled in, so those defaults
					// alone do not count as an unsaved change in checkChange.
					oldBasicInfo = (BasicInfo) basicInfo.clone();
					oldContactInfo = (ContactInfo) contactInfo.clone();
					
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							// Checking radio buttons here fires the group listeners set in init,
							// and they write the same code back into basicInfo.
							name.setText(basicInfo.CN_Name);
							
							CodeInfo gender = basicInfo.Gender;
							String Code = gender.Code;
							if("0".equals(Code)){
								female.setChecked(true);
							}else{
								male.setChecked(true);
							}
							
							CodeInfo IDCardType = basicInfo.IDCardType;
							Code = IDCardType.Code;
							// A document code outside "1" to "3" leaves all three buttons
							// unchecked.
							if("1".equals(Code)){
								idcard.setChecked(true);
							}else if("2".equals(Code)){
								passport.setChecked(true);
							}else if("3".equals(Code)){
								other_papers.setChecked(true);
							}
							
							papers_no.setText(basicInfo.IDCardNumber);
							
							CodeInfo EducationLevel = basicInfo.EducationLevel;
							Code = EducationLevel.Code;
							// "0" is the placeholder code set above for a missing education level.
							if("0".equals(Code)){
								degree_name.setText("");
							}else{
								degree_name.setText(EducationLevel.CN);
							}
							
							age.setText(basicInfo.Birthday);
							height.setText((basicInfo.Height == null ? ""
									: basicInfo.Height + ""));
							phone.setText(contactInfo.Mobile);
							email.setText(contactInfo.Email);
							jobTime.setText(basicInfo.FirstJobTime);
							qq.setText(contactInfo.QQ);
							
							// An empty name shows the "please select" prompt. The label is for
							// display only: setData checks the location by its code, not by this
							// text.
							String cn = basicInfo.EnglishLevel.CN;
							if("".equals(cn))cn = "请选择";
							eng_leval.setText(cn);
							
							cn = basicInfo.ComputerLevel.CN;
							if("".equals(cn))cn = "请选择";
							comp_leval.setText(cn);
							
							cn = basicInfo.CurrentLocation.CN;
							if("".equals(cn))cn = "请选择";
							location_area_text.setText(cn);
							
							address.setText(contactInfo.Address);
							
							Msn = contactInfo.MSN;
						}
					});
				}catch(Exception e){
					
					// On any failure the overlay is still hidden, the error is shown and the screen
					// closes, since the form holds nothing it could edit or save.
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							findViewById(R.id.list_load_layout).setVisibility(
									View.GONE);
							ToastUtil.showException(getApplicationContext());
							finish();
						}
					});
					
					Log.e(getClass().getName(), e.toString());
				}
			};
		}.start();
	}

	/**
	 * Copies the form text into basicInfo and contactInfo and returns true. Unless called with
	 * "backCheck", it first requires a name, document number, location code, birthday and degree;
	 * on the first one missing it shows a toast and returns false. Gender, document type, levels,
	 * location, degree and first job time are not read here, because the listeners, date dialogs
	 * and onActivityResult have already stored them in basicInfo.
	 */
	@Override
	public boolean setData(Object object) {
		
		boolean isSetSuccess = false;
		
		String cn_name = name.getText().toString();
		String INumber = papers_no.getText().toString();
		String agestr = age.getText().toString();
		String educationLevel = degree_name.getText().toString();
		
		// Covers a call made before getData has produced a record.
		if (basicInfo == null) {
			basicInfo = new BasicInfo();
		}
		if (!"backCheck".equals(object)) {

			if ("".equals(cn_name)) {
				ToastUtil.show(getApplicationContext(), "姓名输入不能为空");
				return isSetSuccess;
			}
			if ("".equals(INumber)) {
				ToastUtil.show(getApplicationContext(), "证件号输入不能为空");
				return isSetSuccess;
			}
			if ("".equals(basicInfo.CurrentLocation.Code)) {
				ToastUtil.show(getApplicationContext(), "请选择目前所在地");
				return isSetSuccess;
			}
			if ("".equals(agestr)) {
				ToastUtil.show(getApplicationContext(), "请选择出生日期");
				return isSetSuccess;
			}
			if ("".equals(educationLevel)) {
				ToastUtil.show(getApplicationContext(), "请选择学历");
				return isSetSuccess;
			}
			
		}
		
		if (contactInfo == null) {
			contactInfo = new ContactInfo();
			contactInfo.MSN = Msn;
		}

		basicInfo.CN_Name = cn_name;
		basicInfo.IDCardNumber = INumber;
		basicInfo.Birthday = agestr;
		String h = height.getText().toString();
		// An empty height becomes null, the same case that getData shows as an empty field; "175"
		// becomes 175.
		basicInfo.Height = "".equals(h) ? null : new Integer(h);

		contactInfo.Mobile = phone.getText().toString();
		// Email is the only field trimmed before it is stored.
		contactInfo.Email = email.getText().toString().trim();
		contactInfo.QQ = qq.getText().toString();
		contactInfo.Address = address.getText().toString();
		isSetSuccess = true;

		return isSetSuccess;
	}

	/**
	 * Save-button handler: saves, and closes the screen once the service reports success.
	 */
	@Override
	public void doSaveRm(View view) {
		doSaveData(new UmengActivity.CallBack() {
			
			@Override
			public void callBack() {
				finish();
			}
		});
	}

	/**
	 * Replaces each snapshot with a clone of the current record when the two differ, so
	 * checkChange finds no change afterwards until the next edit.
	 */
	@Override
	public void cloneObject() {
		if(!basicInfo.equals(oldBasicInfo)) {
			oldBasicInfo = (BasicInfo) basicInfo.clone();
		}
		if(!contactInfo.equals(oldContactInfo)) {
			oldContactInfo = (ContactInfo) contactInfo.clone();
		}
	}

	/**
	 * Does nothing when setData's validation fails. Otherwise it calls the parent's doSaveData,
	 * then sends both records as JSON, with the account and seeker ids, to UpMyInfo on a worker
	 * thread. A reply of "1" shows success and then runs the callback on the UI thread. A reply of
	 * "-2" reports that the email is taken, and any other reply is shown as a network error. An
	 * exception only dismisses progressUtil and logs the error.
	 */
	@Override
	public void doSaveData(final UmengActivity.CallBack callBack) {
		
		if (setData("")) {
			super.doSaveData(callBack);
			
			new Thread() {

				@SuppressWarnings("deprecation")
				public void run() {
					try {
						Looper.prepare();

						List<NameValuePair> params = new ArrayList<NameValuePair>();
						
						params.add(new BasicNameValuePair("basicInfoData",
								Hr1288Application.gson.toJson(basicInfo)));
						params.add(new BasicNameValuePair("contractInfoData",
								Hr1288Application.gson.toJson(contactInfo)));
						params.add(new BasicNameValuePair("AccountGuid",
								Hr1288Application.userid));
						params.add(new BasicNameValuePair("JobSeekerID",
								Hr1288Application.seekerid));

						Log.d("basicInfoData-------------------",basicInfo.toString() );
						
						String datas = Caller
								.doSoap(BasicInfoActivity.this, params, "Resume.asmx",
										"UpMyInfo");

						// Dismissed before the reply is examined, so every reply, good or bad,
						// clears the progress display.
						progressUtil.dismiss();

						// The callback runs only on "1", so after "-2" the screen stays open and
						// the email can be changed.
						if ("1".equals(datas)) {
							runOnUiThread(new Runnable() {

								@Override
								public void run() {
									ToastUtil
											.showOpSuccess(getApplicationContext());
								}
							});
							
							runOnUiThread(new Runnable() {

								@Override
								public void run() {
									if(callBack != null)
									callBack.callBack();
								}
							});
							
						} else if("-2".equals(datas)){
							runOnUiThread(new Runnable() {

								@Override
								public void run() {
									ToastUtil
											.show(getApplicationContext(), "此邮箱已被占用");
								}
							});
						}else{
							runOnUiThread(new Runnable() {

								@Override
								public void run() {
									ToastUtil
											.showNetError(getApplicationContext());
								}
							});
						}
					} catch (Exception e) {
						progressUtil.dismiss();
						Log.e(getClass().getName(), e.toString());
					}
				}
			}.start();
		}
		
	}
	
	/**
	 * Opens the date dialog for whichever field was tapped, seeded with the current value from
	 * basicInfo. The string the callback receives is stored back into the matching basicInfo
	 * field.
	 */
	public void selectDate(View v){
		if(v.getId() == R.id.age){
			Utils.setDialogDate(this,basicInfo.Birthday,age,new com.hr1288.android.forhr.forjob.interfaces.CallBack() {
				
				@Override
				public void callBack(Object object) {
					basicInfo.Birthday = (String)object;
				}
			});
		}else if(v.getId() == R.id.jobTime){
			Utils.setDialogDate(this,basicInfo.FirstJobTime,jobTime,new com.hr1288.android.forhr.forjob.interfaces.CallBack() {
				
				@Override
				public void callBack(Object object) {
					basicInfo.FirstJobTime =(String) object;
					
					Log.d("参加工作时间:---", (String) object);
				}
			});
		}
		
	}
	
	/**
	 * Both level pickers open GraspLeval; only the request code tells onActivityResult whether the
	 * result is the computer level or the English level.
	 */
	public void setCompLeval(View view) {
		Intent intent = new Intent(this, GraspLeval.class);
		startActivityForResult(intent, comp_leval_req_code);
	}

	public void setEngLeval(View view) {
		Intent intent = new Intent(this, GraspLeval.class);
		startActivityForResult(intent, eng_leval_req_code);
	}

	public void setLocation(View view) {
		Intent intent = new Intent(this, SelectSingleJobArea.class);

		startActivityForResult(intent, location_req_code);
	}

	/**
	 * Each request code maps the returned CodeInfo onto one basicInfo field and its label.
	 * resultCode is never checked; a result with no intent or no CodeInfo extra, such as a
	 * cancelled picker, leaves both unchanged. The location picker uses the extra key "codeInfo",
	 * and the others use "CodableInfo".
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 当 requestCode 为 location_req_code 时，表示从 SelectSingleJobArea 返回的数据
		// 所要处理的数据为 返回的地址
		if (requestCode == location_req_code && data != null) {
			CodeInfo codeInfo = (CodeInfo) data
					.getSerializableExtra("codeInfo");
			if (codeInfo != null) {
				basicInfo.CurrentLocation = codeInfo;
				// The label drops a pair of full-width spaces from the location name, while the
				// stored CodeInfo keeps its name as returned.
				location_area_text.setText(codeInfo.getCN().replace("　　", ""));
			}
		}
		if (requestCode == eng_leval_req_code && data != null) {
			CodeInfo codableInfo = (CodeInfo) data
					.getSerializableExtra("CodableInfo");
			
			if (codableInfo != null) {
				basicInfo.EnglishLevel = codableInfo;
				eng_leval.setText(codableInfo.CN);
			}
		}
		if (requestCode == comp_leval_req_code && data != null) {
			CodeInfo codableInfo = (CodeInfo) data
					.getSerializableExtra("CodableInfo");
			if (codableInfo != null) {
				basicInfo.ComputerLevel = codableInfo;
				comp_leval.setText(codableInfo.CN);
			}
		}
		
		if (requestCode == select_degree_req_code && data != null) {
			CodeInfo codableInfo = (CodeInfo) data
					.getSerializableExtra("CodableInfo");
			Log.d("codeinfo:", String.valueOf(codableInfo));
			if (codableInfo != null) {
				basicInfo.EducationLevel = codableInfo;
				degree_name.setText(codableInfo.CN);
			}
		}
		
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * Opens SelectDegree; the chosen level comes back through onActivityResult under
	 * select_degree_req_code.
	 */
	public void setDegree(View view){
		Intent intent = new Intent(this,SelectDegree.class);
		startActivityForResult(intent, select_degree_req_code);
	}

}

/*
 * Collects feedback text and an optional age and gender from two spinners, then sends them with
 * the device model to the "FeedBack" SOAP method on a worker thread. Each spinner's listener keeps
 * the age or gender field current, and picking the placeholder entry maps it back to "无".
 * submitFeed reads those fields when the button fires. A reply of "1" clears the text box and
 * thanks the user; null, "0" or "-1" shows a failure toast; any other reply shows nothing.
 */
package com.hr1288.android.forhr.forjob.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.hr1288.android.forhr.Hr1288Application;
import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forjob.util.Caller;
import com.hr1288.android.forhr.forhr.util.ProgressUtil;
import com.hr1288.android.forhr.forhr.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class FeedBack extends UmengActivity{
	
	/**
	 * Both start as "无", so the message always has a value even if a listener never fires.
	 */
	String age="无",gender="无";
	EditText fb_content;
	Spinner age_spinner,gender_spinner;
	ProgressUtil progressUtil;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.forjob_feedback);

		progressUtil=new ProgressUtil(this);		
		
		age_spinner=(Spinner)findViewById(R.id.age_spinner);
		gender_spinner=(Spinner)findViewById(R.id.gender_spinner);
		fb_content=(EditText)findViewById(R.id.fb_content);
		
		ArrayAdapter<CharSequence> adapter=
				ArrayAdapter.createFromResource(
						FeedBack.this, 
						R.array.ageList, 
						android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		age_spinner.setAdapter(adapter);
		
		age_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// The view is cast to TextView because simple_spinner_item is a plain TextView
				// layout; the choice is matched by its label, not by its position.
				TextView tv=(TextView)view;
				String str=tv.getText().toString();
				// "年龄" is the placeholder entry, so selecting it counts as no age given.
				if("年龄".equals(str)){
					age="无";
				}else{
					age=str;
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		
		// The adapter variable is reused for the gender list; each spinner still keeps its own
		// adapter object.
		adapter=ArrayAdapter.createFromResource(
						FeedBack.this, 
						R.array.genderList, 
						android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		gender_spinner.setAdapter(adapter);
		
		gender_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				TextView tv=(TextView)view;
				String str=tv.getText().toString();
				if("性别".equals(str)){
					gender="无";
				}else{
					gender=str;
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		
	}

	public void submitFeed(View v) {
		String content=fb_content.getText().toString().trim();
		// The text is trimmed first, so input that is only whitespace is also rejected.
		if("".equals(content)){
			ToastUtil.show(this.getApplicationContext(), "反馈内容不能为空");
		}else{
			String phoneModel=Build.MODEL;//手机型号
			// With no choices made the message reads "年龄:无,性别:无,机型:" followed by the model, then
			// ",反馈内容:" and the text.
			final String fcontent="年龄:"+age+",性别:"+gender
						+",机型:"+phoneModel+",反馈内容:"+content;
			Log.d(this.getClass().getName(), fcontent);
			progressUtil.showSend();
			Thread tt=new Thread(){
				@Override
				public void run() {
					try{
						Looper.prepare();
						List<NameValuePair> params=new ArrayList<NameValuePair>();
						params.add(new BasicNameValuePair("jobseekerID", Hr1288Application.seekerid));		
						params.add(new BasicNameValuePair("msg", fcontent));
						String data=Caller.doSoap(
								FeedBack.this, 
								params, 
								"Account.asmx", 
								"FeedBack");
						// Dismissed before the reply is checked, so the indicator closes for
						// success and for failure alike.
						progressUtil.dismiss();
						if(data==null||"0".equals(data)||"-1".equals(data)){//发送失败
							runOnUiThread(new Runnable(){
								@Override
								public void run() {
									ToastUtil.show(FeedBack.this.getApplicationContext(), 
											"操作失败，请稍候从重试");
								}
							});
						}else if("1".equals(data)){//发送成功
							runOnUiThread(new Runnable(){
								@Override
								public void run() {
									// The box is cleared only on success, so after a failed send
									// the text is still there to retry.
									fb_content.setText("");
									ToastUtil.show(FeedBack.this.getApplicationContext(), 
											"感谢您提的宝贵意见");	
								}
							});
						}
					}catch(Exception e){
						Log.e(this.getClass().getName(), e.toString());
					}
				};
			};
			tt.start();
		}
	}
	
	public void goBack(View v){
		this.finish();
	}
}

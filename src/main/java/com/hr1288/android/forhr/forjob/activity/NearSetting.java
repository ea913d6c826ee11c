/*
 * Collects a job keyword and a search radius, then hands them back to the calling activity as a
 * result. Clicking the button wired to doTip calls seach, which checks that the radius is filled
 * in first and the keyword second, and shows a toast for the first empty field. Only when both are
 * present does it set result code 20 with extras "radius" (int) and "jobName", then finish.
 */
package com.hr1288.android.forhr.forjob.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forjob.util.Utils;

public class NearSetting extends Activity
{
	LayoutInflater inflater;
	private Button sButton;
	EditText seachTV, radiusTV;
	private String jobName, _radius;
	private int radius;

	public void doTip(View v)
	{

		seach();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forjob_nearsetting);
		inflater = LayoutInflater.from(this);
		TextView tView = (TextView) this.findViewById(R.id.tab_title);
		// The title text comes from a string resource, not from a literal as in the button label.
		tView.setText(R.string.com_detail_text);

		inflater.inflate(R.layout.back_view, (ViewGroup) this.findViewById(R.id.tab_title_left));
		Utils.goBack(this.getWindow().getDecorView(), new UmengActivity.GoBack()
		{
			@Override
			public void goBack()
			{
				finish();
			}
		});

		inflater.inflate(R.layout.forjob_warm_tip_banner, (ViewGroup) this.findViewById(R.id.tab_title_right));
		sButton = (Button) this.findViewById(R.id.shaixuan_broadcast_btn);
		sButton.setText("搜索");

		seachTV = (EditText) this.findViewById(R.id.search_keyword);
		radiusTV = (EditText) this.findViewById(R.id.raduis);

	}

	private void seach()
	{
		jobName = seachTV.getText().toString().trim();
		_radius = radiusTV.getText().toString().trim();
		if(_radius.equals("") || ("" == _radius))
		{//半径不能为空制
			Toast.makeText(this, "请输入半径", Toast.LENGTH_LONG).show();
		}
		else
		{
			// At this point the radius text is non-empty, and it is parsed as a base-10 int.
			radius = Integer.parseInt(_radius);//解析半径
			if(jobName.equals("") || ("" == jobName))
			{//职位名称不能为空制
				Toast.makeText(this, "请输入职位名称", Toast.LENGTH_LONG).show();
			}
			else
			{
				//返回传值
				Intent data = new Intent();
				data.putExtra("radius", radius);//半径
				data.putExtra("jobName", jobName);//职位名称
				// The caller tells this reply apart by code 20 and reads the "radius" and
				// "jobName" extras; the activity closes only on this path.
				setResult(20, data);
				finish();
			}
		}
	}
}

/*
 * Shows four step images. Tapping one sets the host activity's title for that step and switches to
 * a fragment index through goFragment, with steps one to four mapping to indexes 5, 1, 3 and 2.
 */
package com.hr1288.android.forhr.forhr.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forhr.activity.MainActivity;

@SuppressLint("ValidFragment")
public class FourTip extends Fragment implements View.OnClickListener {
	/**
	 * Static, so the last chosen index is shared across instances; each click overwrites it before
	 * calling goFragment.
	 */
	private static int location = 0;
	View view = null;
	MainActivity mActivity;
	ImageView tip_01, tip_02,tip_03,tip_04;

	/**
	 * The host comes in through this constructor rather than getActivity(); the lint suppression
	 * above covers this non-default constructor.
	 */
	public FourTip(MainActivity c) {
		mActivity = c;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.hr_fourt_tip, null);

		tip_01 = (ImageView) view.findViewById(R.id.tip_01);
		tip_02 = (ImageView) view.findViewById(R.id.tip_02);
		tip_03 = (ImageView) view.findViewById(R.id.tip_03);
		tip_04 = (ImageView) view.findViewById(R.id.tip_04);
		tip_01.setOnClickListener(this);
		tip_02.setOnClickListener(this);
		tip_03.setOnClickListener(this);
		tip_04.setOnClickListener(this);
		return view;
	}

	@Override
	public void onClick(View v) {
		// 每一步跳转到对应的页面
		switch (v.getId()) {

		case R.id.tip_01: {
			mActivity.setTitle("招聘第一步");
			location = 5;
			mActivity.goFragment(location);

			break;
		}
		case R.id.tip_02: {
			mActivity.setTitle("招聘第二步");
			location=1;
			mActivity.goFragment(location);
			break;

		}
		case R.id.tip_03: {
			mActivity.setTitle("招聘第三步");
			location=3;
			mActivity.goFragment(location);

			break;

		}
		case R.id.tip_04: {
			mActivity.setTitle("招聘第四步");
			location=2;
			mActivity.goFragment(location);
			break;

		}
		default:
			break;
		}
	}
}

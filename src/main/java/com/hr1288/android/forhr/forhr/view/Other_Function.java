/*
 * Menu fragment with two buttons, both handled by this fragment's onClick. One button asks the
 * host activity to put its QR fragment in the content area. The other starts the scanner activity.
 */
package com.hr1288.android.forhr.forhr.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forhr.activity.MainActivity;
import com.hr1288.android.forhr.forjob.activity.CaptureActivity;

/**
 * 其他功能: shows the company's QR code, or opens the QR scanner.
 */
public class Other_Function extends Fragment implements View.OnClickListener {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.hr_other, container, false);
		view.findViewById(R.id.create_btn).setOnClickListener(this);
		view.findViewById(R.id.qrread_btn).setOnClickListener(this);
		return view;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The cast means this fragment only works inside the employer-side MainActivity, whose
		// createQR fragment is handed to addFragmentToCotent to be shown.
		case R.id.create_btn:
			MainActivity mainActivity = (MainActivity) getActivity();
			mainActivity.addFragmentToCotent(mainActivity.createQR);
			break;
		// The scanner is a separate activity and is started with no request code, so nothing comes
		// back to this fragment.
		case R.id.qrread_btn:
			startActivity(new Intent(getActivity(), CaptureActivity.class));
			break;
		}
	}
}

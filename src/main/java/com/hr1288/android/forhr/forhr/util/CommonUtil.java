package com.hr1288.android.forhr.forhr.util;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期、时间选择对话框. Each opens at the given text (today or now when it cannot be read) and on OK
 * hands the picked value to the callback as a String on the UI thread.
 */
public class CommonUtil {

	/**
	 * 选择日期, returned as "yyyy-MM-dd". Text such as "yyyy-MM-dd HH:mm:ss" is read by its date part.
	 */
	public static void showDatePickerDialog(Activity activity, String current, final CallBack callBack) {
		Calendar c = parse(current, "yyyy-MM-dd");
		new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int month, int day) {
				callBack.callBack(null, String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day));
			}
		}, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
	}

	/**
	 * 选择时间, returned as "HH:mm".
	 */
	public static void showTimePickerDialog(Activity activity, String current, final CallBack callBack) {
		Calendar c = parse(current, "HH:mm");
		new TimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
			@Override
			public void onTimeSet(TimePicker view, int hour, int minute) {
				callBack.callBack(null, String.format(Locale.US, "%02d:%02d", hour, minute));
			}
		}, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show();
	}

	private static Calendar parse(String text, String pattern) {
		Calendar c = Calendar.getInstance();
		try {
			c.setTime(new SimpleDateFormat(pattern, Locale.US).parse(text));
		} catch (Exception e) {
			// 无法解析时用当前日期时间
		}
		return c;
	}
}

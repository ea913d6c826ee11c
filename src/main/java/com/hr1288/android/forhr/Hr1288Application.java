/*
 * Holds process-wide static state that other screens read and write: a shared Gson instance, four
 * left/right slide animations and the login and session fields. onCreate replaces the Gson and
 * loads the animations, so the animation fields stay null until the application has been created.
 * delRes clears the login state on logout.
 */
package com.hr1288.android.forhr;

import android.app.Application;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.google.gson.Gson;

public class Hr1288Application extends Application {

	public static Gson gson = new Gson();
	public static Animation leftInAnimation;
	public static Animation leftOutAnimation;
	public static Animation rightInAnimation;
	public static Animation rightOutAnimation;
	
	public static String username = "";
	public static String password = "";
	public static int screen_width = 480;
	public static int screen_height = 800;
	public static  boolean isLogon = false;
	public static String myemail = "";
	public static String myname = "";
	public static String mypsw = "";
	public static String userid = "";
	public static String seekerid = "0";
	public static Boolean needUpdata = false;
	public static String updataMsg = "";
	public static String updataUrl = "";
	
	@Override
	public void onCreate() {
		super.onCreate();

		gson = new Gson();
		leftOutAnimation = AnimationUtils.loadAnimation(this, R.anim.push_left_out);
		leftInAnimation = AnimationUtils.loadAnimation(this, R.anim.push_left_in);
		rightOutAnimation = AnimationUtils.loadAnimation(this, R.anim.push_right_out);
		rightInAnimation = AnimationUtils.loadAnimation(this, R.anim.push_right_in);
	}
	
	@Override
	public void onTerminate() {
		
		super.onTerminate();
	}
	/**
	 * 删除资源
	 */
	public static void delRes() {
		// Login fields become null here, not the "" they start with, so code reading them after
		// logout must handle null; username, password and seekerid are left unchanged.
		isLogon = false;
		myemail = null;
		mypsw = null;
		userid = null;
		myname = null;
	}
}

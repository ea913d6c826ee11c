package com.hr1288.android.forhr.forhr.activity;

import android.app.Activity;

/**
 * Base of the employer-side screens.
 */
public class BaseActivity extends Activity {
}

/*
 * Activity that runs only UmengActivity's creation and sets no layout.
 */
package com.hr1288.android.forhr.forjob.activity;

import android.os.Bundle;

public class UpdatePassword extends UmengActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);  
    }
}

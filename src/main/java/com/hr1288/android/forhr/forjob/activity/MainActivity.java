/*
 * Builds a five-tab screen in a TabActivity, each tab launching its own activity and tagged with
 * the same string resource as its indicator. A RadioGroup switches tabs by mapping four radio ids
 * to those tags; any other checked id leaves the current tab as it is. The launch intent chooses
 * the starting tab by its "cur_tab" tag and checks the radio button at "cur_index", so callers
 * must pass a matching pair.
 */
package com.hr1288.android.forhr.forjob.activity;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;

import com.hr1288.android.forhr.R;

public class MainActivity extends TabActivity {

    private TabHost tabHost;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.forjob_main);


        // Each tab's tag equals its indicator text, so setCurrentTabByTag calls must use these
        // same resource strings.
        tabHost = getTabHost();
        Intent intent;
        TabHost.TabSpec spec;

        intent = new Intent().setClass(this, JobSearchActivity.class);
        spec = tabHost.newTabSpec(getString(R.string.job_search)).setIndicator(getString(R.string.job_search)).setContent(intent);
        tabHost.addTab(spec);
        
        intent = new Intent().setClass(this, LocaleEmployHome.class);
        spec = tabHost.newTabSpec(getString(R.string.main_tab1)).setIndicator(getString(R.string.main_tab1)).setContent(intent);
        tabHost.addTab(spec);
      

        intent = new Intent().setClass(this, MyXingdaActivity.class);
        spec = tabHost.newTabSpec(getString(R.string.main_tab3)).setIndicator(getString(R.string.main_tab3)).setContent(intent);
        tabHost.addTab(spec);



        intent = new Intent().setClass(this, JobGuideActivity.class);
        spec = tabHost.newTabSpec(getString(R.string.main_tab4)).setIndicator(getString(R.string.main_tab4)).setContent(intent);
        tabHost.addTab(spec);

        intent = new Intent().setClass(this, MoreActivity.class);
        spec = tabHost.newTabSpec(getString(R.string.main_tab5)).setIndicator(getString(R.string.main_tab5)).setContent(intent);
        tabHost.addTab(spec);


        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.main_tab_group);

        Intent launchIntent = getIntent();
        String curTab = launchIntent.getStringExtra("cur_tab");
        tabHost.setCurrentTabByTag(curTab);
        // The index counts child views of the radio group, defaulting to 0 for the first button.
        int cur_index = launchIntent.getIntExtra("cur_index", 0);
        RadioButton radioButton = (RadioButton) radioGroup.getChildAt(cur_index);
        // The button is checked before the listener is attached, so this initial check does not
        // switch tabs again.
        radioButton.setChecked(true);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.main_tab_myExam:
                        tabHost.setCurrentTabByTag(getString(R.string.job_search));
                        break;


                    case R.id.main_tab_message:
                        tabHost.setCurrentTabByTag(getString(R.string.main_tab3));
                        break;

                    case R.id.main_tab_settings:
                        tabHost.setCurrentTabByTag(getString(R.string.main_tab4));
                        break;
                    case R.id.main_tab_test:
                        tabHost.setCurrentTabByTag(getString(R.string.main_tab5));
                        break;
                }
            }

        });
    }

}

/*
 * Menu screen for the entrepreneurship service, built from four clickable tiles. onClick sends wv1
 * and wv2 to EntrepreneurshipActivity, each with its own page URL. wv3 opens PlayVideoActivity,
 * and wv4 opens JobGuideActivity tagged with where it came from. The back key asks before quitting
 * the whole app, while the title-bar back control returns to MainActivity. WView and tip(View)
 * have the public (View) signature that a layout's onClick attribute requires.
 */
package com.hr1288.android.forhr.entrepreneurship;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hr1288.android.forhr.MainActivity;
import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forhr.util.ToastUtil;
import com.hr1288.android.forhr.forjob.activity.JobGuideActivity;
import com.hr1288.android.forhr.forjob.activity.UmengActivity;
import com.hr1288.android.forhr.forjob.util.Utils;

/**
 * 创业服务页面
 */

public class EntrepreneurshipMain extends UmengActivity implements View.OnClickListener{
	private RelativeLayout wv1,wv2,wv3,wv4;
	LayoutInflater inflater;
    /**
     * Shared by every tile click; it only ever holds the most recently started intent.
     */
    private Intent intent;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ntrepreneurship_main);
		TextView title=(TextView) findViewById(R.id.tab_title);
        title.setText("创业服务");
        inflater=LayoutInflater.from(this);
		inflater.inflate(R.layout.back_view, (ViewGroup)findViewById(R.id.tab_title_left));
		Utils.goBack(getWindow().getDecorView(), new UmengActivity.GoBack() {
			
			@Override
			public void goBack() {
				Intent intent=new Intent(EntrepreneurshipMain.this,MainActivity.class);
				startActivity(intent);
				finish();
			}
		});
	 // The four tiles are looked up after setContentView and all dispatch to this activity's
	 // onClick, which tells them apart by view id.
	 wv1=(RelativeLayout) findViewById(R.id.wv1);
     wv2=(RelativeLayout) findViewById(R.id.wv2);
     wv3=(RelativeLayout) findViewById(R.id.wv3);
     wv4=(RelativeLayout) findViewById(R.id.wv4);
	 wv1.setOnClickListener(this);
	 wv2.setOnClickListener(this);
	 wv3.setOnClickListener(this);
	 wv4.setOnClickListener(this); 
   }

	/**
	 * Starts EntrepreneurshipActivity with no "url" extra, so that screen falls back to its
	 * default page.
	 */
	public void WView(View view) {
		Intent intent = new Intent(this, EntrepreneurshipActivity.class);
		startActivity(intent);
	}

	/**
	 * Shows the toast from ToastUtil.showDevelopment, unlike the no-argument tip(), which shows a
	 * dialog.
	 */
	public void tip(View view) {
		ToastUtil.showDevelopment(this);
	}
	
	
	 @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
	    	// The back key is always consumed here: it only shows the confirmation dialog, so the
	    	// screen never closes on back without an answer.
	    	if(keyCode == KeyEvent.KEYCODE_BACK) {
	    		AlertDialog.Builder builder=new AlertDialog.Builder(this);
		    	
		    	builder.setIcon(android.R.drawable.ic_dialog_info).setTitle(R.string.dlog_tip_title_text).setMessage(R.string.ask_quit_text)
				   .setPositiveButton(R.string.ok_text,new DialogInterface.OnClickListener(){
	                    public void onClick(DialogInterface dialog, int id) {
	                    	
	                    	// finish alone would close only this screen; System.exit(0) then ends
	                    	// the whole process.
	                    	EntrepreneurshipMain.this.finish();
	                    	System.exit(0);
	                    }
	              })
	              .setNegativeButton(R.string.cancel_text, new DialogInterface.OnClickListener() {
	                   public void onClick(DialogInterface dialog, int id) {
	               	
	    	              // Cancel only dismisses the dialog and keeps the user on this screen.
	    	              dialog.cancel();
	                       
	                    }
	              });
		    	AlertDialog alert=builder.create();
		    	alert.show();
		    	
		    	return true;
	    	} else {
	    		return super.onKeyDown(keyCode, event);
	    	}
	    }

	@Override
	public void onClick(View v) {
		// Any view id other than the four tiles falls to default and does nothing.
		switch (v.getId()) {
		case R.id.wv1:
			 intent = new Intent(EntrepreneurshipMain.this, EntrepreneurshipActivity.class);
			 intent.putExtra("url", "http://www.recruit-portal.example/BaoAn/Chuangye/index.html");
			 startActivity(intent);
			break;
		case R.id.wv2:
			 intent = new Intent(EntrepreneurshipMain.this, EntrepreneurshipActivity.class);
			 intent.putExtra("url", "http://www.recruit-portal.example/BaoAn/SYBexpert.aspx");
			 startActivity(intent);
			break;
		case R.id.wv3:
			 // The video screen gets no extras.
			 intent = new Intent(EntrepreneurshipMain.this, PlayVideoActivity.class);
			 startActivity(intent);
			break;
		case R.id.wv4:
			 intent = new Intent(EntrepreneurshipMain.this, JobGuideActivity.class);
			 // Passes "from" = "Entrepreneurship" to JobGuideActivity.
			 intent.putExtra("from", "Entrepreneurship");
			 startActivity(intent);
			break;
		default:
			break;
		}
		
	}
	
	/**
	 * A no-argument overload of tip(View) that shows a dialog with only an OK button, which just
	 * dismisses it.
	 */
	private void tip() {
		AlertDialog.Builder builder=new AlertDialog.Builder(EntrepreneurshipMain.this);
    	
    	builder.setIcon(android.R.drawable.ic_dialog_info).setTitle(R.string.dlog_tip_title_text).setMessage("努力开发中......")
		   .setPositiveButton(R.string.ok_text,new DialogInterface.OnClickListener(){
            public void onClick(DialogInterface dialog, int id) {
            	
            	dialog.cancel();
            }
      });
    	AlertDialog alert=builder.create();
    	alert.show();
    }
}

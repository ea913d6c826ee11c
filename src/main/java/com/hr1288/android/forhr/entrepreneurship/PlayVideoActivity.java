/*
 * Shows one full-screen video streamed from a fixed web address, with the platform's play, pause
 * and seek controls.
 */
package com.hr1288.android.forhr.entrepreneurship;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.hr1288.android.forhr.R;

/**
 * Plays the entrepreneurship video.
 */
public class PlayVideoActivity extends Activity {

	private static final String VIDEO_URL = "http://www.recruit-portal.example/BaoAn/video/chuangye.mp4";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.play_video);
		// The MediaController gives the user play, pause and seek, and the address is set before
		// start() so playback begins as soon as enough of the stream has loaded.
		VideoView video = (VideoView) findViewById(R.id.video_view);
		video.setMediaController(new MediaController(this));
		video.setVideoURI(Uri.parse(VIDEO_URL));
		video.start();
	}
}

/*
 * Full-screen activity that plays the video path given in the "video_name" extra, then opens
 * RealFootball and clears GLMediaPlayer.VideoLogoPlaying when the video ends or Skip is pressed.
 * Window focus drives pausing: losing focus saves the position into
 * GLMediaPlayer.m_CurrentPosition, and regaining it rebuilds the layout and resumes from that
 * position. Static mVideoView, isPausing and flagButton carry this state between callbacks. A tap
 * toggles the overlay buttons for seeking, play, pause, stop and skip.
 */
package com.solsatra.android.GAND.GloftRFHP;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageButton;
import android.widget.VideoView;

public class MyVideoView extends Activity {

	private static final String TAG = "MyVideoView";

	/**
	 * Null means no playback is bound; playVideo() then reloads the path, and Skip does nothing.
	 */
	private static VideoView mVideoView;
	private static boolean isPausing = false;
	/**
	 * True means the next tap shows the buttons, false means it hides them.
	 */
	private static boolean flagButton = true;

	private ImageButton mBackWard, mPlay, mPause, mForward, mStop, mSkip;

	private String introVideo;
	/**
	 * Defaults to true when the extra is missing, so the buttons never appear.
	 */
	private boolean isHidebutton;

	/**
	 * Must run after setContentView, because it looks up the buttons in the current layout and
	 * attaches their listeners.
	 */
	private void InitButton() {

		mBackWard = (ImageButton) findViewById(R.id.backward);
		mPlay = (ImageButton) findViewById(R.id.play);
		mPause = (ImageButton) findViewById(R.id.pause);
		mForward = (ImageButton) findViewById(R.id.forward);
		mStop = (ImageButton) findViewById(R.id.stop);
		mSkip = (ImageButton) findViewById(R.id.skip);

		// Buttons start hidden; a tap shows them unless the video's buttons are to be hidden.
		HideButton();

		mBackWard.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mVideoView != null) {
					// Seeks 15000 ms back, e.g. from 40000 ms to 25000 ms.
					if (mVideoView.canSeekBackward())
						mVideoView.seekTo(mVideoView.getCurrentPosition()
								- 15 * 1000);
				}
			}
		});

		mPlay.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				playVideo();
			}
		});

		mPause.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mVideoView != null)
					mVideoView.pause();
			}
		});

		mForward.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mVideoView != null) {
					if (mVideoView.canSeekForward()) {
						mVideoView.seekTo(mVideoView.getCurrentPosition() + 15
								* 1000);
					}
				}
			}
		});

		mStop.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mVideoView != null) {
					// Stopping and nulling the view makes a later Play reload the path from the
					// start.
					mVideoView.stopPlayback();
					mVideoView = null;
				}
			}
		});

		mSkip.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mVideoView != null) {
					Intent i = new Intent(MyVideoView.this,
							RealFootball.class);
					GLMediaPlayer.VideoLogoPlaying = false;
					startActivity(i);
					MyVideoView.this.finish();
				}
			}
		});

	}

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN | LayoutParams.FLAG_KEEP_SCREEN_ON,
				LayoutParams.FLAG_FULLSCREEN | LayoutParams.FLAG_KEEP_SCREEN_ON);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.videoview);

		InitButton();
		introVideo = getIntent().getStringExtra("video_name");
		isHidebutton = getIntent().getBooleanExtra("isHideButton", true);
		getIntent().removeExtra("video_name");
		getIntent().removeExtra("isHideButton");
		// onCreate runs on the UI thread, so this Runnable runs at once.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// A positive value is a position saved by VideoPause; playVideo(int) seeks there
				// and then resets it to 0.
				if (GLMediaPlayer.m_CurrentPosition > 0) {
					playVideo(GLMediaPlayer.m_CurrentPosition);
				} else {
					playVideo();
				}
			}
		});

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		System.out
				.println("ONPAUSE-------------------------------------------------");
		super.onPause();

	}

	private void VideoPause() {
		if (mVideoView != null) {
			// Saves the position into the shared GLMediaPlayer field and pauses the video; focus
			// coming back resumes from that value.
			GLMediaPlayer.m_CurrentPosition = mVideoView.getCurrentPosition();
			// Marks that onWindowFocusChanged(true) must rebuild and resume playback.
			isPausing = true;
			mVideoView.pause();
			mVideoView = null;
			System.out
					.println("--------------- VIDEO PAUSE-------------------------------------------------");
		}
	}

	@Override
	protected void onResume() {
		System.out
				.println("ONRESUME-------------------------------------------------");
		super.onResume();
	}

	@Override
	protected void onRestart() {
		System.out
				.println("ONRESTART-------------------------------------------------");
		super.onRestart();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumes every key except volume, camera and back, so back still finishes the activity
		// by default.
		if (keyCode != KeyEvent.KEYCODE_VOLUME_UP
				&& keyCode != KeyEvent.KEYCODE_VOLUME_DOWN
				&& keyCode != KeyEvent.KEYCODE_CAMERA
				&& keyCode != KeyEvent.KEYCODE_BACK)
			return true;
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_VOLUME_UP
				&& keyCode != KeyEvent.KEYCODE_VOLUME_DOWN
				&& keyCode != KeyEvent.KEYCODE_CAMERA
				&& keyCode != KeyEvent.KEYCODE_BACK)
			return true;
		return super.onKeyUp(keyCode, event);
	}

	private void VideoResume() {
		System.out
				.println("--VIDEORESUME-------------------------------------------------");
		// Only true after VideoPause found a bound view, so the focus gain that follows onCreate
		// does not start a second playback.
		if (isPausing == true) {
			System.out.println("----------- DZOOOOO");
			// Re-inflating the layout creates a new VideoView and new buttons, so InitButton must
			// bind them again.
			setContentView(R.layout.videoview);
			InitButton();
			if (GLMediaPlayer.m_CurrentPosition > 0) {
				System.out
						.println("-------- DZOOOOO IF GLMediaPlayer.m_CurrentPosition > 0 ");
				playVideo(GLMediaPlayer.m_CurrentPosition);
			} else {
				System.out
						.println("--------- KHONG DZOOOOO IF GLMediaPlayer.m_CurrentPosition > 0 ");
				playVideo();
			}
			isPausing = false;
		}
	}

	@Override
	protected void onStop() {
		System.out
				.println("ONSTOP-------------------------------------------------");
		super.onStop();
		mVideoView = null;
	}

	/**
	 * Always binds the view again and sets the path, then starts and seeks. A saved 42000 becomes
	 * seekTo(42000) and m_CurrentPosition is set back to 0.
	 */
	private void playVideo(int m_Seek) {
		try {
			System.out
					.println("------------------ PLAY VIDEO m_Seek");

			isPausing = false;

			mVideoView = (VideoView) findViewById(R.id.surface_view);

			mVideoView
					.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

						@Override
						public void onCompletion(MediaPlayer mp) {
							Intent i = new Intent(
									MyVideoView.this,
									RealFootball.class);
							GLMediaPlayer.VideoLogoPlaying = false;
							startActivity(i);
							MyVideoView.this.finish();
						}
					});

			mVideoView.setVideoPath(introVideo);

			mVideoView.start();
			mVideoView.requestFocus();
			mVideoView.seekTo(m_Seek);
			// Cleared so that a later start without a saved position does not reuse this one.
			GLMediaPlayer.m_CurrentPosition = 0;

		} catch (Exception e) {
			Log.e(TAG, "error: " + e.getMessage(), e);
			if (mVideoView != null) {
				mVideoView.stopPlayback();
			}
		}
	}

	private void playVideo() {
		try {
			System.out.println("------------------ PLAY VIDEO");

			isPausing = false;
			// A bound view was paused in place by the Pause button, so start resumes it without
			// reloading.
			if (mVideoView != null) {
				mVideoView.start();
				mVideoView.requestFocus();
			} else {

				// Reached on the first play, after Stop, or after a focus loss with no saved
				// position; each of these loads the video from the start.
				mVideoView = (VideoView) findViewById(R.id.surface_view);

				mVideoView
						.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

							@Override
							public void onCompletion(MediaPlayer mp) {
								Intent i = new Intent(
										MyVideoView.this,
										RealFootball.class);
								GLMediaPlayer.VideoLogoPlaying = false;
								startActivity(i);
								MyVideoView.this.finish();
							}
						});

				mVideoView.setVideoPath(introVideo);
				GLMediaPlayer.m_CurrentPosition = 0;

				mVideoView.start();
				mVideoView.requestFocus();
			}

		} catch (Exception e) {
			Log.e(TAG, "error: " + e.getMessage(), e);
			if (mVideoView != null) {
				mVideoView.stopPlayback();
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only ACTION_DOWN toggles the buttons, and returning true consumes every touch event.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (flagButton) {
				ShowButton();
				flagButton = false;
			} else {
				HideButton();
				flagButton = true;
			}
		}
		return true;

	}

	public void HideButton() {
		mBackWard.setVisibility(View.GONE);
		mPlay.setVisibility(View.GONE);
		mPause.setVisibility(View.GONE);
		mForward.setVisibility(View.GONE);
		mStop.setVisibility(View.GONE);
		mSkip.setVisibility(View.GONE);
	}

	public void ShowButton() {
		// With isHidebutton set, flagButton still flips on each tap, so taps alternate between
		// doing nothing here and calling HideButton.
		if (!isHidebutton) {
			mBackWard.setVisibility(View.VISIBLE);
			mPlay.setVisibility(View.VISIBLE);
			mPause.setVisibility(View.VISIBLE);
			mForward.setVisibility(View.VISIBLE);
			mStop.setVisibility(View.VISIBLE);
			mSkip.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// Focus loss pauses the video and keeps its position, and focus gain resumes it.
		if (hasFocus) {
			VideoResume();
		} else {
			VideoPause();
		}
	}
}

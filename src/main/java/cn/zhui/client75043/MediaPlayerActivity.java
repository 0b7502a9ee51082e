/*
 * Plays an audio or video stream from the "url" extra with a MediaPlayer that is prepared
 * asynchronously. Video is drawn on a SurfaceView, and play/pause, seek and close go to separate
 * listener classes. Those listeners, and MediaPreparedListener, reach the player, the views, the
 * single-thread scheduler and the main-thread handler through static getters. onDestroy shuts
 * these down before releasing the player.
 */
package cn.zhui.client75043;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.MediaCloseListener;
import unnamed.MediaPlayPauseListener;
import unnamed.MediaPreparedListener;
import unnamed.MediaSeekListener;

/**
 * 播放服务器上的音视频流（Intent的"url"）：播放/暂停、进度条、"已播/总长"的时间和关闭。
 */
public class MediaPlayerActivity extends Activity implements SurfaceHolder.Callback {
	private MediaPlayer player;
	private ImageView playButton;
	private View loadingView;
	private TextView timeView;
	private TextView titleView;
	private SeekBar seekBar;
	/**
	 * One background thread for scheduled work; shutdownNow in onDestroy stops it.
	 */
	private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
	/**
	 * Created while the activity is constructed on the main thread, so work posted to it can touch
	 * the views.
	 */
	private final Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.media_player);
		playButton = (ImageView) findViewById(R.id.media_play);
		loadingView = findViewById(R.id.media_loading);
		timeView = (TextView) findViewById(R.id.media_time);
		titleView = (TextView) findViewById(R.id.media_title);
		seekBar = (SeekBar) findViewById(R.id.media_seek);
		playButton.setOnClickListener(new MediaPlayPauseListener(this));
		seekBar.setOnSeekBarChangeListener(new MediaSeekListener(this));
		findViewById(R.id.media_close).setOnClickListener(new MediaCloseListener(this));
		((SurfaceView) findViewById(R.id.media_surface)).getHolder().addCallback(this);
		player = new MediaPlayer();
		// Set before prepareAsync so the prepared callback cannot be missed.
		player.setOnPreparedListener(new MediaPreparedListener(this));
		// A failure in setDataSource or prepareAsync shows the error message and closes the screen
		// instead of leaving an unprepared player.
		try {
			player.setDataSource(getIntent().getStringExtra("url"));
			player.prepareAsync();
		} catch (Exception e) {
			Toast.makeText(this, getString(R.string.internalerror) + ": " + e.getMessage(), Toast.LENGTH_LONG).show();
			finish();
		}
	}

	/** 视频画在SurfaceView上。 */
	public void surfaceCreated(SurfaceHolder holder) {
		// The display is attached only once the surface exists; the other two surface callbacks do
		// nothing.
		player.setDisplay(holder);
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
	}

	@Override
	protected void onDestroy() {
		// The scheduler and queued handler work are stopped first, so nothing already scheduled
		// reaches the player after release.
		scheduler.shutdownNow();
		handler.removeCallbacksAndMessages(null);
		player.release();
		super.onDestroy();
	}

	/** 毫秒数写成"分:秒"，如95000为"01:35"。 */
	public static String formatTime(int millis) {
		// Minutes are not wrapped at an hour. For example, 3725000 ms gives 3725000 / 60000 = 62
		// minutes and 3725 % 60 = 5 seconds, so "62:05".
		return String.format(Locale.US, "%02d:%02d", millis / 60000, millis / 1000 % 60);
	}

	public static MediaPlayer getPlayer(MediaPlayerActivity activity) {
		return activity.player;
	}

	public static ImageView getPlayButton(MediaPlayerActivity activity) {
		return activity.playButton;
	}

	public static View getLoadingView(MediaPlayerActivity activity) {
		return activity.loadingView;
	}

	public static TextView getTimeView(MediaPlayerActivity activity) {
		return activity.timeView;
	}

	public static TextView getTitleView(MediaPlayerActivity activity) {
		return activity.titleView;
	}

	public static SeekBar getSeekBar(MediaPlayerActivity activity) {
		return activity.seekBar;
	}

	public static ScheduledExecutorService getScheduler(MediaPlayerActivity activity) {
		return activity.scheduler;
	}

	public static Handler getHandler(MediaPlayerActivity activity) {
		return activity.handler;
	}
}

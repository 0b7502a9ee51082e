/*
 * Runs once the player has prepared its media. It hides the loading view, shows the time view,
 * sets a fixed title and starts playback.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import cn.zhui.client75043.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
	final MediaPlayerActivity activity;

	public MediaPreparedListener(final MediaPlayerActivity activity) {
		this.activity = activity;
	}

	public final void onPrepared(MediaPlayer mediaPlayer) {
		MediaPlayerActivity.getLoadingView(activity).setVisibility(View.GONE);
		MediaPlayerActivity.getTimeView(activity).setVisibility(View.VISIBLE);
		MediaPlayerActivity.getTitleView(activity).setText("film");
		mediaPlayer.start();
		// After that, a ProgressTimerTask fires every 1000 ms on the activity's scheduler,
		// starting after the first second. The task only posts work to the handler, so the
		// progress display is updated on the handler's thread.
		MediaPlayerActivity.getScheduler(activity).scheduleAtFixedRate(new ProgressTimerTask(this), 1000L, 1000L, TimeUnit.MILLISECONDS);
	}
}

/*
 * Refreshes the time label and seek bar from the MediaPlayer of the activity, which is reached
 * through the timer's listener. It does nothing while the player is not playing.
 */
package unnamed;

import android.widget.SeekBar;
import android.widget.TextView;

import cn.zhui.client75043.MediaPlayerActivity;

final class MediaProgressRunnable implements Runnable {
	private ProgressTimerTask timer;

	MediaProgressRunnable(final ProgressTimerTask timer) {
		this.timer = timer;
	}

	public final void run() {
		if (MediaPlayerActivity.getPlayer(timer.listener.activity).isPlaying()) {
			float position = MediaPlayerActivity.getPlayer(timer.listener.activity).getCurrentPosition();
			int i = MediaPlayerActivity.getPlayer(timer.listener.activity).getDuration();
			TextView timeView = MediaPlayerActivity.getTimeView(timer.listener.activity);
			String positionText = MediaPlayerActivity.formatTime((int) position);
			String timeText = positionText + " / "
					+ MediaPlayerActivity.formatTime(i);
			timeView.setText(timeText);
			// Float division gives the fraction played, which is then scaled to the seek bar's
			// max. For example, 30000 ms of 120000 with a max of 100 sets progress to 25.
			float progress = position / i;
			SeekBar seekBar = MediaPlayerActivity.getSeekBar(timer.listener.activity);
			progress *= MediaPlayerActivity.getSeekBar(timer.listener.activity).getMax();
			seekBar.setProgress((int) progress);
		}
	}
}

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
			float f1 = MediaPlayerActivity.getPlayer(timer.listener.activity).getCurrentPosition();
			int i = MediaPlayerActivity.getPlayer(timer.listener.activity).getDuration();
			TextView timeView = MediaPlayerActivity.getTimeView(timer.listener.activity);
			String str1 = MediaPlayerActivity.formatTime((int) f1);
			String str2 = str1 + " / "
					+ MediaPlayerActivity.formatTime(i);
			timeView.setText(str2);
			float f2 = f1 / i;
			SeekBar seekBar = MediaPlayerActivity.getSeekBar(timer.listener.activity);
			f2 *= MediaPlayerActivity.getSeekBar(timer.listener.activity).getMax();
			seekBar.setProgress((int) f2);
		}
	}
}

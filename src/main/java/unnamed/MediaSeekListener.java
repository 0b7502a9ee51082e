/*
 * Seeks the player when the user drags the seek bar.
 */
package unnamed;

import android.widget.SeekBar;

import cn.zhui.client75043.MediaPlayerActivity;

public final class MediaSeekListener implements
		SeekBar.OnSeekBarChangeListener {
	private MediaPlayerActivity activity;

	public MediaSeekListener(final MediaPlayerActivity activity) {
		this.activity = activity;
	}

	public final void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Progress changes made from code are ignored, so the setProgress call below does not
		// trigger another seek.
		if (fromUser) {
			// Scales the bar position to a time in the track. With a max of 100, progress of 25
			// and a duration of 200000 ms, d is 0.25 and the seek goes to 50000 ms.
			double d = progress * 1.0 / seekBar.getMax();
            int i = (int) (d * MediaPlayerActivity.getPlayer(activity).getDuration());
            MediaPlayerActivity.getPlayer(activity).seekTo(i);
            seekBar.setProgress(progress);
        }
	}

	public final void onStartTrackingTouch(SeekBar seekBar) {
	}

	public final void onStopTrackingTouch(SeekBar seekBar) {
	}
}

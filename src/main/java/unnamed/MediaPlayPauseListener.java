/*
 * Toggles playback on each click. If the player is playing, it pauses and shows the play icon;
 * otherwise it starts playback and shows the pause icon.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.MediaPlayerActivity;
import cn.zhui.client75043.R;

public final class MediaPlayPauseListener implements View.OnClickListener {
	private MediaPlayerActivity activity;

	public MediaPlayPauseListener(final MediaPlayerActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		// The icon is swapped before the player call so that it always shows the action the next
		// tap will take.
		if (MediaPlayerActivity.getPlayer(activity).isPlaying()) {
			MediaPlayerActivity.getPlayButton(activity).setImageResource(R.drawable.nm_button_play);
			MediaPlayerActivity.getPlayer(activity).pause();
			return;
		} else {
			MediaPlayerActivity.getPlayButton(activity).setImageResource(R.drawable.nm_button_pause);
			MediaPlayerActivity.getPlayer(activity).start();
			return;
		}
	
	}
}

/*
 * Click listener for the media player's close control: any click finishes the MediaPlayerActivity
 * it was built with.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.MediaPlayerActivity;

public final class MediaCloseListener implements View.OnClickListener {
	private MediaPlayerActivity activity;

	public MediaCloseListener(final MediaPlayerActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.finish();
	}
}

/*
 * A scheduled tick that does no UI work itself: it posts a MediaProgressRunnable to the player
 * activity's handler, so the progress update runs on that handler's thread.
 */
package unnamed;

import cn.zhui.client75043.MediaPlayerActivity;

final class ProgressTimerTask implements Runnable {
	final MediaPreparedListener listener;

	ProgressTimerTask(final MediaPreparedListener listener) {
		this.listener = listener;
	}

	public final void run() {
		MediaPlayerActivity.getHandler(listener.activity).post(new MediaProgressRunnable(this));
	}
}

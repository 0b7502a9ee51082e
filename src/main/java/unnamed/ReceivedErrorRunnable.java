/*
 * Shows a long toast made of the internalerror string, ": " and the given description, using the
 * client view's context.
 */
package unnamed;

import android.widget.Toast;

/**
 * 网页没打开：提示原因。
 */
final class ReceivedErrorRunnable implements Runnable {
	private InnerWebViewClient client;
	private String description;

	ReceivedErrorRunnable(InnerWebViewClient client, String description) {
		this.client = client;
		this.description = description;
	}

	public final void run() {
		Toast.makeText(client.view.context, client.view.context.getString(cn.zhui.client75043.R.string.internalerror) + ": " + description,
				Toast.LENGTH_LONG).show();
	}
}

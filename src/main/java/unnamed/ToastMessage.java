/*
 * Runnable that carries a context and a text; running it shows the text as a long toast.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * 在界面线程显示一条提示。
 */
final class ToastMessage implements Runnable {
	private Context context;
	private String message;

	ToastMessage(Context context, String message) {
		this.context = context;
		this.message = message;
	}

	public final void run() {
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}
}

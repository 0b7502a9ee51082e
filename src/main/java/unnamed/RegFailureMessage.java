package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * 注册被拒绝或失败。
 */
final class RegFailureMessage implements Runnable {
	private Context context;
	private String message;

	RegFailureMessage(Context context, String message) {
		this.context = context;
		this.message = message;
	}

	public final void run() {
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}
}

/*
 * Calls WalletSdk.pay on a new thread and sends its result to the handler as the message object,
 * under the given what.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import paysdk.WalletSdk;

/**
 * 钱包支付：在后台调钱包，结果作为消息what发给handler。
 */
public final class PayHelper {

	public boolean pay(final String orderInfo, final Handler handler, final int what, Activity activity) {
		new Thread() {
			public void run() {
				Message message = handler.obtainMessage(what, WalletSdk.pay(orderInfo));
				handler.sendMessage(message);
			}
		}.start();
		// Returns true at once; the result arrives later through the handler.
		return true;
	}
}

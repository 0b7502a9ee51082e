// Stand-in for the bank-card payment plugin: startPay() opens the plugin's screen, which answers
// "fail" unless a test's own call answerPaid(true) says otherwise.
package paysdk;

import android.app.Activity;
import android.content.Intent;

public final class CardPlugin {
	public static final int REQUEST_CODE = 10;
	static boolean paid;

	/** Only a test calls this. */
	public static void answerPaid(boolean answer) {
		paid = answer;
	}

	/** 0 when the plugin screen started; -1 without an order number. */
	public static int startPay(Activity activity, String orderNo, String mode) {
		if (orderNo == null || orderNo.equals(""))
			return -1;
		activity.startActivityForResult(new Intent(activity, CardPayActivity.class).putExtra("orderNo", orderNo)
				.putExtra("mode", mode), REQUEST_CODE);
		return 0;
	}
}

/*
 * Answers whether wallet payment can be used by asking WalletSdk directly.
 */
package unnamed;

import android.app.Activity;

import paysdk.WalletSdk;

/**
 * 钱包支付前检查钱包可用。
 */
public final class PayChecker {
	private Activity activity;

	public PayChecker(Activity activity) {
		this.activity = activity;
	}

	public boolean check() {
		return WalletSdk.isAvailable();
	}
}

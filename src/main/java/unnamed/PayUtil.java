/*
 * Opens the card payment plugin with the order number and mode, and returns the plugin's start
 * code.
 */
package unnamed;

import android.app.Activity;

import paysdk.CardPlugin;

/**
 * 银行卡支付：打开卡支付插件，结果经onActivityResult回来。
 */
public final class PayUtil {

	/** 0 表示插件已打开。 */
	public static int startPay(Activity activity, String spId, String sysProvider, String orderNo, String mode) {
		return CardPlugin.startPay(activity, orderNo, mode);
	}
}

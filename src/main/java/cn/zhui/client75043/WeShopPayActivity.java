/*
 * Payment screen offering wallet (id 1) or bank card (id 2) for the orders in "TIDs" or "TID".
 * PayMethodAdapter and PayClickListener start the payment, and the shared dialog, response and
 * PayResultHandler2 are reached through static accessors. A card payment comes back through
 * onActivityResult, which on success returns a result code and opens the purchase-result page.
 */
package cn.zhui.client75043;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

import paysdk.CardPlugin;
import unnamed.ActionItem;
import unnamed.PayClickListener;
import unnamed.PayMethod;
import unnamed.PayMethodAdapter;
import unnamed.PayResponse;
import unnamed.PayResultHandler2;

/**
 * 付款：订单号"TIDs"（购物车下单）或"TID"（单个订单），选钱包或银行卡；也可以以后再付。
 */
public class WeShopPayActivity extends Activity {
	/**
	 * The list order matches the ids: row 0 is the wallet, row 1 is the card.
	 */
	public ArrayList payMethods = new ArrayList();
	private ProgressDialog progressDialog;
	private PayResponse payResponse;
	private Handler payHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weshop_pay);
		// Created on the main thread, so results it handles can touch the UI.
		payHandler = new PayResultHandler2(this);
		payMethods.add(new PayMethod(this, getString(R.string.pay_wallet), 1));
		payMethods.add(new PayMethod(this, getString(R.string.pay_card), 2));
		((ListView) findViewById(R.id.pay_list)).setAdapter(new PayMethodAdapter(this, this));
		findViewById(R.id.pay_later).setOnClickListener(new PayClickListener(this));
	}

	public void dismissProgressDialog() {
		if (progressDialog != null)
			progressDialog.dismiss();
	}

	/** 银行卡插件的答复：付了与钱包付成一样，去结果页；没付提示失败。 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Ignores other requests and answers without data, such as when the card screen is closed.
		if (requestCode != CardPlugin.REQUEST_CODE || data == null)
			return;
		// Only the exact string "success" counts as paid; anything else, including a missing
		// value, shows the failure message.
		if (!"success".equals(data.getStringExtra("pay_result"))) {
			Toast.makeText(this, R.string.pay_failed, Toast.LENGTH_SHORT).show();
			return;
		}
		// A caller that passed ResultCode 60235 gets 60235 back; any other value, or none (read as
		// 0), gets 1.
		setResult(getRequestCode(this) != 60235 ? 1 : 60235);
		finish();
		// The result page opens with action 200003, the "buyok" flag and the recipient id; toUID
		// is 0 when the extra is absent.
		ActionItem actionItem = new ActionItem();
		actionItem.actionId = 200003;
		startActivity(new Intent(this, BaseActivity.class).putExtra("buyok", true).putExtra("toUID", getToUid(this))
				.putExtra("ActionItem", actionItem));
	}

	public static String getTids(WeShopPayActivity activity) {
		return activity.getIntent().getStringExtra("TIDs");
	}

	/**
	 * Returns 0 when no "TID" was passed, for example when the orders came as "TIDs".
	 */
	public static long getTid(WeShopPayActivity activity) {
		return activity.getIntent().getLongExtra("TID", 0);
	}

	public static long getToUid(WeShopPayActivity activity) {
		return activity.getIntent().getLongExtra("toUID", 0);
	}

	public static int getRequestCode(WeShopPayActivity activity) {
		return activity.getIntent().getIntExtra("ResultCode", 0);
	}

	public static void setProgressDialog(WeShopPayActivity activity, ProgressDialog dialog) {
		activity.progressDialog = dialog;
	}

	public static PayResponse getPayResponse(WeShopPayActivity activity) {
		return activity.payResponse;
	}

	public static void setPayResponse(WeShopPayActivity activity, PayResponse response) {
		activity.payResponse = response;
	}

	public static Handler getPayHandler(WeShopPayActivity activity) {
		return activity.payHandler;
	}
}

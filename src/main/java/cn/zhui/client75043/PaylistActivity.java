/*
 * A single-method payment screen. It reuses the weshop_pay layout, hides its list and inserts one
 * wallet row in its place. Tapping the row shows a progress dialog and hands the signed
 * "orderInfo" to PayHelper, with a PayResultHandler that receives the wallet's reply. The
 * "signKey" extra is kept in selectedPayment for checking that reply, and onPayResult closes the
 * dialog.
 */
package cn.zhui.client75043;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.PayHelper;
import unnamed.PayResultHandler;

/**
 * 旧的付款页：用钱包付已签好的订单串"orderInfo"，用"signKey"验证钱包的答复；关闭时返回"ResultCode"。
 */
public class PaylistActivity extends Activity {
	public PayInfo payInfo = new PayInfo();
	private PaymentOption selectedPayment = new PaymentOption();
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weshop_pay);
		// If the caller passed no "ResultCode", the code is 1.
		payInfo.resultCode = getIntent().getIntExtra("ResultCode", 1);
		// The verification key is only held here; it is read through getSelectedPayment.
		selectedPayment.notSafePay = getIntent().getStringExtra("signKey");
		findViewById(R.id.pay_list).setVisibility(View.GONE);
		// The row is added to the hidden list's parent at index 1, so it takes the position after
		// the first child.
		View wallet = getLayoutInflater().inflate(R.layout.pay_method_item, null);
		((ImageView) wallet.findViewById(R.id.pay_logo)).setImageResource(R.drawable.paylogo_1);
		((TextView) wallet.findViewById(R.id.pay_label)).setText(R.string.pay_wallet);
		((LinearLayout) findViewById(R.id.pay_list).getParent()).addView(wallet, 1);
		wallet.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Kept in a field so onPayResult can close the dialog when the reply arrives.
				progressDialog = ProgressDialog.show(PaylistActivity.this, "", getString(R.string.pay_processing));
				// The order string is read when the row is tapped.
				new PayHelper().pay(getIntent().getStringExtra("orderInfo"), new PayResultHandler(PaylistActivity.this), 1,
						PaylistActivity.this);
			}
		});
		findViewById(R.id.pay_later).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}

	/** 钱包答复到了。 */
	public void onPayResult() {
		// The null check covers a result that arrives before any dialog has been shown.
		if (progressDialog != null)
			progressDialog.dismiss();
	}

	public static PaymentOption getSelectedPayment(PaylistActivity activity) {
		return activity.selectedPayment;
	}

	/** 付完后返回的结果码。 */
	public static class PayInfo {
		public int resultCode;
	}

	/** 选中的付款方式：验证答复用的密钥。 */
	public static class PaymentOption {
		public String notSafePay;
	}
}

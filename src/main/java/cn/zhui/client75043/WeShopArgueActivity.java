/*
 * Order complaint screen. It shows the title of the order from the "OrderInfo" extra, wires submit
 * and close buttons, and gives ArgueSubmitListener the order, the message field and a loading
 * dialog through static getters.
 */
package cn.zhui.client75043;

import android.app.ProgressDialog;
import android.widget.EditText;
import android.widget.TextView;

import unnamed.ArgueSubmitListener;
import unnamed.CloseClickListener;
import unnamed.OrderInfo;

/**
 * 订单申诉：写下问题后提交，成功时返回60235。
 */
public class WeShopArgueActivity extends BaseActivity {
	private OrderInfo orderInfo;
	private ProgressDialog progressDialog;

	@Override
	protected void onCreateContent() {
		super.onCreateContent();
		// "OrderInfo" is required: the title is read from it a few lines below, so a missing extra
		// throws.
		orderInfo = (OrderInfo) getIntent().getSerializableExtra("OrderInfo");
		// Only created and given its text here; showing it is left to whoever gets it through
		// getProgressDialog.
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getString(R.string.loading));
		setHeader(getString(R.string.argue), null);
		setBody(getLayoutInflater().inflate(R.layout.weshop_argue, null));
		((TextView) findViewById(R.id.argue_order)).setText(orderInfo.title);
		findViewById(R.id.argue_submit).setOnClickListener(new ArgueSubmitListener(this));
		findViewById(R.id.argue_close).setOnClickListener(new CloseClickListener(this));
	}

	public static OrderInfo getOrderInfo(WeShopArgueActivity activity) {
		return activity.orderInfo;
	}

	/**
	 * Looks the field up each time, so it only works after setBody has run.
	 */
	public static EditText getMessageInput(WeShopArgueActivity activity) {
		return (EditText) activity.findViewById(R.id.argue_message);
	}

	public static ProgressDialog getProgressDialog(WeShopArgueActivity activity) {
		return activity.progressDialog;
	}
}

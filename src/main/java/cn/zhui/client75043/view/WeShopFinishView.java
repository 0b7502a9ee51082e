/*
 * Builds the order-finished screen from the launching intent: the paid flag picks the message
 * text, the seller id decides whether the follow button shows, and three buttons get click
 * handlers that receive this view and reach the activity through getActivity. init must run once
 * after construction, because the constructor inflates nothing and getActivity returns null until
 * init has stored the activity.
 */
package cn.zhui.client75043.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.R;
import unnamed.FinishCallback;
import unnamed.FollowUserClickListener;
import unnamed.HomeNavClickListener;
import unnamed.WeShopFinishClickListener;

/**
 * 下单结果页："buyok"说明是否已付款；可关注卖家（"toUID"）、回首页、看我的订单。
 */
public class WeShopFinishView extends LinearLayout {
	private BaseActivity activity;

	public WeShopFinishView(Context context) {
		super(context);
	}

	public void init(BaseActivity activity) {
		this.activity = activity;
		inflate(activity, R.layout.weshop_finish, this);
		boolean paid = activity.getIntent().getBooleanExtra("buyok", false);
		long seller = activity.getIntent().getLongExtra("toUID", 0);
		((TextView) findViewById(R.id.fi_message)).setText(paid ? R.string.finish_paid : R.string.finish_unpaid);
		findViewById(R.id.fi_follow).setOnClickListener(new FollowUserClickListener(this, seller));
		// A missing toUID defaults to 0, so the follow button is hidden unless the id is positive,
		// e.g. 0 or -1 gives GONE; the listener is attached either way.
		findViewById(R.id.fi_follow).setVisibility(seller > 0 ? VISIBLE : GONE);
		findViewById(R.id.fi_home).setOnClickListener(new HomeNavClickListener(this));
		findViewById(R.id.fi_orders).setOnClickListener(new WeShopFinishClickListener(this));
		// Overwrites the activity's single finish callback with one bound to this view.
		activity.finishListener = new FinishCallback(this);
	}

	public static BaseActivity getActivity(WeShopFinishView view) {
		return view.activity;
	}
}

/*
 * Shows one receiver address and wires its modify and delete buttons. The listener classes reach
 * back into this view only through the static accessors, which return the activity, its handler,
 * the loading dialog, the current address, or a text field looked up by id. bindData must run
 * before any accessor is used: until it runs, activity and progressDialog are null and the layout
 * is not inflated. The first display goes through the same result listener that the activity keeps
 * as its resultCallback, fed with the activity's launch intent.
 */
package cn.zhui.client75043.view;

import android.content.Context;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.R;
import unnamed.AddressDeleteClickListener;
import unnamed.DetailActivityResultListener;
import unnamed.LoadingDialog;
import unnamed.ModifyAddressClickListener;
import unnamed.ReceiverAddressData;

/**
 * 一个收货地址的详情：可修改（213）或删除。
 */
public class WeShopReceiverAddressDetailView extends LinearLayout {
	private BaseActivity activity;
	private LoadingDialog progressDialog;
	private ReceiverAddressData receiverData;

	public WeShopReceiverAddressDetailView(Context context) {
		super(context);
	}

	public void bindData(BaseActivity activity) {
		this.activity = activity;
		inflate(activity, R.layout.weshop_address_detail, this);
		progressDialog = LoadingDialog.create(activity);
		// The listener is stored on the activity before it is called below, so the object the
		// activity holds is the same one that fills the fields now.
		DetailActivityResultListener listener = new DetailActivityResultListener(this);
		activity.resultCallback = listener;
		// 与修改后返回的地址一样显示。
		listener.onActivityResult(60234, 10001, activity.getIntent());
		// Both click listeners get this view and read the activity, dialog and address through the
		// static getters below.
		findViewById(R.id.ad_modify).setOnClickListener(new ModifyAddressClickListener(this));
		findViewById(R.id.ad_delete).setOnClickListener(new AddressDeleteClickListener(this));
	}

	public static BaseActivity getActivity(WeShopReceiverAddressDetailView view) {
		return view.activity;
	}

	/**
	 * Goes through activity, so calling this before bindData throws a NullPointerException.
	 */
	public static Handler getHandler(WeShopReceiverAddressDetailView view) {
		return view.activity.handler;
	}

	public static LoadingDialog getProgressDialog(WeShopReceiverAddressDetailView view) {
		return view.progressDialog;
	}

	/**
	 * Null until setReceiverData is called; bindData never assigns it directly.
	 */
	public static ReceiverAddressData getReceiverData(WeShopReceiverAddressDetailView view) {
		return view.receiverData;
	}

	public static void setReceiverData(WeShopReceiverAddressDetailView view, ReceiverAddressData data) {
		view.receiverData = data;
	}

	/**
	 * Each field getter calls findViewById on every use and returns null if the layout has not
	 * been inflated yet.
	 */
	public static TextView getProvinceView(WeShopReceiverAddressDetailView view) {
		return (TextView) view.findViewById(R.id.ad_province);
	}

	public static TextView getCityView(WeShopReceiverAddressDetailView view) {
		return (TextView) view.findViewById(R.id.ad_city);
	}

	public static TextView getDistrictView(WeShopReceiverAddressDetailView view) {
		return (TextView) view.findViewById(R.id.ad_district);
	}

	public static TextView getAddressView(WeShopReceiverAddressDetailView view) {
		return (TextView) view.findViewById(R.id.ad_street);
	}

	public static TextView getNameView(WeShopReceiverAddressDetailView view) {
		return (TextView) view.findViewById(R.id.ad_name);
	}

	public static TextView getMobileView(WeShopReceiverAddressDetailView view) {
		return (TextView) view.findViewById(R.id.ad_mobile);
	}

	public static TextView getPostCodeView(WeShopReceiverAddressDetailView view) {
		return (TextView) view.findViewById(R.id.ad_post_code);
	}
}

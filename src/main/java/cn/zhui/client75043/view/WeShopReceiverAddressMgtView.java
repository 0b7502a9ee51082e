/*
 * Shows the user's receiver addresses in a list with an add button. bindData inflates the layout,
 * installs a result listener on the activity, and posts a runnable to the activity handler that
 * builds the list from addressData. It then fetches from the server only if no list was passed in.
 * Loading runs on its own thread, and setup is posted to the handler, so both can be started from
 * either thread. The helper classes share the state through the static getters and setters.
 */
package cn.zhui.client75043.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import org.json.JSONObject;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.R;
import unnamed.LoadAddressListTask;
import unnamed.LoadingDialog;
import unnamed.MgtActivityResultListener;
import unnamed.ReceiverAddress;
import unnamed.SetupAddressListRunnable;

/**
 * 收货地址表：每行可选用（返回10002）或看详情；可新增。新增或删除（10003）后重新加载。
 */
public class WeShopReceiverAddressMgtView extends LinearLayout {
	private BaseActivity activity;
	private LoadingDialog progressDialog;
	private ReceiverAddress addressData;

	public WeShopReceiverAddressMgtView(Context context) {
		super(context);
	}

	/** addresses为打开时带来的地址表；没有则从服务器取。 */
	public void bindData(BaseActivity activity, ReceiverAddress addresses) {
		this.activity = activity;
		inflate(activity, R.layout.weshop_address_mgt, this);
		progressDialog = LoadingDialog.create(activity);
		// With no list passed, an empty list is built from an empty JSON object, so addressData is
		// never null after bind and the first setup has something to show.
		addressData = addresses != null ? addresses : new ReceiverAddress(new JSONObject());
		activity.resultCallback = new MgtActivityResultListener(this);
		// The held list is shown first, either the passed one or the empty one, before any server
		// result arrives.
		showAddressList(this);
		if (addresses == null)
			refreshList(this);
	}

	public static BaseActivity getActivity(WeShopReceiverAddressMgtView view) {
		return view.activity;
	}

	public static LoadingDialog getProgressDialog(WeShopReceiverAddressMgtView view) {
		return view.progressDialog;
	}

	public static ReceiverAddress getAddressData(WeShopReceiverAddressMgtView view) {
		return view.addressData;
	}

	public static void setAddressData(WeShopReceiverAddressMgtView view, ReceiverAddress addresses) {
		view.addressData = addresses;
	}

	public static View getAddButton(WeShopReceiverAddressMgtView view) {
		return view.findViewById(R.id.am_add);
	}

	public static ListView getListView(WeShopReceiverAddressMgtView view) {
		return (ListView) view.findViewById(R.id.am_list);
	}

	/**
	 * Posted to the activity's handler, so this can be called from the loading thread once new
	 * data is stored.
	 */
	public static void showAddressList(WeShopReceiverAddressMgtView view) {
		view.activity.handler.post(new SetupAddressListRunnable(view));
	}

	/**
	 * Each call starts a new thread with a fresh task; the caller does not wait for it.
	 */
	public static void refreshList(WeShopReceiverAddressMgtView view) {
		new Thread(new LoadAddressListTask(view)).start();
	}
}

/*
 * Backs the form for adding or editing a receiver address. bindData reads the "IsModify" flag and
 * an optional "ReceiverInfo" extra from the activity's intent, and fills the form from that data
 * when it is present. It wires the region picker and the save button to listener classes and makes
 * PreCityResultListener the activity's result callback. Those listeners read the form and the
 * address data through the static accessors, and setCityList and getCityList keep the city list
 * here between them.
 */
package cn.zhui.client75043.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.R;
import unnamed.AddressSaveClickListener;
import unnamed.LoadingDialog;
import unnamed.NoOpDialogListener;
import unnamed.PreCityResultListener;
import unnamed.ReceiverAddressData;
import unnamed.RegionClickListener;

/**
 * 新增（211）或修改（213，"IsModify"）收货地址：省市区从地区选择来，街道、收货人、手机、邮编，是否默认。
 */
public class WeShopReceiverAddressAddView extends LinearLayout {
	/** 保存时显示，提交完关闭。 */
	public LoadingDialog progressDialog;
	private BaseActivity activity;
	/**
	 * False when the intent has no "IsModify" extra.
	 */
	private boolean modify;
	/**
	 * Never null after bindData; a new empty object is used when no data was passed.
	 */
	private ReceiverAddressData receiverData;
	private ArrayList cityList;

	public WeShopReceiverAddressAddView(Context context) {
		super(context);
	}

	public void bindData(BaseActivity activity) {
		this.activity = activity;
		inflate(activity, R.layout.weshop_address_add, this);
		progressDialog = LoadingDialog.create(activity);
		modify = activity.getIntent().getBooleanExtra("IsModify", false);
		receiverData = (ReceiverAddressData) activity.getIntent().getSerializableExtra("ReceiverInfo");
		if (receiverData == null)
			receiverData = new ReceiverAddressData();
		else {
			// The limit of 4 splits at most three times, so the rest stays in the fourth part: "A
			// B C D E" gives "A", "B", "C" and "D E", and only the first three are shown.
			// fullAddress needs at least three space-separated parts, or reading parts[2] throws
			// ArrayIndexOutOfBoundsException.
			String[] parts = receiverData.fullAddress.split(" ", 4);
			getProvinceText(this).setText(parts[0]);
			getCityText(this).setText(parts[1]);
			getDistrictText(this).setText(parts[2]);
			// The street field is filled from address, not from the fourth split part.
			getAddressEdit(this).setText(receiverData.address);
			getNameEdit(this).setText(receiverData.receiverName);
			getMobileEdit(this).setText(receiverData.mobileNumber);
			getPostCodeEdit(this).setText(receiverData.postCode);
			((CheckBox) findViewById(R.id.aa_default)).setChecked(receiverData.isDefault);
		}
		findViewById(R.id.aa_region).setOnClickListener(new RegionClickListener(this));
		findViewById(R.id.aa_save).setOnClickListener(new AddressSaveClickListener(this));
		// Assigned last and replaces whatever result callback the activity had before.
		activity.resultCallback = new PreCityResultListener(this);
	}

	public static BaseActivity getActivity(WeShopReceiverAddressAddView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopReceiverAddressAddView view) {
		return view.activity.handler;
	}

	public static boolean isModify(WeShopReceiverAddressAddView view) {
		return view.modify;
	}

	public static ReceiverAddressData getReceiverData(WeShopReceiverAddressAddView view) {
		return view.receiverData;
	}

	public static EditText getAddressEdit(WeShopReceiverAddressAddView view) {
		return (EditText) view.findViewById(R.id.aa_street);
	}

	public static EditText getNameEdit(WeShopReceiverAddressAddView view) {
		return (EditText) view.findViewById(R.id.aa_name);
	}

	public static EditText getMobileEdit(WeShopReceiverAddressAddView view) {
		return (EditText) view.findViewById(R.id.aa_mobile);
	}

	public static EditText getPostCodeEdit(WeShopReceiverAddressAddView view) {
		return (EditText) view.findViewById(R.id.aa_post_code);
	}

	public static TextView getProvinceText(WeShopReceiverAddressAddView view) {
		return (TextView) view.findViewById(R.id.aa_province);
	}

	public static TextView getCityText(WeShopReceiverAddressAddView view) {
		return (TextView) view.findViewById(R.id.aa_city);
	}

	public static TextView getDistrictText(WeShopReceiverAddressAddView view) {
		return (TextView) view.findViewById(R.id.aa_district);
	}

	public static boolean isDefaultChecked(WeShopReceiverAddressAddView view) {
		// Reads the checkbox on every call, so it includes changes made after bindData.
		return ((CheckBox) view.findViewById(R.id.aa_default)).isChecked();
	}

	public static ArrayList getCityList(WeShopReceiverAddressAddView view) {
		return view.cityList;
	}

	public static void setCityList(WeShopReceiverAddressAddView view, ArrayList cities) {
		view.cityList = cities;
	}

	public static void showMessage(WeShopReceiverAddressAddView view, BaseActivity activity, String message) {
		// The OK button gets a NoOpDialogListener built with this view.
		new AlertDialog.Builder(activity).setTitle(R.string.prompt).setMessage(message)
				.setPositiveButton(R.string.ok, new NoOpDialogListener(view)).show();
	}
}

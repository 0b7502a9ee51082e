/*
 * One level of the province, city and district picker, shown as a list. bindData reads the level
 * and the already chosen cities from the launching intent, installs a result listener on the
 * activity, and hands the server's city list to the adapter. The adapter and the listener get this
 * view and read level, chosen cities, activity and dialog through the static getters. bindData
 * must run first, because all fields are null or zero until then.
 */
package cn.zhui.client75043.view;

import android.content.Context;
import android.widget.ListView;

import java.util.ArrayList;

import cn.zhui.client75043.BaseActivity;
import unnamed.AddressRequest;
import unnamed.CityListAdapter;
import unnamed.LoadingDialog;
import unnamed.SelectCityActivityResultListener;

/**
 * 地区选择的一级（"level" 0 省、1 市、2 区）："cityListInfo"的前level行是已选的上级，之后是可选的地区。
 */
public class WeShopSelectCityView extends ListView {
	private BaseActivity activity;
	private int level;
	private ArrayList selectedCities;
	private LoadingDialog progressDialog;

	public WeShopSelectCityView(Context context) {
		super(context);
	}

	public void bindData(BaseActivity activity, AddressRequest cityListInfo) {
		this.activity = activity;
		// If the intent has no "level" extra, this is 0, the top level.
		level = activity.getIntent().getIntExtra("level", 0);
		// This is null when the intent carries no "preCity" list.
		selectedCities = activity.getIntent().getParcelableArrayListExtra("preCity");
		progressDialog = LoadingDialog.create(activity);
		activity.resultCallback = new SelectCityActivityResultListener(this);
		// The adapter receives this view as well as the cities, so it can read level and the
		// chosen cities through the getters.
		setAdapter(new CityListAdapter(this, activity, cityListInfo.cities));
	}

	public static BaseActivity getActivity(WeShopSelectCityView view) {
		return view.activity;
	}

	public static int getLevel(WeShopSelectCityView view) {
		return view.level;
	}

	public static ArrayList getSelectedCities(WeShopSelectCityView view) {
		return view.selectedCities;
	}

	public static LoadingDialog getProgressDialog(WeShopSelectCityView view) {
		return view.progressDialog;
	}
}

/*
 * Shows parcel tracking from a LogisticResponse: a tab strip with one tab per parcel and a list
 * whose adapter gets the response's tracking entries. bindData must be called before anything
 * else, since the constructor inflates nothing and the accessors depend on the inflated layout and
 * the stored activity. Each tab click goes to LogisticTabClickListener with the whole tab list and
 * that tab's item. The shared date format, the last year, month and day fields, the progress
 * dialog and the duration text are exposed to that code through the static accessors.
 */
package cn.zhui.client75043.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.List;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.R;
import unnamed.ActionItem;
import unnamed.DismissDialogClickListener;
import unnamed.LoadingDialog;
import unnamed.LogisticAdapter;
import unnamed.LogisticResponse;
import unnamed.LogisticTabClickListener;

/**
 * 物流跟踪：每个包裹一个标签，下面是已走的时间和按天分组的记录（最新的在上）。
 */
public class WeShopLogisticView extends LinearLayout {
	private BaseActivity activity;
	private LoadingDialog progressDialog;
	private LogisticAdapter adapter;
	/**
	 * Full year-to-second pattern; a SimpleDateFormat keeps internal state and is not thread-safe,
	 * so one instance should be used from one thread at a time.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/**
	 * Year, month and day read and written only through the static accessors; all three start at
	 * 0.
	 */
	private int lastYear;
	private int lastMonth;
	private int lastDay;

	public WeShopLogisticView(Context context) {
		super(context);
	}

	public void bindData(BaseActivity activity, LogisticResponse response) {
		this.activity = activity;
		inflate(activity, R.layout.weshop_logistic, this);
		// Created here but not shown; it is exposed through getProgressDialog.
		progressDialog = LoadingDialog.create(activity);
		adapter = new LogisticAdapter(this, activity, response.detail.entries);
		((ListView) findViewById(R.id.lg_list)).setAdapter(adapter);
		// The strip is drawn before the loop below, because that loop clicks children by the same
		// index as the tabs list and updateTabs adds exactly one child per tab in list order.
		updateTabs(response.detail.tabs, getTabLayout(this));
		// 选中的标签重新取一次：记录按天标注，并算出已走的时间。
		for (int i = 0; i < response.detail.tabs.size(); i++)
			if (response.detail.tabs.get(i).selected)
				getTabLayout(this).getChildAt(i).performClick();
	}

	/** 重画标签条，选中的标签高亮。 */
	public void updateTabs(List tabs, ViewGroup tabLayout) {
		// Clearing first lets the strip be redrawn repeatedly without piling up old tabs.
		tabLayout.removeAllViews();
		for (Object tab : tabs) {
			// The list is raw, so each element is cast; an element that is not an ActionItem
			// throws ClassCastException.
			ActionItem item = (ActionItem) tab;
			TextView label = (TextView) activity.getLayoutInflater().inflate(R.layout.tab_item, tabLayout, false);
			label.setText(item.title);
			label.setBackgroundResource(item.selected ? R.color.header_background : R.color.bar_background);
			label.setTextColor(getResources().getColor(item.selected ? R.color.header_text : R.color.button_text));
			label.setOnClickListener(new LogisticTabClickListener(this, tabs, item));
			// Width 0 with weight 1 splits the strip evenly, e.g. three tabs each get a third of
			// it.
			tabLayout.addView(label, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
	}

	public static BaseActivity getActivity(WeShopLogisticView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopLogisticView view) {
		return view.activity.handler;
	}

	public static LoadingDialog getProgressDialog(WeShopLogisticView view) {
		return view.progressDialog;
	}

	public static LogisticAdapter getAdapter(WeShopLogisticView view) {
		return view.adapter;
	}

	public static SimpleDateFormat getDateFormat(WeShopLogisticView view) {
		return view.dateFormat;
	}

	/**
	 * Looked up on every call, so it returns null before bindData has inflated the layout.
	 */
	public static TextView getDurationText(WeShopLogisticView view) {
		return (TextView) view.findViewById(R.id.lg_duration);
	}

	public static ViewGroup getTabLayout(WeShopLogisticView view) {
		return (ViewGroup) view.findViewById(R.id.lg_tabs);
	}

	public static int getLastYear(WeShopLogisticView view) {
		return view.lastYear;
	}

	public static void setLastYear(WeShopLogisticView view, int year) {
		view.lastYear = year;
	}

	public static int getLastMonth(WeShopLogisticView view) {
		return view.lastMonth;
	}

	public static void setLastMonth(WeShopLogisticView view, int month) {
		view.lastMonth = month;
	}

	public static int getLastDay(WeShopLogisticView view) {
		return view.lastDay;
	}

	public static void setLastDay(WeShopLogisticView view, int day) {
		view.lastDay = day;
	}

	public static void showMessage(WeShopLogisticView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setTitle(R.string.prompt).setMessage(message)
				.setPositiveButton(R.string.ok, new DismissDialogClickListener(view)).show();
	}
}

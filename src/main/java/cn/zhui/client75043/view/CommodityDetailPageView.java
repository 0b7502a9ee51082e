/*
 * Shows a commodity's HTML detail with an action button under it, loading the detail on a
 * background thread when none is passed in. init wires a load runnable, an action callback and a
 * refresh callback, then either shows the given detail or calls reload. reload shows the loading
 * dialog and runs the load runnable on a new thread. The helper classes read and update this
 * page's state, such as the detail, the dialog and the loading flag, through the static accessors.
 */
package cn.zhui.client75043.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.R;
import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.CommodityActionCallback;
import unnamed.CommodityLoadRunnable;
import unnamed.CommodityRefreshCallback;
import unnamed.LoadingDialog;
import unnamed.PageInfo;

/**
 * 商品的网页详情：网页内容和一个动作按钮；菜单"刷新"重新加载。
 */
public class CommodityDetailPageView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem actionItem;
	/**
	 * Null when init received none, until something stores a detail through setDetail. setUI
	 * decides the button's visibility from it.
	 */
	private PageInfo detail;
	private LoadingDialog loadingDialog;
	private Runnable loadRunnable;
	/**
	 * Cleared by setUI and showResult; only setLoading sets it from outside.
	 */
	private boolean loading;
	private WebView webView;

	public CommodityDetailPageView(Context context) {
		super(context);
	}

	/** detail为null时自己加载。 */
	public void init(BaseActivity activity, ActionItem action, PageInfo detail) {
		this.activity = activity;
		actionItem = action;
		this.detail = detail;
		setOrientation(VERTICAL);
		inflate(activity, R.layout.commodity_detail, this);
		webView = (WebView) findViewById(R.id.commodity_web);
		loadingDialog = LoadingDialog.create(activity);
		loadRunnable = new CommodityLoadRunnable(this);
		final CommodityActionCallback actionCallback = new CommodityActionCallback(this);
		findViewById(R.id.commodity_action).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				actionCallback.onAction();
			}
		});
		// Replaces whatever refresh callback the activity held, so the activity's refresh reaches
		// this page.
		activity.refreshCallback = new CommodityRefreshCallback(this);
		activity.setHeader(action.title, null);
		// With a detail already in hand the page shows at once and no thread is started.
		if (detail != null)
			setUI(activity, detail.data.content);
		else
			reload(this, activity);
	}

	/** 显示网页内容；可在任何线程调用。 */
	public void setUI(final BaseActivity activity, final String html) {
		// Posts to the activity's handler so the WebView is only touched on that handler's thread,
		// whichever thread calls setUI.
		activity.handler.post(new Runnable() {
			public void run() {
				loading = false;
				// With a null base URL, relative links and images in the HTML have nothing to
				// resolve against.
				webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
				// Reads detail when the post runs, not when it was queued. The button shows only
				// if a detail and its action both exist.
				findViewById(R.id.commodity_action).setVisibility(detail != null && detail.action != null ? View.VISIBLE : View.GONE);
			}
		});
	}

	/** 服务器的失败结果。 */
	public void showResult(BaseActivity activity, ActionResult result) {
		// Dismisses and shows dialogs directly without posting, so it must be called on the UI
		// thread.
		loading = false;
		loadingDialog.dismiss();
		new AlertDialog.Builder(activity).setIcon(R.drawable.alert_icon).setTitle(R.string.prompt).setMessage(result.message)
				.setPositiveButton(R.string.ok, null).show();
	}

	public static void reload(CommodityDetailPageView view, BaseActivity activity) {
		// The dialog is shown on the calling thread before the worker starts, so reload has to be
		// called from the UI thread.
		view.loadingDialog.show();
		new Thread(view.loadRunnable).start();
	}

	public static ActionItem getActionItem(CommodityDetailPageView view) {
		return view.actionItem;
	}

	public static BaseActivity getActivity(CommodityDetailPageView view) {
		return view.activity;
	}

	public static PageInfo getDetail(CommodityDetailPageView view) {
		return view.detail;
	}

	public static void setDetail(CommodityDetailPageView view, PageInfo detail) {
		view.detail = detail;
	}

	public static Runnable getLoadRunnable(CommodityDetailPageView view) {
		return view.loadRunnable;
	}

	public static LoadingDialog getLoadingDialog(CommodityDetailPageView view) {
		return view.loadingDialog;
	}

	public static Handler getUiHandler(CommodityDetailPageView view) {
		return view.activity.handler;
	}

	public static boolean isLoading(CommodityDetailPageView view) {
		return view.loading;
	}

	public static void setLoading(CommodityDetailPageView view, boolean loading) {
		view.loading = loading;
	}
}

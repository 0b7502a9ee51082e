/*
 * Wires the listeners of the host activity's web page, side panel and side menu. Each listener
 * gets this holder so it can reach the activity through parent, and attach needs those views to
 * exist already.
 */
package unnamed;

import android.webkit.WebViewClient;

import cn.zhui.client75043.HtmlModeActivity;

/**
 * 网页模式首页的各监听器共用的宿主。
 */
public final class HtmlModeHolder {
	public final HtmlModeHost parent;

	public HtmlModeHolder(HtmlModeHost parent) {
		this.parent = parent;
	}

	/** 装上网页和两个浮动键的监听器。 */
	public void attach() {
		HtmlModeActivity activity = parent.activity;
		// A plain WebViewClient keeps link loads inside the web view instead of handing them to
		// another app.
		activity.webView.setWebViewClient(new WebViewClient());
		activity.webView.setWebChromeClient(new HtmlModeChromeClient(this, null));
		activity.webView.setOnTouchListener(new HtmlModeFocusTouchListener(this));
		HtmlModeActivity.getSidePanel(activity).setOnTouchListener(new HtmlModeTouchListener(this));
		HtmlModeActivity.getSideMenu(activity).setOnTouchListener(new HtmlModeMenuTouchListener(this));
	}
}

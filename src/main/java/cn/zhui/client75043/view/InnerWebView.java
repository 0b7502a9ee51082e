/*
 * Acts as an in-app browser. It loads a URL in a WebView with back, forward and reload buttons,
 * plus floating back and menu buttons that can be dragged. init finds the views, then hands this
 * view to separate client, listener and callback classes. Those classes work on its public fields:
 * the history stacks, the upload callback, the toolbar views and the drag positions. The URL loads
 * last, after every handler is in place.
 */
package cn.zhui.client75043.view;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.Stack;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.R;
import unnamed.ActionItem;
import unnamed.HistoryItem;
import unnamed.InnerActivityResultListener;
import unnamed.InnerBackListener;
import unnamed.InnerChromeClient;
import unnamed.InnerDownloadListener;
import unnamed.InnerDragBackListener;
import unnamed.InnerDragListener;
import unnamed.InnerForwardListener;
import unnamed.InnerReloadListener;
import unnamed.InnerTouchListener;
import unnamed.InnerWebViewClient;

/**
 * 应用内的浏览器：后退、前进、刷新，网页标题做标题；触摸网页后工具栏换成可拖动的浮动按钮。
 */
public class InnerWebView extends RelativeLayout {
	/**
	 * Fields are public so the helper classes built in init can read and change them directly.
	 */
	public BaseActivity context;
	public WebView webView;
	public ImageView forward;
	public View goback;
	public View menu;
	public View toolbar;
	/**
	 * Back and forward history stacks, held here next to the WebView's own history.
	 */
	public Stack<HistoryItem> historyback = new Stack<HistoryItem>();
	public Stack<HistoryItem> historyforward = new Stack<HistoryItem>();
	public Handler mHandler;
	public String OrgTitle = "";
	public ValueCallback<Uri> mUploadMessage;
	public int webviewtool_y;
	public int screenHeight;
	public boolean canscroll;
	public boolean change;
	public float x1;
	public float x2;

	public InnerWebView(Context context) {
		super(context);
	}

	public void init(BaseActivity activity, ActionItem item, String url) {
		context = activity;
		mHandler = activity.handler;
		screenHeight = activity.screenHeight;
		inflate(activity, R.layout.inner_web, this);
		webView = (WebView) findViewById(R.id.iw_web);
		forward = (ImageView) findViewById(R.id.iw_forward);
		goback = findViewById(R.id.iw_goback);
		menu = findViewById(R.id.iw_menu);
		toolbar = findViewById(R.id.iw_toolbar);
		// CookieSyncManager must have an instance created before it is used elsewhere; this
		// creates one for the activity.
		CookieSyncManager.createInstance(activity);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new InnerWebViewClient(this));
		webView.setWebChromeClient(new InnerChromeClient(this, null));
		webView.setDownloadListener(new InnerDownloadListener(this));
		webView.setOnTouchListener(new InnerTouchListener(this, item));
		findViewById(R.id.iw_back).setOnClickListener(new InnerBackListener(this));
		forward.setOnClickListener(new InnerForwardListener(this));
		findViewById(R.id.iw_reload).setOnClickListener(new InnerReloadListener(this));
		goback.setOnTouchListener(new InnerDragBackListener(this));
		menu.setOnTouchListener(new InnerDragListener(this, item));
		// Replaces the activity's result callback, so results of activities started from this page
		// come here.
		activity.resultCallback = new InnerActivityResultListener(this);
		// Loaded after every client and listener is set, so the first page already goes through
		// them.
		webView.loadUrl(url);
	}
}

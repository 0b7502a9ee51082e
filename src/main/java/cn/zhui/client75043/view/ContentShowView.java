/*
 * Shows an action's HTML page in a WebView and keeps its own back history, so a floating button
 * can step back through links opened inside the page until it reaches the content page. init wires
 * the WebView clients, the toolbar buttons and the draggable floating buttons, and registers a
 * menu updater and a result callback on the activity, then calls show. refresh fetches the page
 * again on a worker thread and calls show through the UI handler. The history always starts with
 * one content marker pushed by show, and each link opened inside the WebView adds a URL entry on
 * top.
 */
package cn.zhui.client75043.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import java.util.Stack;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.R;
import unnamed.ActionItem;
import unnamed.ActivityResultCallback;
import unnamed.ApiClient;
import unnamed.AppConfig;
import unnamed.ContentChromeClient;
import unnamed.ContentDragListener;
import unnamed.ContentForwardListener;
import unnamed.ContentMenuItemListener;
import unnamed.ContentMenuUpdater;
import unnamed.ContentRefreshListener;
import unnamed.ContentShareListener;
import unnamed.ContentTouchListener;
import unnamed.HistoryItem;
import unnamed.PageInfo;

/**
 * 动作的网页内容：刷新、前进、分享；点开的链接在本页打开，浮动按钮后退；选项菜单可用应用内浏览器打开原网址。
 */
public class ContentShowView extends RelativeLayout {
	public BaseActivity context;
	/**
	 * Holds a pending file-chooser callback. The result callback set in init answers it once and
	 * then clears it.
	 */
	public ValueCallback<Uri> mUploadMessage;
	public Menu mMenu;
	/** 内容的原网址，""为没有。 */
	public String OrgURL = "";
	/**
	 * The bottom entry is the content marker from show. Later entries are URLs pushed as links
	 * open inside the WebView.
	 */
	public Stack<HistoryItem> historyback = new Stack<HistoryItem>();
	public int webviewtool_y;
	public boolean canscroll;
	public boolean change;
	public int screenHeight;
	public View menu;
	public View goback;
	public View toolbar;
	private WebView webView;
	private ActionItem actionItem;
	private PageInfo page;

	public ContentShowView(Context context) {
		super(context);
	}

	public void init(BaseActivity activity, final ActionItem item, PageInfo page) {
		context = activity;
		actionItem = item;
		screenHeight = activity.screenHeight;
		inflate(activity, R.layout.content_show, this);
		webView = (WebView) findViewById(R.id.cs_web);
		menu = findViewById(R.id.cs_menu);
		goback = findViewById(R.id.cs_goback);
		toolbar = findViewById(R.id.cs_toolbar);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new ContentChromeClient(this, null));
		webView.setWebViewClient(new WebViewClient() {
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Links that parseUrl says should not open in the WebView are consumed here,
				// because returning true stops the load. All other links are recorded in the
				// history and allowed to load.
				if (!ApiClient.parseUrl(context, url).openInWebView)
					return true;
				historyback.push(new HistoryItem(url, false, true));
				return false;
			}
		});
		webView.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				// For any showType except 1, a touch on the page swaps the toolbar for the
				// floating menu and back buttons. Returning false lets the WebView still handle
				// the touch.
				if (item.showType != 1) {
					toolbar.setVisibility(GONE);
					menu.setVisibility(VISIBLE);
					goback.setVisibility(VISIBLE);
				}
				return false;
			}
		});
		findViewById(R.id.cs_refresh).setOnClickListener(new ContentRefreshListener(this));
		findViewById(R.id.cs_forward).setOnClickListener(new ContentForwardListener(this));
		findViewById(R.id.cs_share).setOnClickListener(new ContentShareListener(this, item, page));
		goback.setOnTouchListener(new ContentTouchListener(this));
		menu.setOnTouchListener(new ContentDragListener(this, item));
		activity.menuUpdater = new ContentMenuUpdater(this);
		activity.resultCallback = new ActivityResultCallback() {
			public void onActivityResult(int requestCode, int resultCode, Intent data) {
				// Only request code 1 with a pending upload is handled. A resultCode of -1 is
				// Activity.RESULT_OK; any other outcome, or missing data, passes null so the
				// chooser still gets an answer.
				if (requestCode == 1 && mUploadMessage != null) {
					mUploadMessage.onReceiveValue(resultCode == -1 && data != null ? data.getData() : null);
					// Cleared after one answer so a later result cannot reach a callback that was
					// already answered.
					mUploadMessage = null;
				}
			}
		};
		show(page);
	}

	/** 显示内容页：标题、网页内容，浏览记录从它开始。 */
	private void show(PageInfo page) {
		this.page = page;
		OrgURL = page.url;
		context.setHeader(page.title, null);
		// Clearing before the push means every show, including after refresh or back, restarts the
		// history at the content page.
		historyback.clear();
		historyback.push(new HistoryItem("", true, false));
		// The server root is the base URL, so relative links and images in the content resolve
		// against it.
		webView.loadDataWithBaseURL(AppConfig.getServerUrl(context, "/"), page.data.content, "text/html", "utf-8", null);
	}

	/** 选项菜单：有原网址时可在应用内浏览器打开。 */
	public void reloadMenu(boolean hasUrl) {
		// The item is removed first so repeated calls never leave two copies of it.
		mMenu.removeItem(R.id.menu_original);
		if (hasUrl)
			mMenu.add(Menu.NONE, R.id.menu_original, Menu.NONE, R.string.open_original)
					.setIntent(new Intent(context, BaseActivity.class).putExtra("InnerUrl", ApiClient.resolveUrl(context, OrgURL, null)))
					.setOnMenuItemClickListener(new ContentMenuItemListener(this));
	}

	/** 从服务器重新取内容。 */
	public void refresh() {
		new Thread() {
			public void run() {
				try {
					// The width passed is the screen width minus 40, e.g. 680 on a 720-pixel-wide
					// screen.
					final PageInfo fresh = ApiClient.loadHtmlPage(context, actionItem.zid, actionItem.actionId, actionItem.sourceId,
							actionItem.actionParam, 1, 0, "", "", context.screenWidth - 40, actionItem, false);
					context.handler.post(new Runnable() {
						public void run() {
							// A failed status leaves the current page as it is. Exceptions are
							// only printed.
							if (fresh.status.success)
								show(fresh);
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	public void forward() {
		if (webView.canGoForward())
			webView.goForward();
	}

	/** 回到上一页：内容页本身或上一个网址。 */
	public void back() {
		// Drops the current entry and shows the one below it. If that is the content marker, the
		// stored page is drawn again, since the marker has no URL to load.
		historyback.pop();
		if (historyback.peek().content)
			show(page);
		else
			webView.loadUrl(historyback.peek().url);
	}
}

package cn.zhui.client75043;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.AppConfig;
import unnamed.HideTipRunnable;
import unnamed.HtmlModeHolder;
import unnamed.HtmlModeHost;
import unnamed.HtmlModeSettings;
import unnamed.IconLoadTask;
import unnamed.PageInfo;

/**
 * 网页模式的首页：整屏网页，右侧可上下拖的返回键和收起键；提示图标过一会儿淡出，点它打开页面的动作。
 */
public class HtmlModeActivity extends Activity {
	public Handler handler = new Handler();
	public WebView webView;
	public PageInfo pageInfo;
	public HtmlModeSettings settings = new HtmlModeSettings();
	private static CountDownLatch iconLatch;
	private Runnable hideTipRunnable = new HideTipRunnable(this);
	private ValueCallback<Uri> uploadCallback;
	private int lastTouchY;
	private boolean dragging;
	private boolean moved;
	private boolean iconLoaded;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.html_mode);
		iconLatch = new CountDownLatch(1);
		webView = (WebView) findViewById(R.id.hm_web);
		webView.getSettings().setJavaScriptEnabled(true);
		new HtmlModeHolder(new HtmlModeHost(this)).attach();
		getToggleButton(this).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				v.setVisibility(View.GONE);
				getSidePanel(HtmlModeActivity.this).setVisibility(View.VISIBLE);
				getSideMenu(HtmlModeActivity.this).setVisibility(View.VISIBLE);
			}
		});
		final ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		new Thread() {
			public void run() {
				try {
					final PageInfo page = ApiClient.loadHtmlPage(HtmlModeActivity.this, item.zid, item.actionId, item.sourceId,
							item.actionParam, 1, 0, "", "", getResources().getDisplayMetrics().widthPixels, item, false);
					handler.post(new Runnable() {
						public void run() {
							show(page);
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	/** 显示页面和提示图标；图标载入后过5秒淡出。 */
	private void show(PageInfo page) {
		if (!page.status.success) {
			ActionDispatcher.showError(this, page.status.message, page.status);
			return;
		}
		pageInfo = page;
		setTitle(page.title);
		if (!page.url.equals(""))
			webView.loadUrl(ApiClient.resolveUrl(this, page.url, null));
		else
			webView.loadDataWithBaseURL(AppConfig.getServerUrl(this, "/"), page.data.content, "text/html", "utf-8", null);
		if (page.iconUrl.equals(""))
			return;
		ArrayList<ActionItem> pending = new ArrayList<ActionItem>();
		if (page.action != null)
			pending.add(page.action);
		new IconLoadTask(this, this, (ImageView) findViewById(R.id.hm_tip_icon), pending)
				.execute(new String[] { ApiClient.getImageUrl(this, page.iconUrl, 0, 0) });
		new Thread() {
			public void run() {
				try {
					iconLatch.await();
					handler.postDelayed(hideTipRunnable, iconLoaded ? 5000 : 0);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	/** 网页选文件的结果（请求码1）交回网页。 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && uploadCallback != null) {
			uploadCallback.onReceiveValue(resultCode == RESULT_OK && data != null ? data.getData() : null);
			uploadCallback = null;
		}
	}

	public static View getTipView(HtmlModeActivity activity) {
		return activity.findViewById(R.id.hm_tip);
	}

	public static Runnable getHideTipRunnable(HtmlModeActivity activity) {
		return activity.hideTipRunnable;
	}

	public static CountDownLatch getIconLatch() {
		return iconLatch;
	}

	public static void setIconLoaded(HtmlModeActivity activity, boolean loaded) {
		activity.iconLoaded = loaded;
	}

	public static View getToggleButton(HtmlModeActivity activity) {
		return activity.findViewById(R.id.hm_toggle);
	}

	public static View getSidePanel(HtmlModeActivity activity) {
		return activity.findViewById(R.id.hm_panel);
	}

	public static View getSideMenu(HtmlModeActivity activity) {
		return activity.findViewById(R.id.hm_menu);
	}

	public static void setLastTouchY(HtmlModeActivity activity, int y) {
		activity.lastTouchY = y;
	}

	public static int getLastTouchY(HtmlModeActivity activity) {
		return activity.lastTouchY;
	}

	public static void setDragging(HtmlModeActivity activity, boolean dragging) {
		activity.dragging = dragging;
	}

	public static boolean isDragging(HtmlModeActivity activity) {
		return activity.dragging;
	}

	public static void setMoved(HtmlModeActivity activity, boolean moved) {
		activity.moved = moved;
	}

	public static boolean isMoved(HtmlModeActivity activity) {
		return activity.moved;
	}

	/** 浮动键能到的最低处。 */
	public static int getMaxBottom(HtmlModeActivity activity) {
		return activity.findViewById(R.id.hm_root).getHeight();
	}

	public static void setUploadCallback(HtmlModeActivity activity, ValueCallback<Uri> callback) {
		activity.uploadCallback = callback;
	}

	public static ValueCallback<Uri> getUploadCallback(HtmlModeActivity activity) {
		return activity.uploadCallback;
	}
}

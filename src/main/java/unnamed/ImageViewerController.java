/*
 * Wraps a WebView and a control bar. keepVisible shows the bar and posts this object as a 5-second
 * delayed callback on the bar, removing any earlier one first, so only the last touch starts the
 * countdown to run.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;

/**
 * 大图界面的控制栏和页面：控制栏无操作5秒后隐去，有触摸时重新显示并计时；重新加载和打开地址。
 */
public final class ImageViewerController implements Runnable {
	private final WebView webView;
	private final View controls;

	public ImageViewerController(WebView webView, View controls) {
		this.webView = webView;
		this.controls = controls;
	}

	public void keepVisible() {
		controls.setVisibility(View.VISIBLE);
		controls.removeCallbacks(this);
		controls.postDelayed(this, 5000);
	}

	public void reload() {
		webView.reload();
	}

	public void load(String url) {
		webView.loadUrl(url);
	}

	/** 隐去控制栏。 */
	public void run() {
		controls.setVisibility(View.GONE);
	}
}

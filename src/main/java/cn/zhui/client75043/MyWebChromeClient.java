/*
 * A WebChromeClient that forwards progress and title changes to an optional delegate. It maps the
 * newer onShowFileChooser onto the older openFileChooser hook, which does nothing here and is
 * meant to be overridden to pick a file.
 */
package cn.zhui.client75043;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 网页的浏览器客户端：进度和标题转给delegate；网页选文件时调openFileChooser，由子类打开选择器。
 */
public class MyWebChromeClient extends WebChromeClient {
	/**
	 * May be null, in which case progress and title events are dropped.
	 */
	private WebChromeClient delegate;

	public MyWebChromeClient(WebChromeClient delegate) {
		this.delegate = delegate;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		if (delegate != null)
			delegate.onProgressChanged(view, newProgress);
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		if (delegate != null)
			delegate.onReceivedTitle(view, title);
	}

	/**
	 * These three overloads are left empty. A subclass that overrides the three-argument form
	 * receives both old and new chooser requests.
	 */
	public void openFileChooser(ValueCallback<Uri> callback, String acceptType, String capture) {
	}

	public void openFileChooser(ValueCallback<Uri> callback, String acceptType) {
	}

	public void openFileChooser(ValueCallback<Uri> callback) {
	}

	/** 现在的WebView只调这个：选到的一个文件交回网页。 */
	@Override
	public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
		// Wraps the single chosen Uri in a one-element array. A null Uri is passed on as null,
		// which tells the page nothing was chosen.
		openFileChooser(new ValueCallback<Uri>() {
			public void onReceiveValue(Uri uri) {
				filePathCallback.onReceiveValue(uri == null ? null : new Uri[] { uri });
			}
		}, "", "");
		// Returning true tells the WebView the callback is taken, so it must be answered exactly
		// once; if a subclass never calls it, the page waits for a file.
		return true;
	}
}

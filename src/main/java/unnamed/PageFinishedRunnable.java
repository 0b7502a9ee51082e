/*
 * Runs after a page finishes loading: sets the forward button's image by whether the web view can
 * go forward, then refreshes the title.
 */
package unnamed;

/**
 * 网页打开后：前进按钮的图标，标题栏显示网页标题。
 */
final class PageFinishedRunnable implements Runnable {
	private InnerWebViewClient client;

	PageFinishedRunnable(InnerWebViewClient client) {
		this.client = client;
	}

	public final void run() {
		client.view.forward.setImageResource(client.view.webView.canGoForward() ? 2130837605 : 2130837606);
		new InnerTitleCallback(client.view).onAction();
	}
}

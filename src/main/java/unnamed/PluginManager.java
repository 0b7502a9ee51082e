/*
 * Exposes objects to a web view's scripts. addService creates the named class with its no-argument
 * constructor and registers the instance under the service name.
 */
package unnamed;

import android.webkit.WebView;

/**
 * Stand-in for the hybrid framework's plugin manager: builds a plugin from its class name and
 * exposes it to the page scripts under the service name.
 */
public class PluginManager {
	private WebView webView;

	public PluginManager(WebView webView) {
		this.webView = webView;
	}

	public void addService(String serviceName, String className) {
		try {
			webView.addJavascriptInterface(Class.forName(className).newInstance(), serviceName);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

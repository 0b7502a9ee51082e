package unnamed;

import android.webkit.WebView;

/**
 * 混合应用的插件表：按类名建出插件，以服务名交给网页脚本。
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

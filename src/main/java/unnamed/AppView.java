/*
 * A WebView with JavaScript turned on, which carries a PluginManager built around itself.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

/**
 * Stand-in for the hybrid framework's web view (no served version fits these calls): a WebView
 * whose pluginManager hands the app's plugins to the page scripts.
 */
public class AppView extends WebView {
	/**
	 * Field initializers run before the constructor body, so the manager exists before JavaScript
	 * is enabled.
	 */
	public PluginManager pluginManager = new PluginManager(this);

	public AppView(Context context) {
		super(context);
		getSettings().setJavaScriptEnabled(true);
	}
}

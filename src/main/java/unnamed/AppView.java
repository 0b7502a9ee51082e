package unnamed;

import android.content.Context;
import android.webkit.WebView;

/**
 * 混合应用的网页视图；pluginManager把应用的插件交给网页的脚本。
 */
public class AppView extends WebView {
	public PluginManager pluginManager = new PluginManager(this);

	public AppView(Context context) {
		super(context);
		getSettings().setJavaScriptEnabled(true);
	}
}

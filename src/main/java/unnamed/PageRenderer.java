/*
 * Draws the home page into the main activity. A page with a non-empty url hides the module scroll
 * area and loads that url in the web view. Any other page rebuilds the module container from the
 * page info. It then fills the bottom bar with one equal-width button per action from the
 * activity's page model.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.zhui.client75043.R;
import cn.zhui.client75043.component.ImgTxtButton;
import cn.zhui.client75043.component.ModulePageLayout;
import cn.zhui.client75043.main;

/**
 * 把首页画进main：模块单元和底栏；网页模式时加载网页。
 */
public final class PageRenderer {
	private main activity;

	public PageRenderer(main activity) {
		this.activity = activity;
	}

	/**
	 * 原生页画好时返回true；网页模式返回false，网页加载完由PageWebViewClient显示。
	 */
	public boolean renderPage(PageInfo info, Object extra) {
		if (!info.url.equals("")) {
			// The web page takes the place of the native modules, so the scroll area is hidden
			// before loading.
			activity.findViewById(R.id.module_scroll).setVisibility(View.GONE);
			WebView webView = (WebView) activity.findViewById(R.id.webview);
			webView.getSettings().setJavaScriptEnabled(true);
			webView.setWebViewClient(new PageWebViewClient(activity));
			webView.setDownloadListener(new DownloadStartListener(activity));
			webView.loadUrl(ApiClient.resolveUrl(activity, info.url, null));
			return false;
		}
		ViewGroup container = (ViewGroup) activity.findViewById(R.id.module_container);
		// Old views are removed first so that repeated renders don't stack layouts.
		container.removeAllViews();
		container.addView(new ModulePageLayout(activity, info));

		ViewGroup bottomBar = (ViewGroup) activity.findViewById(R.id.bottomBar);
		bottomBar.removeAllViews();
		// The buttons come from the activity's page model, not from info, so that model should
		// describe the same page.
		ArrayList<ActionItem> actions = main.getPageModel(activity).actions;
		for (int i = 0; i < actions.size(); i++) {
			ImgTxtButton button = new ImgTxtButton(activity, actions.get(i));
			// Each listener keeps the button's index, so a click is resolved by its position in
			// this action list.
			button.setOnClickListener(new PositionClickListener(activity, i));
			// Width 0 with weight 1 splits the bar evenly; four actions each get a quarter.
			bottomBar.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
			// Only a button whose action id is 250 starts a count task that fills its badge.
			if (actions.get(i).actionId == 250)
				new CartCountTask(activity, button.badge, null).execute();
		}
		return true;
	}
}

/*
 * Drives the main activity's web page. It logs navigation, refuses pages with SSL errors, and
 * reveals the page and hides the loading UI when a load finishes. It also turns special links into
 * app actions: ApiClient.parseUrl classifies each link, and actions are taken from the current
 * page model, so the model must be loaded before such links are followed.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client75043.R;
import cn.zhui.client75043.main;

/**
 * 网页加载监听器
 *
 */
public final class PageWebViewClient extends WebViewClient {
    private main activity;

    public PageWebViewClient(main activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap bitmap) {
        ApiClient.log("ZhuiDebug", "onPageStarted:" + url);
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // On a certificate error the load is cancelled instead of proceeding.
        handler.cancel();
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        ApiClient.log("ZhuiDebug", "onPageFinished");
        super.onPageFinished(view, url);

        // Images are allowed once the page has finished, so any that were blocked load now.
        view.getSettings().setBlockNetworkImage(false);
        view.getSettings().setLoadsImagesAutomatically(true);
        view.setVisibility(View.VISIBLE);
        this.activity.findViewById(R.id.bar_loading).setVisibility(View.GONE);
        this.activity.findViewById(R.id.frm_reload).setVisibility(View.GONE);
        this.activity.findViewById(R.id.sv_clayout).setVisibility(View.VISIBLE);
        this.activity.findViewById(R.id.bottomBar).setVisibility(View.VISIBLE);
        main.setPageReady(true);
        main.setLoadingState(activity, false);
        // Cookies set by the page are flushed to storage before the page statistics task runs with
        // the url.
        CookieSyncManager.getInstance().sync();
        new PageStatsTask(activity, url, 0).execute();
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        ApiClient.log("ZhuiDebug", "shouldOverrideUrlLoading:" + url);
        UrlResult result = ApiClient.parseUrl(this.activity, url);
        // For an action link, param is an index into the page's actions. For example, "2"
        // dispatches the third action when there are three and does nothing when there are two.
        // param must parse as an int or parseInt throws.
        if (result.type == UrlType.ACTION) {
            if (main.getPageModel(this.activity).actions.size()
                    > Integer.parseInt(result.param)) {
                ActionItem item = main.getPageModel(this.activity).actions.get(Integer
                        .parseInt(result.param));
                ActionDispatcher.dispatch(this.activity, item, null);
            }
        } else if (result.type == UrlType.ACTIONGROUP) {
            int groupId = Integer.parseInt(result.param);
            boolean found = false;
            // Every group with a matching id is handled, because the loop does not stop at the
            // first match.
            for (int i = 0; i < main.getPageModel(this.activity).groups.size(); i++) {
                if (main.getPageModel(this.activity).groups.get(i).id == groupId) {
                    // A group with several actions dispatches its first action together with an
                    // InnerItem wrapping the whole group. A group with one action dispatches it
                    // alone; an empty group is marked found without dispatching.
                    if (main.getPageModel(this.activity).groups.get(i).actions.size() > 1) {
                        InnerItem item = new InnerItem(true,
                                main.getPageModel(this.activity).groups.get(i), null);
                        ActionDispatcher.dispatch(this.activity,
                                main.getPageModel(this.activity).groups.get(i).actions.get(0), item);
                        found = true;
                    } else {
                        if (main.getPageModel(this.activity).groups.get(i).actions.size() == 1) {
                            ActionDispatcher.dispatch(this.activity,
                                    main.getPageModel(this.activity).groups.get(i).actions.get(0), null);
                        }
                        found = true;
                    }
                }
            }

            // An unknown group id is passed back to parseUrl as an "actionitems:" url.
            if (!found) {
                ApiClient.parseUrl(this.activity, "actionitems:" + groupId);
            }
        } else if (result.openInWebView) {
            // Ordinary links marked openInWebView get the default handling, which lets the WebView
            // load them. Every other link returns true, meaning the app has handled it.
            return super.shouldOverrideUrlLoading(view, url);
        }

        return true;
    }
}

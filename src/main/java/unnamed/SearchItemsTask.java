package unnamed;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.view.WeShopShopHomeView;

import java.net.URLEncoder;

/**
 * Background search request. Results are merged into the view's state here, and UI work is posted
 * to q(view).
 */
public final class SearchItemsTask implements Runnable {
	final WeShopShopHomeView view;
	
	private long categoryId;
	private String tag;
	private String keywords;
	
	public SearchItemsTask(WeShopShopHomeView view, long categoryId, String tag, String keywords) {
		this.view = view;
		this.categoryId = categoryId;
		this.tag = tag;
		this.keywords = keywords;
	}

	public final void run() {
	    try {
	    	BaseActivity activity = WeShopShopHomeView.b(this.view);
	    	String action = WeShopShopHomeView.g(this.view).actionParam;
	    	long categoryId = this.categoryId;
	    	String tag = this.tag;
	    	String keywords = this.keywords;
			int currentPage = WeShopShopHomeView.h(this.view);
	    	// Only keywords is URL-encoded, with the default charset, so "red shoes" becomes
	    	// "red+shoes". tag goes in raw. A null keywords throws and lands in the catch. The
	    	// page size is fixed at 20.
	    	String url = AppConfig.getServerUrl(activity, "") + "/weshop/shop/WsSearchItems." + AppConfig.pageExtension + "?" + action + "&cid=" + categoryId + "&tag=" + tag + "&keywords=" + URLEncoder.encode(keywords) + "&CurrentPage=" + currentPage + "&PageSize=20" + AppConfig.getCommonParams(activity);
	        final SearchResult result = new SearchResult(HttpClient.request(activity, url, 0, true, false));
	        if (result.status.success) {
				// Every successful page is appended to i(view). When j(view) holds, the whole
				// accumulated list goes through b; otherwise only this page's items do.
				WeShopShopHomeView.i(this.view).addAll(result.items);
				if (WeShopShopHomeView.j(this.view)) {
					WeShopShopHomeView.a(this.view, WeShopShopHomeView.b(this.view, WeShopShopHomeView.i(this.view)));
					WeShopShopHomeView.c(this.view, false);
				}
	        	else
	        		WeShopShopHomeView.a(this.view, WeShopShopHomeView.b(this.view, result.items));
	        	WeShopShopHomeView.b(this.view, result.pageInfo.page);
				WeShopShopHomeView.c(this.view, result.pageInfo.pageCount);
	            if (WeShopShopHomeView.h(this.view) == WeShopShopHomeView.k(this.view))
	            	WeShopShopHomeView.l(this.view).noMoreData = true;
	            else
	            	WeShopShopHomeView.l(this.view).noMoreData = false;
	            WeShopShopHomeView.c(this.view, false);
				WeShopShopHomeView.q(this.view).post(new SearchSuccessTask(this));	            
	        }
			else
				WeShopShopHomeView.q(this.view).post(new SearchFailureTask(this, result));
	    }
	    catch (Exception e) {
	    	// Any exception posts a task that only dismisses; no message is shown.
	    	WeShopShopHomeView.q(this.view).post(new SearchErrorTask(this));
	    	e.printStackTrace();
	    }
	}
}

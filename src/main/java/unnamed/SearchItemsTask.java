/*
 * Fetches one page of 20 search results for a category, tag and keyword. It stores the items,
 * rows, page number and page count on the view before posting anything. The outcome picks one of
 * three posted tasks: SearchSuccessTask, SearchFailureTask with the result, or SearchErrorTask
 * when anything throws.
 */
package unnamed;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.view.WeShopShopHomeView;

import java.net.URLEncoder;

/**
 * Background search request. Results are merged into the view's state here, and UI work is posted
 * to the UI handler.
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
	    	BaseActivity activity = WeShopShopHomeView.getActivity(this.view);
	    	String action = WeShopShopHomeView.getActionItem(this.view).actionParam;
			int currentPage = WeShopShopHomeView.getCurrentPage(this.view);
	    	// The page requested is whatever getCurrentPage holds when the task runs.
	    	String url = AppConfig.getServerUrl(activity, "") + "/weshop/shop/WsSearchItems." + AppConfig.pageExtension + "?" + action + "&cid=" + categoryId + "&tag=" + tag + "&keywords=" + URLEncoder.encode(keywords) + "&CurrentPage=" + currentPage + "&PageSize=20" + AppConfig.getCommonParams(activity);
	        final SearchResult result = new SearchResult(HttpClient.request(activity, url, 0, true, false));
	        if (result.status.success) {
				// Every successful page is appended to getItems. When isRebuildAll holds, the whole
				// accumulated list goes through toRows; otherwise only this page's items do.
				WeShopShopHomeView.getItems(this.view).addAll(result.items);
				if (WeShopShopHomeView.isRebuildAll(this.view)) {
					WeShopShopHomeView.setRows(this.view, WeShopShopHomeView.toRows(this.view, WeShopShopHomeView.getItems(this.view)));
					WeShopShopHomeView.setRebuildAll(this.view, false);
				}
	        	else
	        		WeShopShopHomeView.setRows(this.view, WeShopShopHomeView.toRows(this.view, result.items));
	        	// The server's page numbers replace the stored ones, so the next request follows
	        	// what the server reported.
	        	WeShopShopHomeView.setCurrentPage(this.view, result.pageInfo.page);
				WeShopShopHomeView.setPageCount(this.view, result.pageInfo.pageCount);
	            // The no-more-data flag is set once the current page reaches the page count, for
	            // example page 3 of 3; page 2 of 3 clears it.
	            if (WeShopShopHomeView.getCurrentPage(this.view) == WeShopShopHomeView.getPageCount(this.view))
	            	WeShopShopHomeView.getList(this.view).noMoreData = true;
	            else
	            	WeShopShopHomeView.getList(this.view).noMoreData = false;
	            WeShopShopHomeView.setRebuildAll(this.view, false);
				WeShopShopHomeView.getUiHandler(this.view).post(new SearchSuccessTask(this));	            
	        }
			else
				WeShopShopHomeView.getUiHandler(this.view).post(new SearchFailureTask(this, result));
	    }
	    catch (Exception e) {
	    	// Any exception from building the URL, from the request or from parsing lands here;
	    	// state already written before the throw stays as it is.
	    	WeShopShopHomeView.getUiHandler(this.view).post(new SearchErrorTask(this));
	    	e.printStackTrace();
	    }
	}
}

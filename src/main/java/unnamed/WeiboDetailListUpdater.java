/*
 * Runs on the detail view's handler after a refresh has fetched another page, and appends that
 * page to whichever of the two lists is active. For each list it drops the last adapter row and
 * appends the new entries. When another page exists, it adds a loading row and advances the stored
 * page number. It then refreshes the adapter and recomputes the list height. List type 1 uses the
 * forward adapter and the first page counter; type 2 uses the comment adapter and the second
 * counter; any other type only closes the dialog.
 */
package unnamed;

import cn.zhui.client75043.R;
import cn.zhui.client75043.view.WeiboDetailPageView;

import java.util.ArrayList;

final class WeiboDetailListUpdater implements Runnable
{
	private WeiboDetailRefreshTask refreshTask;
	
	WeiboDetailListUpdater(WeiboDetailRefreshTask refreshTask)
	{
		this.refreshTask = refreshTask;
	}
	
	@Override
	public final void run()
	{
		switch(WeiboDetailPageView.getListType(refreshTask.detailView))
		{
		case 1:
			// An empty page leaves the list untouched, including its trailing row.
			if(WeiboDetailPageView.getPageResult(refreshTask.detailView).data.list.items.size() > 0)
            {
                try{
                    // Removes the row at getCount() - 1, which is where an earlier pass put its
                    // loading row. With no rows, the index is -1; that throws, and the catch skips
                    // the rest of the update.
                    WeiboDetailPageView
                    	.getForwardAdapter(refreshTask.detailView)
                        .items.remove(
                        		WeiboDetailPageView
                        			.getForwardAdapter(refreshTask.detailView)
                        			.getCount() - 1);
                    
                    for(WeiboEntry entry : (ArrayList<WeiboEntry>) WeiboDetailPageView
                    		.getPageResult(refreshTask.detailView)
                    		.data.list.items)
                    {
                        WeiboDetailPageView
                        	.getForwardAdapter(refreshTask.detailView)
                            .items.add(entry);
                    }
                    
                    // A null next page means no further page, so no loading row is re-added and
                    // the counter keeps its value.
                    if(WeiboDetailPageView
                    		.getPageResult(refreshTask.detailView)
                    		.data.list.nextPage!=null)
                    {
                        WeiboDetailPageView
                        	.getForwardAdapter(refreshTask.detailView)
                            .items.add(
                            		new LoadingItem(
                            				WeiboDetailPageView
	                            				.getActivity(refreshTask.detailView)
	                            				.getString(
	                            						R.string.loading_next
	                            				)));
                        
                        // The counter becomes the fetched page plus one; for example, after page 2
                        // the next refresh asks for page 3.
                        WeiboDetailPageView
	                        .setFirstListPage(	refreshTask.detailView, 
	                        	WeiboDetailPageView
	                        		.getPageResult(refreshTask.detailView)
	                        		.pageInfo.page + 1);
                    }
                     
                    // Must come after all item changes so the adapter reports the new rows.
                    WeiboDetailPageView
                    	.getForwardAdapter(refreshTask.detailView)
                    	.notifyDataSetChanged();
                    
                    // Recomputed after the notify because the row count has just changed.
                    refreshTask.detailView
                    	.setListViewHeightBasedOnChildren(
                    			WeiboDetailPageView
                    				.getListView(refreshTask.detailView)
                    );
                }catch(Exception e){
                    // Only logged; rows removed or added before the failure stay as they are.
                    e.printStackTrace();
                }
            }
			break;
		case 2:
            if(WeiboDetailPageView
            		.getPageResult(refreshTask.detailView)
            		.data.list.items.size() > 0)
            {
                try{
                    // Same steps as list type 1, applied to the comment adapter.
                    WeiboDetailPageView
                    	.getCommentAdapter(refreshTask.detailView)
                        .items.remove(
                        		WeiboDetailPageView
                        			.getCommentAdapter(refreshTask.detailView)
                        			.getCount() - 1);
                     
                    for(WeiboEntry entry : (ArrayList<WeiboEntry>) WeiboDetailPageView
                    		.getPageResult(refreshTask.detailView)
                    		.data.list.items)
                    {
                        WeiboDetailPageView
                        	.getCommentAdapter(refreshTask.detailView)
                            .items.add(entry);
                    }
                    
                    if(WeiboDetailPageView
                    		.getPageResult(refreshTask.detailView)
                    		.data.list.nextPage != null)
                    {
                        WeiboDetailPageView
                        	.getCommentAdapter(refreshTask.detailView)
                            .items.add(
                            		new LoadingItem(
                            				WeiboDetailPageView
                            					.getActivity(refreshTask.detailView)
                            					.getString(
                            							R.string.loading_next
                            			)));
                        
                        // Advances the second list's counter; for example, fetching page 4 stores
                        // 5.
                        WeiboDetailPageView
                        	.setSecondListPage(refreshTask.detailView, 
                        		WeiboDetailPageView
                        			.getPageResult(refreshTask.detailView)
                        			.pageInfo.page + 1);
                    }
                     
                    WeiboDetailPageView
                    	.getCommentAdapter(refreshTask.detailView)
                    	.notifyDataSetChanged();
                    
                    refreshTask.detailView
                    	.setListViewHeightBasedOnChildren(
                    			WeiboDetailPageView
                    				.getListView(refreshTask.detailView)
                    );
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
			break;
		}
		// Reached for every list type, even when the page was empty or the update threw.
		WeiboDetailPageView
			.getLoadingDialog(refreshTask.detailView)
			.dismiss();
	}
}

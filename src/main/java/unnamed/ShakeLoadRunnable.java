/*
 * Fetches a shake result list. On success it stores the first gallery item on the view and posts
 * the view's show runnable to the UI handler. A failed status or any exception calls the view's
 * onLoadFailed instead.
 */
package unnamed;

import cn.zhui.client75043.view.CShakeView;

public final class ShakeLoadRunnable implements Runnable
{
	private CShakeView view;
	
	public ShakeLoadRunnable(CShakeView cShakeView)
	{
		view = cShakeView;
	}

	@Override
	public final void run()
	{
		try
		{
			CShakeView.setLoading(view, true);
			CShakeView.setResult(view, ApiClient.loadList(CShakeView.getActivity(view), CShakeView.getShakeAction(view), "", 0, CShakeView.getImageSize(view), false));
			if (CShakeView.getResult(view).status.success)
			{
				// Only the first gallery item is used. An empty list throws here and ends in the
				// catch, which calls onLoadFailed.
				GalleryItem item = (GalleryItem)CShakeView.getResult(view).galleryItems.get(0);
				CShakeView.setItem(view, item);
				CShakeView.getUiHandler(view).post(CShakeView.getShowRunnable(view));
			}
			else
			{
				view.onLoadFailed();
			}
			
		} catch (Exception e)
		{
			e.printStackTrace();
			view.onLoadFailed();
		}
	}
}

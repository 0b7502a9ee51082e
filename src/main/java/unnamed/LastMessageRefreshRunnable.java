package unnamed;

import android.view.View;

import cn.zhui.client75043.view.WeShopMessageLastListView;

import java.util.Iterator;

public final class LastMessageRefreshRunnable
	implements Runnable
{
	private WeShopMessageLastListView view;

	public LastMessageRefreshRunnable(WeShopMessageLastListView paramWeShopMessageLastListView)
	{
		this.view = paramWeShopMessageLastListView;
	}

	/**
	 * Appends a loaded page of conversations on the UI thread. An empty page only hides the
	 * footer.
	 */
	public final void run()
	{
		WeShopMessageLastListView.getFooterView(this.view).setVisibility(View.GONE);
		if (WeShopMessageLastListView.getLastResult(this.view).conversations.size() > 0)
		{
			Iterator localIterator = WeShopMessageLastListView.getLastResult(this.view).conversations.iterator();
			while (localIterator.hasNext())
			{
				ConversationItem localConversation = (ConversationItem)localIterator.next();
				WeShopMessageLastListView.getConversations(this.view).add(localConversation);
			}

			// Later pages notify the existing adapter over the same list. Page one builds a new
			// adapter around it.
			if (WeShopMessageLastListView.getCurrentPage(this.view) > 1)
			{
				WeShopMessageLastListView.getListAdapter(this.view).notifyDataSetChanged();
			}
			else
			{
				LastMessageAdapter localLastMessageAdapter = new LastMessageAdapter(this.view, WeShopMessageLastListView.getActivity(this.view), WeShopMessageLastListView.getAdapterConfig(this.view), WeShopMessageLastListView.getConversations(this.view));
				WeShopMessageLastListView.setListAdapter(this.view, localLastMessageAdapter);
				WeShopMessageLastListView.getListView(this.view).setAdapter(WeShopMessageLastListView.getListAdapter(this.view));
			}
		}
	}
}

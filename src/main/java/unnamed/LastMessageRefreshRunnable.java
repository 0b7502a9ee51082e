/*
 * Appends the view's last loaded conversations to its list, in order. For page 1 it builds and
 * installs a new LastMessageAdapter; for later pages it notifies the existing one. The footer is
 * hidden first in every case.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.view.WeShopMessageLastListView;

import java.util.Iterator;

public final class LastMessageRefreshRunnable
	implements Runnable
{
	private WeShopMessageLastListView view;

	public LastMessageRefreshRunnable(WeShopMessageLastListView view)
	{
		this.view = view;
	}

	public final void run()
	{
		// The loading footer shown by the scroll listener is hidden even when the page is empty.
		WeShopMessageLastListView.getFooterView(this.view).setVisibility(View.GONE);
		if (WeShopMessageLastListView.getLastResult(this.view).conversations.size() > 0)
		{
			Iterator iterator = WeShopMessageLastListView.getLastResult(this.view).conversations.iterator();
			while (iterator.hasNext())
			{
				ConversationItem conversation = (ConversationItem)iterator.next();
				WeShopMessageLastListView.getConversations(this.view).add(conversation);
			}

			// Later pages only need a refresh, because the adapter already holds this same list.
			if (WeShopMessageLastListView.getCurrentPage(this.view) > 1)
			{
				WeShopMessageLastListView.getListAdapter(this.view).notifyDataSetChanged();
			}
			else
			{
				LastMessageAdapter adapter = new LastMessageAdapter(this.view, WeShopMessageLastListView.getActivity(this.view), WeShopMessageLastListView.getAdapterConfig(this.view), WeShopMessageLastListView.getConversations(this.view));
				WeShopMessageLastListView.setListAdapter(this.view, adapter);
				WeShopMessageLastListView.getListView(this.view).setAdapter(WeShopMessageLastListView.getListAdapter(this.view));
			}
		}
	}
}

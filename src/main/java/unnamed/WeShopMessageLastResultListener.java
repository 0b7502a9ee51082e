/*
 * When a returning screen reports result 60235, empties the conversation list and reloads it from
 * page 1 on a new thread. Other result codes are ignored.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client75043.view.WeShopMessageLastListView;

public final class WeShopMessageLastResultListener
	implements ActivityResultCallback
{
	private WeShopMessageLastListView view;

	public WeShopMessageLastResultListener(WeShopMessageLastListView view)
	{
		this.view = view;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (resultCode == 60235)
		{
			// The list is cleared and the adapter notified before the reload, so old rows are not
			// shown while the new ones load.
			WeShopMessageLastListView.getConversations(this.view).clear();
			WeShopMessageLastListView.getListAdapter(this.view).notifyDataSetChanged();
			// The page is reset to 1, so LastMessageRefreshRunnable installs a new adapter instead
			// of appending.
			WeShopMessageLastListView.setCurrentPage(this.view, 1);
			new Thread(WeShopMessageLastListView.getLoader(this.view)).start();
		}
	}
}

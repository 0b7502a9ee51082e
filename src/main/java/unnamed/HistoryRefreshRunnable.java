/*
 * Merges the view's last loaded history page into its message list. Each message of the page goes
 * in at index 0, so the page's order is reversed in the list. It first drops the old load-earlier
 * placeholder, then adds a new one at the top if more pages remain. Page 1 gets a new adapter
 * scrolled to the end, and later pages refresh the existing adapter. The loading flag and the page
 * and record counts are updated even when the page is empty.
 */
package unnamed;

import cn.zhui.client75043.view.WeShopMessageHistroyListView;

import java.text.ParseException;

public final class HistoryRefreshRunnable
	implements Runnable
{
	private WeShopMessageHistroyListView view;

	public HistoryRefreshRunnable(WeShopMessageHistroyListView view)
	{
		this.view = view;
	}

	public final void run()
	{
		// Removing the old id-0 placeholder first keeps at most one load-earlier row at the top.
		if ((WeShopMessageHistroyListView.getMessages(this.view).size() > 0) && (((ChatMessage)WeShopMessageHistroyListView.getMessages(this.view).get(0)).id == 0L))
			WeShopMessageHistroyListView.getMessages(this.view).remove(0);
		if (WeShopMessageHistroyListView.getHistoryResult(this.view).messages.size() > 0)
		{
			// On page 1 both marks start at the first message's time, so that message's gap is 0.
			if (WeShopMessageHistroyListView.getCurrentPage(this.view) == 1)
			{
				WeShopMessageHistroyListView.setLastTime(this.view, ((ChatMessage)WeShopMessageHistroyListView.getHistoryResult(this.view).messages.get(0)).time);
				WeShopMessageHistroyListView.setFirstTime(this.view, ((ChatMessage)WeShopMessageHistroyListView.getHistoryResult(this.view).messages.get(0)).time);
			}
			for (int i = 0; i < WeShopMessageHistroyListView.getHistoryResult(this.view).messages.size(); i++)
			{
				ChatMessage message = (ChatMessage)WeShopMessageHistroyListView.getHistoryResult(this.view).messages.get(i);
				try
				{
					// gapSeconds is lastTime minus this message's time, in whole seconds. A gap of
					// 1,500,000 ms gives 1500 s and gapMinutes = 25 minutes, so the time is kept.
					long gapSeconds = (WeShopMessageHistroyListView.getDateFormat(this.view).parse(WeShopMessageHistroyListView.getLastTime(this.view)).getTime() - WeShopMessageHistroyListView.getDateFormat(this.view).parse(message.time).getTime()) / 1000L;
					long gapMinutes = gapSeconds / 60L;
					// The last time moves to each message in turn, so every gap is measured from
					// the message before it, and on later pages from the previous page's last
					// message.
					WeShopMessageHistroyListView.setLastTime(this.view, message.time);
					// hide the time of a message less than 20 minutes from the previous one; the
					// newest message of page 1 has none before it
					if (gapMinutes < 20L && (i > 0 || WeShopMessageHistroyListView.getCurrentPage(this.view) > 1))
						message.time = "";
				}
				catch (ParseException e)
				{
					e.printStackTrace();
				}
				WeShopMessageHistroyListView.getMessages(this.view).add(0, WeShopMessageHistroyListView.getHistoryResult(this.view).messages.get(i));
			}
			// When more pages exist, an empty ChatMessage (id 0) becomes the load-earlier row at
			// the top.
			if (WeShopMessageHistroyListView.getHistoryResult(this.view).paging.pageCount > WeShopMessageHistroyListView.getCurrentPage(this.view))
			{
				ChatMessage loadEarlierRow = new ChatMessage();
				WeShopMessageHistroyListView.getMessages(this.view).add(0, loadEarlierRow);
			}
			if (WeShopMessageHistroyListView.getCurrentPage(this.view) > 1)
			{
				// The adapter is taken back from the list view and given the current list, so the
				// new rows appear without resetting the list.
				this.view.adapter = ((HistoryMessageAdapter)WeShopMessageHistroyListView.getListView(this.view).getAdapter());
				this.view.adapter.items = WeShopMessageHistroyListView.getMessages(this.view);
				this.view.adapter.notifyDataSetChanged();
				// Selecting the page size keeps the reading position near the old top row; with 10
				// new rows and a placeholder at 0, index 10 is the new row just above the earlier
				// content.
				WeShopMessageHistroyListView.getListView(this.view).setSelection(WeShopMessageHistroyListView.getHistoryResult(this.view).messages.size());
			}
			else
			{
				this.view.adapter = new HistoryMessageAdapter(this.view, WeShopMessageHistroyListView.getActivity(this.view), WeShopMessageHistroyListView.getMessages(this.view));
				WeShopMessageHistroyListView.getListView(this.view).setAdapter(this.view.adapter);
				// Selecting the count puts the newest message, at the end of the list, in view.
				WeShopMessageHistroyListView.getListView(this.view).setSelection(this.view.adapter.getCount());
			}
		}
		WeShopMessageHistroyListView.setLoading(this.view, false);
		WeShopMessageHistroyListView.setPageCount(this.view, WeShopMessageHistroyListView.getHistoryResult(this.view).paging.pageCount);
		WeShopMessageHistroyListView.setRecordCount(this.view, WeShopMessageHistroyListView.getHistoryResult(this.view).paging.recordCount);
	}
}

/*
 * Adds a newly sent message to the history list on the UI thread, blanking its time when it
 * follows the previous one closely, then creates the adapter on first use or refreshes it, and
 * clears the input bar. The previous message time lives in the history view's firstTime field and
 * is replaced by each new message's time.
 */
package unnamed;

import cn.zhui.client75043.view.WeShopMessageHistroyListView;

import java.text.ParseException;

final class SendMessageUpdater
  implements Runnable
{
  private SendMessageRunnable runner;
  private SendMessageResponse result;

  SendMessageUpdater(SendMessageRunnable runner, SendMessageResponse result)
  {
    this.runner = runner;
    this.result = result;
  }

  @Override
  public final void run()
  {
    try
    {
      // With no stored time the previous time is 0, so the gap is huge and the message keeps its
      // time.
      long previousTime = (WeShopMessageHistroyListView.getFirstTime(this.runner.owner.listView) != null) && (!WeShopMessageHistroyListView.getFirstTime(this.runner.owner.listView).equals("")) ? WeShopMessageHistroyListView.getDateFormat(this.runner.owner.listView).parse(WeShopMessageHistroyListView.getFirstTime(this.runner.owner.listView)).getTime() : 0L;
      long gapMinutes = (WeShopMessageHistroyListView.getDateFormat(this.runner.owner.listView).parse(this.result.item.time).getTime() - previousTime) / 1000L / 60L;
      // Stored before any blanking, so the next comparison uses this message's real time; e.g. a
      // send 5 minutes after the last one hides its time, one 30 minutes after keeps it.
      WeShopMessageHistroyListView.setFirstTime(this.runner.owner.listView, this.result.item.time);
      // Hide the time of a message sent within 20 minutes of the previous one.
      if (gapMinutes < 20L)
        this.result.item.time = "";
    }
    catch (ParseException e)
    {
      // If parsing fails, the message is still added with its time shown.
      e.printStackTrace();
    }
    WeShopMessageHistroyListView.getMessages(this.runner.owner.listView).add(this.result.item);
    if (this.runner.owner.listView.adapter == null)
    {
      this.runner.owner.listView.adapter = new HistoryMessageAdapter(this.runner.owner.listView, WeShopMessageHistroyListView.getActivity(this.runner.owner.listView), WeShopMessageHistroyListView.getMessages(this.runner.owner.listView));
      WeShopMessageHistroyListView.getListView(this.runner.owner.listView).setAdapter(this.runner.owner.listView.adapter);
    }
    else
    {
      this.runner.owner.listView.adapter.notifyDataSetChanged();
      // Scrolls to the newly added last message; the first-adapter branch does not scroll.
      WeShopMessageHistroyListView.getListView(this.runner.owner.listView).setSelection(WeShopMessageHistroyListView.getMessages(this.runner.owner.listView).size() - 1);
    }
    WeShopMessageHistroyListView.getInputBar(this.runner.owner.listView).setMessage("");
  }
}

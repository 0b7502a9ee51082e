/*
 * Background send for the message history screen: builds a request from the history item's action
 * parameters and the input bar's text, calls the message-add endpoint and queues a UI update with
 * the result. A refused send goes to SendMessageRefusedUpdater and an accepted one to
 * SendMessageUpdater, both through the view's UI handler.
 */
package unnamed;

import cn.zhui.client75043.R;
import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.view.WeShopMessageHistroyListView;

import java.net.URLEncoder;

public final class SendMessageRunnable
  implements Runnable
{
  final MessageSender owner;

  public SendMessageRunnable(MessageSender sender)
  {
    this.owner = sender;
  }

  @Override
  public final void run()
  {
    try
    {
      BaseActivity activity = WeShopMessageHistroyListView.getActivity(this.owner.listView);
      String params = WeShopMessageHistroyListView.getActionItem(this.owner.listView).actionParam;
      String message = WeShopMessageHistroyListView.getInputBar(this.owner.listView).getMessage();
      // The action parameters are inserted raw after "?", so they must already form an encoded
      // query string; only the message is URL-encoded.
      String url = AppConfig.getServerUrl(activity, "") + "/weshop/user/WsMsgAdd." + AppConfig.pageExtension + "?" + params + "&Msg=" + URLEncoder.encode(message) + AppConfig.getCommonParams(activity);
      SendMessageResponse response = new SendMessageResponse(HttpClient.request(activity, url, 0, true, false));
      if (!response.status.success)
        WeShopMessageHistroyListView.getUiHandler(this.owner.listView).post(new SendMessageRefusedUpdater(this, response));
      else
        WeShopMessageHistroyListView.getUiHandler(this.owner.listView).post(new SendMessageUpdater(this, response));
    }
    catch (Exception e)
    {
      // The load-failed message is shown. The typed text stays, since only SendMessageUpdater
      // clears it.
      e.printStackTrace();
      WeShopMessageHistroyListView.getUiHandler(this.owner.listView).post(new ToastMessage(WeShopMessageHistroyListView.getActivity(this.owner.listView),
          WeShopMessageHistroyListView.getActivity(this.owner.listView).getString(R.string.load_failed)));
    }
  }
}

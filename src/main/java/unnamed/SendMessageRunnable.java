package unnamed;

import cn.zhui.client75043.R;
import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.view.WeShopMessageHistroyListView;

import java.net.URLEncoder;

/**
 * Sends the typed message to the server for the conversation named by the source item's params.
 */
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
      BaseActivity localBaseActivity = WeShopMessageHistroyListView.getActivity(this.owner.listView);
      String str1 = WeShopMessageHistroyListView.getActionItem(this.owner.listView).actionParam;
      String str2 = WeShopMessageHistroyListView.getInputBar(this.owner.listView).getMessage();
      // The source params are inserted as they are at the start of the query; only the message
      // text is URL-encoded.
      String str3 = AppConfig.getServerUrl(localBaseActivity, "") + "/weshop/user/WsMsgAdd." + AppConfig.pageExtension + "?" + str1 + "&Msg=" + URLEncoder.encode(str2) + AppConfig.getCommonParams(localBaseActivity);
      SendMessageResponse localSendMessageResponse = new SendMessageResponse(HttpClient.request(localBaseActivity, str3, 0, true, false));
      // A failed send shows the server's message. Otherwise the returned item is appended and the
      // input is cleared.
      if (!localSendMessageResponse.status.success)
        WeShopMessageHistroyListView.getUiHandler(this.owner.listView).post(new SendMessageRefusedUpdater(this, localSendMessageResponse));
      else
        WeShopMessageHistroyListView.getUiHandler(this.owner.listView).post(new SendMessageUpdater(this, localSendMessageResponse));
    }
    catch (Exception localException)
    {
      // The load-failed message is shown. The typed text stays, since only SendMessageUpdater
      // clears it.
      localException.printStackTrace();
      WeShopMessageHistroyListView.getUiHandler(this.owner.listView).post(new ToastMessage(WeShopMessageHistroyListView.getActivity(this.owner.listView),
          WeShopMessageHistroyListView.getActivity(this.owner.listView).getString(R.string.load_failed)));
    }
  }
}

/*
 * Background share request for one tapped share item. It reads the action item, title, image URL
 * and description from the share activity. It sends them with the item's share type to the share
 * endpoint and stores the parsed form result on the activity. On success it opens BaseActivity
 * with that result and the share type, then finishes the share screen. On refusal or an exception
 * it dismisses the loading dialog, clears the sharing flag and posts a message to the UI thread.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.ShareActivity;

import java.net.URLEncoder;

final class ShareRequestTask implements Runnable
{
  private int position;
  final ShareItemClickListener itemListener;

  ShareRequestTask(ShareItemClickListener listener, int index) {
    this.itemListener = listener;
    this.position = index;
  }

  public final void run() {
    try {
      // The sharing flag makes a second tap do nothing while a request is running. On success the
      // flag stays set, because the activity finishes.
      if (!ShareActivity.isSharing(this.itemListener.activity)) {
        ShareActivity.setSharing(itemListener.activity, true);
        ShareActivity shareActivity = itemListener.activity;
        Context context = this.itemListener.activity.getBaseContext();
        String actionId = ShareActivity.getActionItem(this.itemListener.activity).toQueryValue();
        String title = ShareActivity.getShareTitle(this.itemListener.activity);
        int shareType = ((ShareItem) ShareActivity.getShareItems(this.itemListener.activity).get(position)).shareType;
        String imgUrl = ShareActivity.getImageUrl(this.itemListener.activity);
        String description = ShareActivity.getShareDescription(this.itemListener.activity);

        String fullPath = AppConfig.getServerUrl(context, "") + "/content/share2aiidnew." + AppConfig.pageExtension;

        fullPath += "?ActionItem=" + URLEncoder.encode(actionId);
        fullPath += "&title=" + URLEncoder.encode(title);
        fullPath += "&sharetype=" + shareType;
        // A null image URL is appended as the text "null" by string concatenation, not left out.
        fullPath += "&imgurl=" + (imgUrl != null ? URLEncoder.encode(imgUrl) : imgUrl);
        fullPath += "&description=" + URLEncoder.encode(description);
        fullPath += AppConfig.getCommonParams(context);

        ApiFormResult result = new ApiFormResult(HttpClient.request(context, fullPath, 0, true, false));
        ShareActivity.setFormResult(shareActivity, result);
        if (ShareActivity.getFormResult(itemListener.activity).status.success) {
          Intent intent = new Intent(itemListener.activity.getBaseContext(), BaseActivity.class);
          ActionItem actionItem = new ActionItem();
          actionItem.actionId = 3;
          intent.putExtra("ActionItem", actionItem);
          intent.putExtra("ApiFormShowList", ShareActivity.getFormResult(itemListener.activity));
          intent.putExtra("ShareType", ((ShareItem) ShareActivity.getShareItems(itemListener.activity).get(position)).shareType);
          itemListener.activity.startActivity(intent);

          ShareActivity.getProgressDialog(itemListener.activity).dismiss();
          itemListener.activity.finish();
        } else {
          ShareActivity.getProgressDialog(itemListener.activity).dismiss();
          ShareActivity.setSharing(itemListener.activity, false);
          ShareActivity.getHandler(itemListener.activity).post(new ShareRefusedPoster(this));
        }
      }
    } catch (Exception e) {
      // Exceptions from the request or from parsing end here. The sharing flag is cleared so the
      // user can try again.
      ShareActivity.getProgressDialog(itemListener.activity).dismiss();
      ShareActivity.setSharing(itemListener.activity, false);
      ShareActivity.getHandler(itemListener.activity).post(new ShareErrorPoster(this, e));
      e.printStackTrace();
    }
  }
}

/*
 * Sends the argue message to the server and acts on the returned JSON status. On failure the
 * server's message is shown as a toast; on success result 60235 is set and the form closes.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client75043.R;
import cn.zhui.client75043.WeShopArgueActivity;

import java.net.URLEncoder;

/**
 * Runs off the UI thread. If the request throws, the progress dialog is dismissed and the load-failed
 * message shown.
 */
final class ArgueSubmitRunnable
    implements Runnable
{

    @Override
    public final void run()
    {
        try
        {
            WeShopArgueActivity activity = owner.activity;
            // queryParams is appended after "?" unchanged, so it must already be URL-encoded; only
            // the typed message is encoded here.
            String queryParams = WeShopArgueActivity.getOrderInfo(owner.activity).queryParams;
            String message = WeShopArgueActivity.getMessageInput(owner.activity).getText().toString();
            String url = AppConfig.getServerUrl(activity, "") + "/weshop/order/WsOrderArgue." + AppConfig.pageExtension + "?" + queryParams + "&msg=" + URLEncoder.encode(message) + AppConfig.getCommonParams(activity);
            // Only the StatusInfo object of the response is read; a missing key or a network error
            // throws and lands in the catch below.
            ActionResult result = new ActionResult(HttpClient.request(activity, url, 0, true, false).getJSONObject("StatusInfo"));
            WeShopArgueActivity.getProgressDialog(owner.activity).dismiss();
            // Toasts go through runOnUiThread because this code runs off the UI thread.
            if (!result.success)
            {
                owner.activity.runOnUiThread(new ToastMessage(owner.activity, result.message));
            } else
            {
                // 60235 is the result code the starting activity receives when the argue succeeds.
                owner.activity.setResult(60235);
                owner.activity.finish();
            }
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            WeShopArgueActivity.getProgressDialog(owner.activity).dismiss();
            // The user sees the generic load-failed string, while the stack trace only goes to the
            // log.
            owner.activity.runOnUiThread(new ToastMessage(owner.activity, owner.activity.getString(R.string.load_failed)));
        }
    }

    ArgueSubmitRunnable(ArgueSubmitListener argueSubmitListener)
    {
        owner = argueSubmitListener;
    }

    private ArgueSubmitListener owner;
}

/*
 * Sends a pay-order request off the UI thread and routes the result on the UI thread. doPay builds
 * the WsOrderPay URL from the server address, page extension, order ids, pay type and common
 * parameters, and fetches it with HttpClient. It then stores a PayResponse on the activity and
 * returns its success flag. onPostExecute reads that stored response, so doPay must have set it
 * before either pay path runs. Failures and the type 2 path dismiss the activity's progress
 * dialog; type 1 replaces that dialog only when the helper starts.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.zhui.client75043.R;
import cn.zhui.client75043.WeShopPayActivity;

/**
 * Fetches the pay order from the server in the background, then passes its orderInfo to the path
 * chosen by payType.
 */
public final class OrderPayTask extends AsyncTask
{
    /**
     * Holds the pay response and the progress dialog that this task writes, reads and replaces.
     */
    final WeShopPayActivity activity;
    /**
     * Used for the server URL, the common parameters and the HTTP request, separately from
     * activity.
     */
    private Context context;
    /**
     * Sent unchanged as TIDs, beside tid, which is sent as TID.
     */
    private String tids;
    /**
     * Sent as PayType and also chooses the branch in onPostExecute.
     */
    private int payType;
    private long tid;

    @Override
    protected final Object doInBackground(Object[] aobj)
    {
        // The params array is ignored, because every input comes from the constructor.
        return doPay();
    }

    @Override
    protected final void onPostExecute(Object obj)
    {
        // doPay always returns a Boolean, and returns false on any exception. On false, the dialog
        // is dismissed and the payment-failed message shown.
        Boolean boolean1 = (Boolean)obj;
        if (boolean1.booleanValue())
        {
            try
            {
                // Any payType other than 1 or 2 reaches default, and nothing further is done.
                switch(payType) {
                    case 1:
                        PayHelper payhelper = new PayHelper();
                        String payinfo = WeShopPayActivity.getPayResponse(activity).orderInfo;
                        // Type 1: if the helper starts, the current dialog is swapped for a new
                        // progress dialog.
                        boolean tenpayQueryResult = payhelper.pay(payinfo, WeShopPayActivity.getPayHandler(activity), 1, activity);
                        if (tenpayQueryResult)
                        {
                            activity.dismissProgressDialog();
                            WeShopPayActivity.setProgressDialog(activity, ApiClient.showProgressDialog(activity, null, activity.getString(R.string.pay_processing), false));
                        }
                        break;
                    case 2:
                        activity.dismissProgressDialog();
                        String orderNo = WeShopPayActivity.getPayResponse(activity).orderInfo;
                        // Type 2: a nonzero start result offers a dialog to retry or dismiss.
                        int startResult = PayUtil.startPay(activity, null, null, orderNo, "00");
                        // With 0 no dialog appears; the progress dialog was already dismissed
                        // before the start.
                        if (startResult != 0)
                        {
                            android.app.AlertDialog.Builder alertbuilder = new android.app.AlertDialog.Builder(activity);
                            alertbuilder.setIcon(R.drawable.alert_icon).setTitle(R.string.prompt).setMessage(R.string.card_plugin_failed).setPositiveButton(R.string.pay_retry, new PayRetryListener(this)).setNegativeButton(R.string.card_pay_cancel, new PayDismissListener(this));
                            alertbuilder.create().show();
                        }
                        break;
                    default:
                        break;
                }
            }
            catch (Exception errEx)
            {
                // A failure in either pay path ends in a short toast.
                Toast.makeText(activity, R.string.pay_failed, Toast.LENGTH_SHORT).show();
            }
        }
        else
        {
            activity.dismissProgressDialog();
            Toast.makeText(activity, R.string.pay_failed, Toast.LENGTH_SHORT).show();
        }
        super.onPostExecute(obj);
    }


    /**
     * Arguments are activity, tids, tid, context, payType.
     */
    public OrderPayTask(WeShopPayActivity activity, String tids, long tid, Context context, int payType)
    {
        this.activity = activity;
        this.tid = tid;
        this.tids = tids;
        this.context = context;
        this.payType = payType;
    }
    /**
     * Returns true only when the request completes and the parsed status reports success. Any
     * exception from building the URL, the request or parsing returns false.
     */
    private Boolean doPay() {
        try {
            WeShopPayActivity weShopPayActivity = this.activity;
            Context context1 = this.context;
            int i1 = this.payType;
            long l = this.tid;
            String s = this.tids;
            // For example, tid 12, tids "12,13" and type 2 give
            // .../WsOrderPay.<ext>?TID=12&TIDs=12,13&PayType=2 followed by auth params.
            String s1 = AppConfig.getServerUrl(context1, "") + "/weshop/order/WsOrderPay." + AppConfig.pageExtension + "?TID=" + l + "&TIDs=" + s + "&PayType=" + i1 + AppConfig.getCommonParams(context1);
            // The response is stored on the activity because onPostExecute and the result handler
            // read it from there.
            WeShopPayActivity.setPayResponse(weShopPayActivity, new PayResponse(
                HttpClient.request(context1, s1, 0, true, false)));
                // Reads the response back through the getter, which returns the object just
                // stored.
                return Boolean.valueOf(WeShopPayActivity.getPayResponse(this.activity).status.success);
            } catch (Exception e) {
                e.printStackTrace();
                return Boolean.valueOf(false);
            }
        }
}

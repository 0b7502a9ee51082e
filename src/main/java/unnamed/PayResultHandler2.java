/*
 * Handles payment result messages. For what code 1 it closes the progress dialog, takes the
 * resultStatus value in braces and verifies the whole string with PayResultParser against the
 * signKey from the activity's pay response. A verify result of 1 shows the pay-unfinished dialog;
 * otherwise status {9000} closes the screen and opens BaseActivity with buyok true, and any other
 * status shows an error text looked up by its code. Every message, whatever its code, is also
 * passed to the superclass.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.R;
import cn.zhui.client75043.WeShopPayActivity;

public final class PayResultHandler2 extends Handler
{

    public PayResultHandler2(WeShopPayActivity weshoppayactivity)
    {
        activity = weshoppayactivity;
    }

    @Override
    public final void handleMessage(Message message)
    {
        try
        {
            String s = (String)message.obj;
            switch (message.what)
            {
            case 1: // '\001'
                activity.dismissProgressDialog();
                try
                {
                    // Example: for "resultStatus={9000};memo={}" st points just past
                    // "resultStatus=", ed just past the first "}" after it, and s1 is "{9000}",
                    // braces included. If no "}" follows, ed is 0, substring throws, and the catch
                    // shows the raw string.
                    int resultStatusInfoStartIndex = s.indexOf("resultStatus=");
                    int resultStatusContentStartIndex = resultStatusInfoStartIndex + "resultStatus=".length();
                    int st = resultStatusContentStartIndex;
                    int resultStatusContentEndIndex = s.indexOf("}", st);
                    int ed = resultStatusContentEndIndex + 1;
                    String s1 = s.substring(st, ed);
                    // This check runs before the status is read, so a verify result of 1 shows the
                    // unfinished dialog even when the status is 9000.
                    if (Integer.valueOf((new PayResultParser(s)).verify(WeShopPayActivity.getPayResponse(activity).signKey)).intValue() == 1)
                    {

                     ApiClient.showDialog(activity, activity.getString(R.string.prompt), activity.getResources().getString(R.string.pay_unfinish), android.R.drawable.ic_dialog_alert);
                    } else
                    {
                    // 9000 is the only status treated as success.
                    if (s1.equals("{9000}"))
                    {
                        // The else covers only setResult(60235); finish and the BaseActivity
                        // launch run whichever code is set. Request code 60235 gives result 60235,
                        // and any other request code gives 1.
                        if (WeShopPayActivity.getRequestCode(activity) != 60235)
                            activity.setResult(1);
                        else
                            activity.setResult(60235);
                            activity.finish();
                            Intent intent = new Intent(activity.getBaseContext(), BaseActivity.class);
                            ActionItem actionItem = new ActionItem();
                            actionItem.actionId = 200003;
                            intent.putExtra("buyok", true);
                            intent.putExtra("toUID", WeShopPayActivity.getToUid(activity));
                            intent.putExtra("ActionItem", actionItem);
                            // Request code 60234 and action 200003 match the pay-later path in
                            // PayConfirmListener, which sends buyok false instead.
                            activity.startActivityForResult(intent, 60234);
                    } else
                    {
                        // The code without its braces picks the message: for s1 "{4000}",
                        // substring(1, 5) gives 4000 and the string resource alpay_error_4000. An
                        // unknown code gives id 0, getString throws, and the catch shows the raw
                        // result instead.
                        int errorResId = activity.getResources().getIdentifier((new StringBuilder("alpay_error_")).append(s1.substring(1, -1 + s1.length())).toString(), "string", activity.getPackageName());
                        String errorMessage = activity.getString(errorResId);
                        ApiClient.showDialog(activity, activity.getString(R.string.prompt), errorMessage, R.drawable.submit);
                    }
                }
                }
                catch (Exception errEx)
                {
                    errEx.printStackTrace();
                    // Any parsing or lookup failure falls back to showing the whole result string.
                    ApiClient.showDialog(activity, activity.getString(R.string.prompt), s, R.drawable.submit);
                }
                break;
            }
            super.handleMessage(message);
        }
        catch (Exception errEx)
        {
            errEx.printStackTrace();
        }
    }

    private WeShopPayActivity activity;
}

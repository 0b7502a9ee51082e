/*
 * Runs at startup to bind the push token with the server and make sure the matching background
 * service is running. The token is sent only when it was never sent or differs from the stored
 * TSID. The provider_method string resource chooses CheckNewService for "http" and TuisongService
 * for "socket".
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.zhui.client75043.CheckNewService;
import cn.zhui.client75043.R;
import cn.zhui.client75043.main;
import cn.zhui.push.TuisongService;

public final class StartupTask implements Runnable {
    private Context context;

    public StartupTask(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            ApiClient.log("mSPUtil.getBoolean(haveSend) = "
                    + main.getSpUtil().getBoolean("haveSend"));
            ApiClient.log("mSPUtil.getString(TSID) = "
                    + main.getSpUtil().getString("TSID"));
            ApiClient.log("TSID = " + main.pushToken);
            // Example: a stored TSID of "x" and a current token of "y" cause the token to be sent
            // again, even when haveSend is true.
            if (!main.getSpUtil().getBoolean("haveSend")
                    || !main.getSpUtil().getString("TSID").equals(main.pushToken)) {
                if (context.getString(R.string.provider_method).equals("socket")) {
                    ApiClient.log("sendToken");
                    String url = AppConfig.getServerUrl(context, "") + "/apns/Bind." + AppConfig.pageExtension
                            + "?TOKEN=" + main.pushToken + AppConfig.getCommonParams(context);
                    // Only a successful bind stores the token and sets haveSend, so a failed bind
                    // is tried again on the next run.
                    if (new PasswordResponse(HttpClient.request(context, url, 0, false, true)).status.success) {
                    main.getSpUtil().put("TSID", main.pushToken);
                    main.getSpUtil().put("haveSend", true);
                    ApiClient.log("saveToken");
                    }
                }
            }

            ApiClient.log("startService");
            if (context.getString(R.string.provider_method).equals("http")) {
                // isServiceRunning keeps a second instance from being started.
                if (!main.isServiceRunning(context, "cn.zhui.client75043.CheckNewService"))
                    context.startService(new Intent(context, CheckNewService.class));
            }
            if (context.getString(R.string.provider_method).equals("socket")) {
                if (!main.isServiceRunning(context, "cn.zhui.push.TuisongService"))
                    context.startService(new Intent(context, TuisongService.class));
            }
            ApiClient.log("startServiceOK");
        } catch (Exception e) {
            // On any exception the stored token and haveSend are reset, which forces a bind on the
            // next run.
            e.printStackTrace();
            main.getSpUtil().put("TSID", "");
            main.getSpUtil().put("haveSend", false);
        }
    }
}

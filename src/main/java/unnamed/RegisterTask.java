/*
 * Registers an account automatically. doInBackground calls the UserRegAuto service and records the
 * outcome in the result, success and title fields. onPostExecute then runs on the UI thread and
 * either saves and shows the new credentials and lets startup continue, or posts an error
 * runnable.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import cn.zhui.client75043.R;
import cn.zhui.client75043.main;

/**
 * 注册任务
 *
 */
public final class RegisterTask extends AsyncTask {
    /**
     * 注册结果
     */
    RegisterResponse result;
    Context context;
    /**
     * 是否成功
     */
    private boolean success = false;
    /**
     * 提示信息
     */
    private String title;

    public RegisterTask(Context context) {
        this.context = context;
    }

    @Override
    protected final Object doInBackground(Object... objects) {
        try {
            // DevName carries the app name resource, followed by the common parameters.
            String url = AppConfig.getServerUrl(this.context, "") + "/passport/UserRegAuto."
                    + AppConfig.pageExtension + "?DevName=" + this.context.getString(R.string.appname)
                    + AppConfig.getCommonParams(this.context);

            this.result = new RegisterResponse(HttpClient.request(this.context, url, 0, false, true));
            this.success = this.result.status.success;
            this.title = this.result.status.message;
        } catch (Exception e) {
            // Any failure is printed and leaves success false, which onPostExecute treats as a
            // failed registration.
            e.printStackTrace();
        }
        // Returns the boxed flag, but onPostExecute reads the field rather than its argument.
        return this.success;
    }

    @Override
    protected final void onPostExecute(Object obj) {
        if (this.success) {
            AppConfig.loginStr = this.result.loginStr;
            String password = this.result.password;

            // The credentials dialog is shown only when the regist_tip resource is empty.
            if (this.context.getString(R.string.regist_tip).equals("")) {
                new AlertDialog.Builder(this.context).setIcon(R.drawable.icon)
                        .setTitle(this.title)
                        .setMessage(this.context.getString(R.string.new_username) + "：\n\n"
                                + this.context.getString(R.string.username) + "：" + this.result.username + "\n"
                                + this.context.getString(R.string.password) + "：" + password + "\n\n"
                                + this.context.getString(R.string.save_tip)
                        ).show();
            }

            SharedPreferences accountPreferences = this.context.getSharedPreferences("login", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = accountPreferences.edit();
            editor.putString("loginstr", this.result.loginStr);
            editor.putString("username", this.result.username);
            editor.putString("password", password);
            // commit writes the preferences synchronously, before the flags below change.
            editor.commit();

            main.isRegistered = true;
            ApiClient.log("reg success");
            main.startMain(this.context);
            // Counting the latch down releases whatever is waiting for registration to finish.
            main.getLatch().countDown();
            ApiClient.log("ZhuiDebug", "latch.countDown()");
        } else {
            // A failure is reported through the main handler by RegisterErrorRunnable.
            main.getHandler().post(new RegisterErrorRunnable(this));
        }

        super.onPostExecute(obj);
    }
}

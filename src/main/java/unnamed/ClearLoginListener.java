/*
 * Handles the confirm button of logout by clearing the saved login and sending result 1 back. The
 * steps run in order: memory first, then the login file, then the result, then the default
 * preferences, then finish.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * Logout confirm handler. It clears the login in memory and in both preference files, then closes
 * the activity with result 1.
 */
final class ClearLoginListener
    implements
        android.content.DialogInterface.OnClickListener
{

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // Cleared first, so requests built from AppConfig stop sending the old login.
        AppConfig.loginStr = "";
        // commit writes synchronously, before finish runs.
        android.content.SharedPreferences.Editor editor = owner.form.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
        editor.putString("loginstr", "");
        editor.putString("username", "");
        editor.putString("password", "");
        editor.commit();
        // Set before finish so the caller receives 1.
        owner.form.activity.setResult(1);
        // This second file is the app's default preferences file and is opened through the base
        // context.
        SharedPreferences preferences = owner.form.activity.getBaseContext().getSharedPreferences("cn.zhui.client75043_preferences", Context.MODE_PRIVATE);
        PrefsHelper prefsHelper = new PrefsHelper(preferences);
        // TSID and haveSend are reset together with the login values.
        prefsHelper.put("TSID", "");
        prefsHelper.put("haveSend", false);
        // finish runs last, after every value has been written.
        owner.form.activity.finish();
    }

    ClearLoginListener(LogoutClickListener listener)
    {
        owner = listener;
    }

    private LogoutClickListener owner;
}

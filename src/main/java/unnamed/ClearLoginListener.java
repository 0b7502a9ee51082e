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
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        AppConfig.loginStr = "";
        // commit writes synchronously, before finish runs.
        android.content.SharedPreferences.Editor editor = owner.form.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
        editor.putString("loginstr", "");
        editor.putString("username", "");
        editor.putString("password", "");
        editor.commit();
        owner.form.activity.setResult(1);
        SharedPreferences sharedpreferences = owner.form.activity.getBaseContext().getSharedPreferences("cn.zhui.client75043_preferences", Context.MODE_PRIVATE);
        PrefsHelper prefshelper = new PrefsHelper(sharedpreferences);
        // TSID and haveSend are reset together with the login values.
        prefshelper.put("TSID", "");
        prefshelper.put("haveSend", false);
        owner.form.activity.finish();
    }

    ClearLoginListener(LogoutClickListener logoutclicklistener)
    {
        owner = logoutclicklistener;
    }

    private LogoutClickListener owner;
}

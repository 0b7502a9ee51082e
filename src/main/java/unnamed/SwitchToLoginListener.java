/*
 * Dialog button handler owned by a LogoutClickListener. It reaches the activity through the
 * owner's form and swaps that activity for the login screen. The owner is set in the constructor
 * and never changed.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client75043.LoginActivity;

/**
 * Opens LoginActivity with isExtends set, then finishes this activity so back does not return to
 * it.
 */
final class SwitchToLoginListener
    implements
        android.content.DialogInterface.OnClickListener
{
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        Intent intent = new Intent();
        intent.setClass(owner.form.activity, LoginActivity.class);
        intent.putExtra("isExtends", true);
        owner.form.activity.startActivity(intent);
        owner.form.activity.finish();
    }

    SwitchToLoginListener(LogoutClickListener listener)
    {
        owner = listener;
    }

    private LogoutClickListener owner;
}

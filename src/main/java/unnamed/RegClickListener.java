/*
 * Dialog button handler that sends the user to registration. Through its LogoutClickListener owner
 * it reaches the form's activity, starts RegActivity with isExtends true and then finishes that
 * activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client75043.RegActivity;

final class RegClickListener
    implements
        android.content.DialogInterface.OnClickListener
{

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
    // 进入到注册界面RegActivity
        Intent intent = new Intent();
        intent.setClass(owner.form.activity, RegActivity.class);
        intent.putExtra("isExtends", true);
        owner.form.activity.startActivity(intent);
        // Finishing after the start takes the form off the back stack, so Back from registration
        // does not return to it.
        owner.form.activity.finish();
    }

    RegClickListener(LogoutClickListener listener)
    {
        owner = listener;
    }

    private LogoutClickListener owner;
}

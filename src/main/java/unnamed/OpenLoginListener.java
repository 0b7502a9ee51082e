/*
 * Dialog button handler that starts LoginActivity for a result with request code 1 and isExtends
 * set to true. The answer comes back to the holder's activity in onActivityResult.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client75043.LoginActivity;

final class OpenLoginListener implements DialogInterface.OnClickListener {
    private DialogHolder owner;

    OpenLoginListener(DialogHolder holder) {
        this.owner = holder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.setClass(owner.host.activity, LoginActivity.class);
        intent.putExtra("isExtends", true);
        owner.host.activity.startActivityForResult(intent, 1);
    }
}

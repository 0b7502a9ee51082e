/*
 * Handles the notice dialog's positive button. It stores the notice id and check date under
 * NotifyLastID and NotifyLastCheckDate, then opens a non-empty url with an ACTION_VIEW intent.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client75043.main;

final class NotifyOkListener implements DialogInterface.OnClickListener {
    private NotifyDialogRunnable owner;

    NotifyOkListener(NotifyDialogRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        main.getSettings(owner.activity).put("NotifyLastID", owner.id);
        main.getSettings(owner.activity).put("NotifyLastCheckDate", owner.date);
        if (!owner.url.equals("")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(owner.url));
            owner.activity.startActivity(intent);
        }
    }
}

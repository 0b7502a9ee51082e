/*
 * A dialog button listener that does nothing on click, so the dialog's default handling simply
 * closes it. The activity argument is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client75043.BaseActivity;

public final class DismissListener implements DialogInterface.OnClickListener {
	public DismissListener(final BaseActivity activity) {
	}

	public final void onClick(DialogInterface dialog, int which) {
	}
}

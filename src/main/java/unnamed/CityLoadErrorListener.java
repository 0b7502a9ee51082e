/*
 * Dialog button handler that only dismisses the dialog; the task argument is not kept.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * 关闭提示框。
 */
final class CityLoadErrorListener implements DialogInterface.OnClickListener {

	CityLoadErrorListener(LoadCityListTask owner) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}

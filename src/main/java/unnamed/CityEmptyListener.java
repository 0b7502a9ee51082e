/*
 * Dialog button handler that only dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * 关闭提示框。
 */
final class CityEmptyListener implements DialogInterface.OnClickListener {

	CityEmptyListener(LoadCityListTask owner) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}

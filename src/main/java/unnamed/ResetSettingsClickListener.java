/*
 * Removes five notification settings from the app's named preferences file and confirms with a
 * short toast.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client75043.R;

/**
 * 选项菜单的"恢复默认设置"：清除本地通知设置。
 */
final class ResetSettingsClickListener implements View.OnClickListener {
	private OptionListAdapter adapter;

	ResetSettingsClickListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View v) {
		adapter.activity.getSharedPreferences("cn.zhui.client75043_preferences", 0).edit().remove("bgnotification")
				.remove("interval").remove("starttime").remove("endtime").remove("vibrate").commit();
		Toast.makeText(adapter.activity, R.string.settings_reset, Toast.LENGTH_SHORT).show();
	}
}

/*
 * Reacts to the vibrate checkbox changing. It picks the on or off summary text, shows it on the
 * given checkbox preference, and writes the new value under "vibrate" in the preferences file
 * named after the app package.
 */
package unnamed;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client75043.LocalSettingsActivity;
import cn.zhui.client75043.R;

public final class VibrateToggleListener implements
		Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private CheckBoxPreference summaryPreference;

	public VibrateToggleListener(final LocalSettingsActivity activity,
			final CheckBoxPreference summaryPreference) {
		this.activity = activity;
		this.summaryPreference = summaryPreference;
	}

	public final boolean onPreferenceChange(Preference preference,
			Object newValue) {
		String summary = null;
		if (((Boolean) newValue).booleanValue()) {
			summary = activity.getString(R.string.vibrate_on);
		} else {
			summary = activity.getString(R.string.vibrate_off);
		}
		summaryPreference.setSummary(summary);
		activity.getSharedPreferences("cn.zhui.client75043_preferences",
				Context.MODE_PRIVATE).edit().putBoolean("vibrate", (Boolean) newValue).commit();
		// Returning true lets the preference framework accept the new checked state; the explicit
		// write above has already been committed by then.
		return true;
	}
}

/*
 * Builds the local notification settings screen in code rather than from XML: background
 * notifications, polling interval, quiet-hours start and end, and vibration. Each preference is
 * added to the screen before its summary is set, and each gets its own change listener, which
 * receives the activity and the preference. The listeners can then refresh the summary and read
 * intervalNames and intervalValues.
 */
package cn.zhui.client75043;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

import unnamed.BackgroundNotificationListener;
import unnamed.EndTimeChangeListener;
import unnamed.IntervalChangeListener;
import unnamed.StartTimeChangeListener;
import unnamed.VibrateToggleListener;

/**
 * 本地通知设置：后台通知、查询间隔、免打扰的开始和结束时间、振动。
 */
public class LocalSettingsActivity extends PreferenceActivity {
	public String[] intervalNames;
	/**
	 * Paired by index with intervalNames from resources, so the two arrays must be the same length
	 * and in the same order. The default "30" must be one of these values.
	 */
	public String[] intervalValues = { "10", "30", "60" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		intervalNames = getResources().getStringArray(R.array.interval_names);
		// Hour choices 0 to 23; the same array serves as both labels and stored values, so "22" is
		// shown and saved as "22".
		String[] hours = new String[24];
		for (int i = 0; i < 24; i++)
			hours[i] = String.valueOf(i);
		PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);

		CheckBoxPreference notification = new CheckBoxPreference(this);
		notification.setKey("bgnotification");
		notification.setTitle(R.string.bgnotification);
		// The default is only used when no value is stored under "bgnotification". It takes effect
		// once the preference is added to the screen, which is why the summary is set after
		// addPreference.
		notification.setDefaultValue(true);
		notification.setOnPreferenceChangeListener(new BackgroundNotificationListener(this, notification));
		screen.addPreference(notification);
		notification.setSummary(notification.isChecked() ? R.string.bgnotificationenabled : R.string.bgnotificationdisabled);

		ListPreference interval = list(screen, "interval", R.string.interval, intervalNames, intervalValues, "30");
		interval.setOnPreferenceChangeListener(new IntervalChangeListener(this, interval));
		// getEntry maps the stored value back to its label by index; with the default "30", that
		// is the second interval name.
		interval.setSummary(interval.getEntry());
		ListPreference start = list(screen, "starttime", R.string.starttime, hours, hours, "22");
		start.setOnPreferenceChangeListener(new StartTimeChangeListener(this, start));
		// The summary is the stored hour followed by the time unit. With the default, that is "22"
		// plus the unit.
		start.setSummary(start.getValue() + getString(R.string.timeunitname));
		ListPreference end = list(screen, "endtime", R.string.endtime, hours, hours, "7");
		end.setOnPreferenceChangeListener(new EndTimeChangeListener(this, end));
		end.setSummary(end.getValue() + getString(R.string.timeunitname));

		CheckBoxPreference vibrate = new CheckBoxPreference(this);
		vibrate.setKey("vibrate");
		vibrate.setTitle(R.string.vibrate);
		vibrate.setDefaultValue(true);
		vibrate.setOnPreferenceChangeListener(new VibrateToggleListener(this, vibrate));
		screen.addPreference(vibrate);
		vibrate.setSummary(vibrate.isChecked() ? R.string.vibrate_on : R.string.vibrate_off);
		setPreferenceScreen(screen);
	}

	/**
	 * Adds the preference to the screen before returning, so its default is in place when the
	 * caller reads getValue or getEntry for the summary.
	 */
	private ListPreference list(PreferenceScreen screen, String key, int title, String[] names, String[] values, String value) {
		ListPreference preference = new ListPreference(this);
		preference.setKey(key);
		preference.setTitle(title);
		preference.setEntries(names);
		preference.setEntryValues(values);
		preference.setDefaultValue(value);
		screen.addPreference(preference);
		return preference;
	}
}

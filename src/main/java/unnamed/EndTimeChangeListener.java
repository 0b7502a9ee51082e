/*
 * Keeps the end-time list setting in sync: each new choice becomes the summary text followed by a
 * unit name, and is stored as a string under "endtime".
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client75043.LocalSettingsActivity;
import cn.zhui.client75043.R;

//结束时间列表项的改变监听器
public final class EndTimeChangeListener implements Preference.OnPreferenceChangeListener
{
	private LocalSettingsActivity activity;
	private ListPreference preference;
	
	public EndTimeChangeListener( LocalSettingsActivity activity, ListPreference preference )
	{
		this.activity = activity;
		this.preference = preference;
	}
	
	@Override
	public final boolean onPreferenceChange( Preference changed, Object newValue )
	{
		// newValue is the chosen entry's value string. For example, a value "23" is shown as "23"
		// followed by the timeunitname string.
		preference.setSummary( (String)newValue + activity.getString( R.string.timeunitname ) );
		
		SharedPreferences preferences = activity.getSharedPreferences( "cn.zhui.client75043_preferences", Context.MODE_PRIVATE );
		SharedPreferences.Editor preferencesEditor = preferences.edit();
		preferencesEditor.putString( "endtime", (String)newValue );
		// The raw value is stored without the unit suffix.
		preferencesEditor.commit();
		
		// Returning true lets the ListPreference save the value as well.
		return true;
	}
}

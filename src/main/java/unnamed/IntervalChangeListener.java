/*
 * Handles changes to the check-interval list. It maps the chosen value to its display name for the
 * summary and stores the value under "interval". When pushtype is "http", it restarts
 * CheckNewService.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client75043.CheckNewService;
import cn.zhui.client75043.LocalSettingsActivity;
import cn.zhui.client75043.R;

//时间间隔列表项的改变监听器
public final class IntervalChangeListener implements Preference.OnPreferenceChangeListener
{
	private LocalSettingsActivity activity;
	private ListPreference preference;
	
	public IntervalChangeListener( LocalSettingsActivity activity, ListPreference preference )
	{
		this.activity = activity;
		this.preference = preference;
	}
	
	/**
	 * newValue holds the selected value, not its index. Its position among the first three values
	 * picks the summary name.
	 */
	@Override
	public final boolean onPreferenceChange( Preference changed, Object newValue )
	{
		int index = 0;
		// The loop stops at the first of the three values equal to newValue. For example, a match
		// at intervalValues[1] leaves index 1, so the summary becomes intervalNames[1].
		while ( index < 3 && activity.intervalValues[index].equals( newValue ) == false )
			index++;
		
		preference.setSummary( activity.intervalNames[index] );
		
		SharedPreferences preferences = activity.getSharedPreferences( "cn.zhui.client75043_preferences", Context.MODE_PRIVATE );
		SharedPreferences.Editor preferencesEditor = preferences.edit();
		// The value string is stored, not the index or the name.
		preferencesEditor.putString( "interval", (String)newValue );
		preferencesEditor.commit();
		
		// The restart comes after commit, so the service starts again only once the new interval
		// is saved. Other push types leave the services alone.
		if ( activity.getString( R.string.pushtype ).equals( "http" ) )
		{
			activity.stopService( new Intent( activity, CheckNewService.class ) );
			activity.startService( new Intent( activity, CheckNewService.class ) );
		}
		
		// Returning true lets the ListPreference keep the new value too.
		return true;
	}
}

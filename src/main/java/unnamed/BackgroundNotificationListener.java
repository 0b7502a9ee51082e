/*
 * Turns the background-notification checkbox into a start/stop switch for the push service. On
 * each change it reads the pushtype string resource. "http" drives CheckNewService, "socket"
 * drives TuisongService, and any other value starts or stops no service. It then rewrites the
 * checkbox summary and stores the new state under "bgnotification".
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client75043.CheckNewService;
import cn.zhui.client75043.LocalSettingsActivity;
import cn.zhui.client75043.R;
import cn.zhui.push.TuisongService;

//后台通知列表项可选性改变的监听器
public final class BackgroundNotificationListener implements Preference.OnPreferenceChangeListener
{
	/**
	 * Settings screen used to start and stop services, read strings and open the preferences file.
	 */
	private LocalSettingsActivity activity;
	private CheckBoxPreference preference;
	
	public BackgroundNotificationListener( LocalSettingsActivity activity, CheckBoxPreference preference )
	{
		this.activity = activity;
		this.preference = preference;
	}
	
	/**
	 * isChecked is the checkbox's new value, boxed as a Boolean.
	 */
	@Override
	public final boolean onPreferenceChange( Preference changed, Object isChecked )
	{
		SharedPreferences preferences = activity.getSharedPreferences( "cn.zhui.client75043_preferences", Context.MODE_PRIVATE );
		SharedPreferences.Editor preferencesEditor = preferences.edit();
		if ( (Boolean)isChecked )
		{
			// Both tests read the same resource, so at most one service starts.
			if ( activity.getString( R.string.pushtype ).equals( "http" ) )
				activity.startService( new Intent( activity, CheckNewService.class ) );
			
			if ( activity.getString( R.string.pushtype ).equals( "socket" ) )
				activity.startService( new Intent( activity, TuisongService.class ) );
			
			preference.setSummary( activity.getString( R.string.bgnotificationenabled ) );		
			preferencesEditor.putBoolean( "bgnotification", true );
			// commit writes synchronously, so the flag is saved before true is returned and the
			// checkbox keeps its own state.
			preferencesEditor.commit();
		}
		else
		{
			// The stop path uses the same pushtype tests as the start path, so the service that
			// gets stopped is the one that was started.
			if ( activity.getString( R.string.pushtype ).equals( "http" ) )
				activity.stopService( new Intent( activity, CheckNewService.class ) );
			
			if ( activity.getString( R.string.pushtype ).equals( "socket" ) )
				activity.stopService( new Intent( activity, TuisongService.class ) );
			
			preference.setSummary( activity.getString( R.string.bgnotificationdisabled ) );		
			preferencesEditor.putBoolean( "bgnotification", false );
			preferencesEditor.commit();
		}
		
		return true;
	}
}

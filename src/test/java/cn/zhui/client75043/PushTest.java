/*
 * Covers push binding at startup, CheckNewService polling, TuisongService pushes, the AlarmAlert
 * popup and LocalSettingsActivity, through the app's default SharedPreferences file and
 * Robolectric's record of started and stopped services and activities. settings() opens the same
 * file the settings screen writes, noQuietHours stores start and end hours of 0, under which
 * polling does alarm, and alarmStarted asserts that the last started activity is AlarmAlert. Tests
 * that check something did not happen sleep briefly instead of waiting for a condition.
 */
package cn.zhui.client75043;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Calendar;

import cn.zhui.push.TuisongService;
import standin.PushServer;
import unnamed.AlarmInfo;

/**
 * Push binding, new-content polling and pushing, the alarm popup and the local settings.
 */
public class PushTest extends AppTestBase {

	private static SharedPreferences settings() {
		// The file name is the package name plus "_preferences", the default preferences file, so
		// values written here are the ones the services and the settings screen read.
		return RuntimeEnvironment.getApplication().getSharedPreferences("cn.zhui.client75043_preferences", Context.MODE_PRIVATE);
	}

	private static void noQuietHours() {
		settings().edit().putString("starttime", "0").putString("endtime", "0").commit();
	}

	private static Intent alarmStarted() throws Exception {
		Intent alarm = startedActivity();
		assertEquals(AlarmAlert.class.getName(), alarm.getComponent().getClassName());
		return alarm;
	}

	@Test
	public void startupBindsThePushTokenAndStartsTheSocketService() throws Exception {
		loginAs("seed-alice");
		startMain();
		waitFor("the token to be bound", () -> main.getSpUtil().getBoolean("haveSend"));
		// alice's account binds the token with the value 1 on the server, and the token is also
		// kept locally as TSID.
		assertEquals(1, server.data.getJSONObject("pushTokens").getInt(main.pushToken));
		assertEquals(main.pushToken, main.getSpUtil().getString("TSID"));
		assertEquals(TuisongService.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void refusedBindIsNotSavedAndARunningServiceIsNotStartedAgain() throws Exception {
		loginAs("no-such-account");
		ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
		running.service = new ComponentName(RuntimeEnvironment.getApplication(), TuisongService.class);
		// TuisongService is reported as running, so startup must not start it a second time.
		shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
				.setServices(Arrays.asList(running));
		startMain();
		// There is nothing to wait for when nothing should happen, so a fixed pause lets any
		// background work finish first.
		Thread.sleep(500);
		assertFalse(main.getSpUtil().getBoolean("haveSend"));
		assertEquals("", main.getSpUtil().getString("TSID"));
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
	}

	@Test
	public void pollingAlarmsOnceForNewContentOutsideQuietHours() throws Exception {
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		// Quiet hours cover the current hour, wrapping at midnight: at hour 23 they run from 23 to
		// 0.
		settings().edit().putString("starttime", String.valueOf(hour)).putString("endtime", String.valueOf((hour + 1) % 24)).commit();
		Robolectric.buildService(CheckNewService.class).create().startCommand(0, 1);
		Thread.sleep(500);
		// New content inside quiet hours starts no activity.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

		noQuietHours();
		CheckNewService service = Robolectric.buildService(CheckNewService.class).create().startCommand(0, 2).get();
		AlarmInfo info = (AlarmInfo) alarmStarted().getSerializableExtra("AlarmInfo");
		assertEquals("Our winter catalogue is out.", info.newContent);
		assertEquals(1, info.newLastId);
		// A third start after the alarm starts nothing more, so the same content alarms once.
		service.onStartCommand(null, 0, 3);
		Thread.sleep(500);
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void pushedContentAlarms() throws Exception {
		PushServer push = new PushServer(Integer.parseInt(RuntimeEnvironment.getApplication().getString(R.string.push_port)));
		try {
			// The test server gets the push server so that publish below reaches it.
			server.push = push;
			noQuietHours();
			// NewLastID is stored as 1 before the app starts.
			settings().edit().putLong("NewLastID", 1).commit();
			loginAs("seed-alice");
			startMain();
			waitFor("the token to be bound", () -> main.getSpUtil().getBoolean("haveSend"));
			Robolectric.buildService(TuisongService.class).create().startCommand(0, 1);
			// Only publish once the device with this token is connected, otherwise the push has no
			// one to reach.
			waitFor("the device to connect", () -> push.isConnected(main.pushToken));
			server.publish("Down jackets are back.", 20, 2);
			assertEquals("Down jackets are back.", ((AlarmInfo) alarmStarted().getSerializableExtra("AlarmInfo")).newContent);
		} finally {
			// Stops the push server even when an assertion fails, so its port is free for later
			// tests.
			push.stop();
		}
	}

	@Test
	public void alarmOpensMainWithItsExtrasOrCloses() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlarmAlert.class);
		intent.putExtra("AlarmInfo", new AlarmInfo(new org.json.JSONObject(
				"{\"scid\":1,\"softId\":75043,\"newLastId\":9,\"newContent\":\"Sale\",\"zhuiType\":20,\"zhuiId\":3}")));
		AlarmAlert alarm = Robolectric.buildActivity(AlarmAlert.class, intent).setup().get();
		click(dialogShowing("Sale"), DialogInterface.BUTTON_POSITIVE);
		Intent opened = startedActivity();
		assertEquals(main.class.getName(), opened.getComponent().getClassName());
		// The alarm is not started from within a task, so opening main needs
		// FLAG_ACTIVITY_NEW_TASK.
		assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		// Each AlarmInfo field is passed on as its own extra, in the order scid, softId,
		// newLastId, newContent, zhuiType and zhuiId.
		assertEquals("1 75043 9 Sale 20 3", opened.getIntExtra("SCID", 0) + " " + opened.getIntExtra("SoftID", 0) + " "
				+ opened.getLongExtra("NewLastID", 0) + " " + opened.getStringExtra("NewContent") + " "
				+ opened.getIntExtra("ZhuiType", 0) + " " + opened.getIntExtra("ZhuiID", 0));
		assertTrue(alarm.isFinishing());

		AlarmAlert closed = Robolectric.buildActivity(AlarmAlert.class, intent).setup().get();
		click((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_NEGATIVE);
		// The negative button only finishes the alarm and starts nothing.
		assertTrue(closed.isFinishing());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	/** Picks an entry of the list preference dialog that is showing. */
	private static void choose(int position) {
		ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
		choices.performItemClick(choices.getAdapter().getView(position, null, choices), position, position);
		// the preference dismisses its dialog through a view post that Robolectric does not run
		ShadowDialog.getLatestDialog().dismiss();
		// Runs what the dismissal queued, so the saved value and summary are up to date when the
		// caller reads them.
		org.robolectric.shadows.ShadowLooper.idleMainLooper();
	}

	@Test
	public void localSettingsAreSavedAndSwitchTheService() throws Exception {
		LocalSettingsActivity activity = Robolectric.buildActivity(LocalSettingsActivity.class).setup().get();
		ListView list = activity.getListView();
		// Position 0 toggles bgnotification: off stops TuisongService, on starts it again.
		shadowOf(list).performItemClick(0);
		assertFalse(settings().getBoolean("bgnotification", true));
		assertEquals(TuisongService.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
		shadowOf(list).performItemClick(0);
		assertTrue(settings().getBoolean("bgnotification", false));
		assertEquals(TuisongService.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());

		shadowOf(list).performItemClick(1);
		// Entry 2 of the interval list stores "60", shown as "Every hour".
		choose(2);
		assertEquals("60", settings().getString("interval", ""));
		assertEquals("Every hour", activity.findPreference("interval").getSummary().toString());
		shadowOf(list).performItemClick(2);
		// Start-time entries map index to hour, so entry 23 stores "23".
		choose(23);
		assertEquals("23", settings().getString("starttime", ""));
		shadowOf(list).performItemClick(3);
		choose(6);
		// The end-time summary shows the chosen hour as "6:00".
		assertEquals("6:00", activity.findPreference("endtime").getSummary().toString());
		shadowOf(list).performItemClick(4);
		// Position 4 turns vibrate off and its summary changes with it.
		assertFalse(settings().getBoolean("vibrate", true));
		assertEquals("Does not vibrate", activity.findPreference("vibrate").getSummary().toString());
	}
}

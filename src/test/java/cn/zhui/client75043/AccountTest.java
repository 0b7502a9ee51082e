/*
 * Robolectric tests that drive the account screens and the options list by real clicks. Each test
 * checks the result in the server's user record, the "login" shared preferences and
 * AppConfig.loginStr. Each step builds the next screen from the Intent that the last one started,
 * so the steps must run in the shown order.
 */
package cn.zhui.client75043;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConfig;

/**
 * Passport accounts and the options menu.
 */
public class AccountTest extends AppTestBase {

	/**
	 * The app's persisted login state is read from this one preferences file, under keys such as
	 * loginstr and username.
	 */
	private static SharedPreferences login() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE);
	}

	/**
	 * setup() takes the activity through create, start and resume; the explicit Intent sets its
	 * component.
	 */
	private static <T extends Activity> T open(Class<T> type) {
		return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
	}

	/**
	 * setText replaces the field's whole text, so earlier input is not kept.
	 */
	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/**
	 * A null toast means success is expected and is judged by the screen finishing; otherwise it
	 * waits until the latest toast equals the given text exactly.
	 */
	private static void submit(final Activity activity, int id, final String toast) throws Exception {
		activity.findViewById(id).performClick();
		waitFor(toast == null ? "the screen to close" : toast, () -> toast == null ? activity.isFinishing()
				: toast.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** A password goes in the request body, so it is not in the addresses the app logs. */
	private static void assertNotLogged(String password) {
		// Every captured log line is scanned, and a match fails with that line as the message.
		for (ShadowLog.LogItem item : ShadowLog.getLogs())
			assertFalse(item.msg, item.msg.contains(password));
	}

	private static Intent openedBy(View row) throws Exception {
		row.performClick();
		return startedActivity();
	}

	/** Row i of the options list, as the list shows it. */
	private static View row(ListView list, int i) {
		// A fresh view is built with no convertView, so a click fires the listener the adapter
		// attached, not the ListView item click.
		return list.getAdapter().getView(i, null, list);
	}

	private static Intent openedByItem(ListView list, int i) throws Exception {
		// Unlike row, this goes through the ListView's item click path, for lists whose entries
		// react to item clicks.
		shadowOf(list).performItemClick(i);
		return startedActivity();
	}

	/**
	 * Reaches login through the home menu and entry 2 of account management. A wrong password must
	 * give the error toast. The right password must then close the screen and store the server's
	 * login string in both preferences and AppConfig.
	 */
	@Test
	public void loginChecksTheNameAndPassword() throws Exception {
		loginAs("seed-alice");
		BaseActivity page = openFromHome("New arrivals");
		tap(page.getWindow().getDecorView(), "Menu");
		waitFor("the menu", () -> find(page.findViewById(R.id.menu_bar), "Account") != null);
		tap(page.findViewById(R.id.menu_bar), "Account");
		ManageAccountActivity manage = Robolectric.buildActivity(ManageAccountActivity.class, startedActivity()).setup().get();
		shadowOf(manage.listView).performItemClick(2);
		LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, startedActivity()).setup().get();
		type(activity, R.id.login_username, "alice");
		type(activity, R.id.login_password, "wrong");
		submit(activity, R.id.login_submit, "Wrong user name or password.");
		type(activity, R.id.login_password, "alice123");
		submit(activity, R.id.login_submit, null);
		assertEquals(server.findUser("username", "alice").getString("loginStr"), login().getString("loginstr", ""));
		assertEquals(login().getString("loginstr", ""), AppConfig.loginStr);
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertNotLogged("alice123");
	}

	/**
	 * The taken name must be refused with a toast. The retry changes only the name and adds an
	 * email while keeping the typed password, which the server must then hold verbatim.
	 */
	@Test
	public void registrationRefusesATakenName() throws Exception {
		RegActivity activity = open(RegActivity.class);
		type(activity, R.id.bind_name, "alice");
		type(activity, R.id.bind_pwd, "carol-secret");
		submit(activity, R.id.bind_submit, "The user name alice is already taken.");
		type(activity, R.id.bind_name, "carol");
		type(activity, R.id.reg_email, "carol@example.com");
		submit(activity, R.id.bind_submit, null);
		assertEquals("carol@example.com", server.findUser("username", "carol").getString("email"));
		assertEquals("carol", login().getString("username", ""));
		assertEquals(server.findUser("username", "carol").getString("loginStr"), login().getString("loginstr", ""));
		assertEquals("carol-secret", server.findUser("username", "carol").getString("password"));
		assertNotLogged("carol-secret");
	}

	/**
	 * Sets the login string directly instead of logging in. The password change must come first,
	 * because the name change then authenticates with the new password. After the rename, the
	 * server's login string for the new name must match AppConfig.
	 */
	@Test
	public void passwordAndUserNameChangesAreChecked() throws Exception {
		AppConfig.loginStr = "seed-alice";
		ChangePasswordActivity password = open(ChangePasswordActivity.class);
		type(password, R.id.change_password_old, "nope");
		type(password, R.id.change_password_new, "new-secret");
		submit(password, R.id.change_password_submit, "The old password is wrong.");
		type(password, R.id.change_password_old, "alice123");
		submit(password, R.id.change_password_submit, null);
		assertEquals("new-secret", server.findUser("username", "alice").getString("password"));

		ChangeUsernameActivity name = open(ChangeUsernameActivity.class);
		type(name, R.id.change_name_password, "new-secret");
		type(name, R.id.change_name_new, "alicia");
		submit(name, R.id.change_name_submit, null);
		assertEquals("alicia", login().getString("username", ""));
		assertEquals(server.findUser("username", "alicia").getString("loginStr"), AppConfig.loginStr);
		assertNotLogged("alice123");
		assertNotLogged("new-secret");
	}

	/**
	 * List entries 0, 1 and 3 open the name, password and info screens through item clicks.
	 * Confirming logout must clear both stores, set result 1 and finish the screen.
	 */
	@Test
	public void accountInfoShowsTheUserAndLogsOutAfterConfirming() throws Exception {
		loginAs("seed-alice");
		login().edit().putString("username", "alice").commit();
		ManageAccountActivity manage = open(ManageAccountActivity.class);
		assertEquals(ChangeUsernameActivity.class.getName(), openedByItem(manage.listView, 0).getComponent().getClassName());
		assertEquals(ChangePasswordActivity.class.getName(), openedByItem(manage.listView, 1).getComponent().getClassName());
		UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, openedByItem(manage.listView, 3)).setup().get();
		View root = info.getWindow().getDecorView();
		assertTrue(texts(root).contains("User name：alice"));
		assertTrue(texts(root).contains("Password：not set"));
		info.findViewById(R.id.txt_logout).performClick();
		click(dialogShowing("Log out of this account?"), DialogInterface.BUTTON_POSITIVE);
		// The default "x" makes this pass only if the key is still present after logout, holding
		// an empty value.
		assertEquals("", login().getString("loginstr", "x"));
		assertEquals("", AppConfig.loginStr);
		assertEquals(1, shadowOf(info).getResultCode());
		assertTrue(info.isFinishing());
	}

	/**
	 * Drives the options rows by index: 0 opens local settings, 3 clears cached icon files, 2
	 * checks for updates and 6 logs out of the shop.
	 */
	@Test
	public void optionsMenuRunsItsEntries() throws Exception {
		loginAs("seed-alice");
		AppConfig.loginStr = "seed-alice";
		server.findUser("username", "alice").put("shopLoggedIn", true);
		BaseActivity home = open(BaseActivity.class);
		shadowOf(home).clickMenuItem(R.id.menu_options);
		final OptionListActivity options = Robolectric.buildActivity(OptionListActivity.class, startedActivity()).setup().get();
		ListView list = options.optionList;
		assertEquals(LocalSettingsActivity.class.getName(), openedBy(row(list, 0)).getComponent().getClassName());

		// A file named with the cache prefix gives row 3 something to delete.
		options.openFileOutput("ZHUI_ICONCACHE_x", 0).close();
		row(list, 3).performClick();
		assertFalse(java.util.Arrays.asList(options.fileList()).contains("ZHUI_ICONCACHE_x"));

		row(list, 2).performClick();
		AlertDialog update = dialogShowing("Version：1.1");
		click(update, DialogInterface.BUTTON_POSITIVE);
		assertTrue(startedActivity().getDataString().endsWith("/download/ZhuiShop-1.1.apk"));
		// Lowering the server's latest version makes the second check expect the no-update toast.
		server.data.getJSONObject("latestVersion").put("version", "1.0");
		row(list, 2).performClick();
		waitFor("no update", () -> "You have the newest version.".equals(ShadowToast.getTextOfLatestToast()));

		// With the server stopped, the shop logout must fail with a toast and close the progress
		// dialog. A new server on the same port, with the flag set again, then lets the retry
		// succeed.
		server.stop();
		row(list, 6).performClick();
		click(dialogShowing("Log out of the shop?"), DialogInterface.BUTTON_POSITIVE);
		waitFor("the failure", () -> "Logging out of the shop failed.".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(OptionListActivity.getProgressDialog(options).isShowing());
		server = new standin.StandInServer(port()).start();
		server.findUser("username", "alice").put("shopLoggedIn", true);
		row(list, 6).performClick();
		click(dialogShowing("Log out of the shop?"), DialogInterface.BUTTON_POSITIVE);
		waitFor("the options to close", () -> options.isFinishing());
		assertFalse(server.findUser("username", "alice").getBoolean("shopLoggedIn"));
		assertEquals(10099, shadowOf(options).getResultCode());
	}

	/**
	 * Without a login, row 1 shows a prompt: its positive button starts LoginActivity and its
	 * neutral button starts RegActivity, both for a result.
	 */
	@Test
	public void loggedOutAccountEntryOffersLoginAndRegistration() throws Exception {
		OptionListActivity options = open(OptionListActivity.class);
		row(options.optionList, 1).performClick();
		AlertDialog prompt = dialogShowing("You are not logged in.");
		click(prompt, DialogInterface.BUTTON_POSITIVE);
		assertEquals(LoginActivity.class.getName(), shadowOf(options).getNextStartedActivityForResult().intent.getComponent().getClassName());
		row(options.optionList, 1).performClick();
		click(dialogShowing("You are not logged in."), DialogInterface.BUTTON_NEUTRAL);
		assertEquals(RegActivity.class.getName(), shadowOf(options).getNextStartedActivityForResult().intent.getComponent().getClassName());
	}
}

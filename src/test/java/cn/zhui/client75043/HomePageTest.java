/*
 * Drives the app's main activity and the pages it opens under Robolectric against a local
 * StandInServer, checking start-up, registration, notices, the cart badge, module pages and back
 * handling. Each test first logs in a seeded user through AppTestBase helpers, or skips that to
 * exercise first-start registration. It then builds each next activity from the intent the
 * previous screen started. Failures are produced by stopping the server and recovered by starting
 * a new one on the same port before pressing a dialog's retry button. Timers advance through
 * ShadowLooper, except in the page-flip test, which sleeps in real time.
 */
package cn.zhui.client75043;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.StandInServer;
import unnamed.ModulePage;

/**
 * Start-up and the home page against the stand-in server.
 */
public class HomePageTest extends AppTestBase {

	@Test
	public void firstStartRegistersAndShowsTheHomePage() throws Exception {
		// With no user logged in, starting main registers one; the login string it saves in
		// preferences is how the test finds that user on the server.
		main activity = startMain();
		String loginStr = RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE)
				.getString("loginstr", "");
		String username = server.findUser("loginStr", loginStr).getString("username");
		// The account dialog shows the new user's name followed by the password label, which
		// proves registration went through the server.
		dialogShowing(username + "\nPassword：");
		View root = activity.getWindow().getDecorView();
		assertTrue(texts(root).containsAll(java.util.Arrays.asList("New arrivals", "Clothing", "Services", "Hot", "Cart")));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.bottomBar).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.bar_loading).getVisibility());
		// Three seconds of looper time lets the splash timer run out; before that the splash still
		// covers the home page.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertEquals(View.GONE, activity.findViewById(R.id.splash).getVisibility());
	}

	@Test
	public void failedLoadOffersRetry() throws Exception {
		loginAs("seed-alice");
		server.stop();
		final main activity = Robolectric.buildActivity(main.class).setup().get();
		// The stopped server makes the first load fail with the socket error text; a fresh server
		// on the same port lets the positive button's retry succeed.
		AlertDialog dialog = dialogShowing("Connection refused");
		server = new StandInServer(port()).start();
		click(dialog, DialogInterface.BUTTON_POSITIVE);
		waitFor("the home page", () -> activity.findViewById(R.id.sv_clayout).getVisibility() == View.VISIBLE);
		assertNotNull(find(activity.getWindow().getDecorView(), "Clothing"));
	}

	@Test
	public void moduleCellOpensItsPageAndTabsSwitchPages() throws Exception {
		loginAs("seed-alice");
		main home = startMain();
		tap(home.getWindow().getDecorView(), "New arrivals");
		Intent intent = startedActivity();
		// The started intent carries the ModulePage as a serializable extra, and its title must
		// match the tapped cell.
		assertEquals("New arrivals", ((ModulePage) intent.getSerializableExtra("ModulePage")).pageInfo.title);
		BaseActivity page = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		assertTrue(texts(page.getWindow().getDecorView()).contains("Down jacket"));

		tap(home.getWindow().getDecorView(), "Clothing");
		final BaseActivity tabs = Robolectric.buildActivity(BaseActivity.class, startedActivity()).setup().get();
		View root = tabs.getWindow().getDecorView();
		assertTrue(texts(root).containsAll(java.util.Arrays.asList("Men", "Women", "Kids", "Dresses")));
		View indicator = tabs.findViewById(R.id.tab_indicator);
		// Three tabs share the screen width, so the indicator sits at one third for the tab the
		// page opens on; on a 480-pixel screen that is 160, and after tapping Kids it is 2 × 160 =
		// 320, divided before multiplying to match the integer cast.
		assertEquals(tabs.screenWidth / 3, (int) indicator.getTranslationX());
		tap(root, "Kids");
		waitFor("the Kids page", () -> find(tabs.getWindow().getDecorView(), "Toys") != null);
		assertEquals(2 * (tabs.screenWidth / 3), (int) indicator.getTranslationX());
		// Switching replaces the content, so the first tab's Dresses row is gone once Kids is
		// shown.
		assertNull(find(tabs.getWindow().getDecorView(), "Dresses"));
	}

	@Test
	public void noticeOkSavesItAsSeen() throws Exception {
		loginAs("seed-alice");
		main activity = startMain();
		click(dialogShowing("Winter sale"), DialogInterface.BUTTON_POSITIVE);
		// Pressing OK stores the notice's id, 2 here, so the same notice is not shown on the next
		// start, which the loop below checks.
		assertEquals("2", main.getSettings(activity).getString("NotifyLastID", ""));
		// OK also opens the notice's image URL.
		assertTrue(startedActivity().getDataString().endsWith("/images/sale.png"));
		activity.finish();
		startMain();
		for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs())
			assertFalse(dialog.isShowing() && String.valueOf(shadowOf((AlertDialog) dialog).getMessage()).contains("sale"));
	}

	@Test
	public void cartBadgeShowsTheServersCount() throws Exception {
		loginAs("seed-alice");
		final main activity = startMain();
		// The badge checked here sits in the second cell of the bottom bar.
		final TextView badge = (TextView) ((android.view.ViewGroup) activity.findViewById(R.id.bottomBar)).getChildAt(1)
				.findViewById(R.id.badge);
		waitFor("the cart badge", () -> badge.getVisibility() == View.VISIBLE);
		assertEquals("3", badge.getText().toString());
		// The count the server returned is also kept in the application-wide field.
		assertEquals(3, MyApplication.cartCount);
	}

	@Test
	public void failedRegistrationOffersRetryAndTheHomePageFollows() throws Exception {
		server.stop();
		final main activity = Robolectric.buildActivity(main.class).setup().get();
		// A failed registration shows the app's own load_failed text rather than the socket error
		// an ordinary load shows.
		AlertDialog dialog = dialogShowing(activity.getString(R.string.load_failed));
		server = new StandInServer(port()).start();
		click(dialog, DialogInterface.BUTTON_POSITIVE);
		waitFor("the home page", () -> activity.findViewById(R.id.sv_clayout).getVisibility() == View.VISIBLE);
		assertTrue(main.isRegistered);
	}

	@Test
	public void missingModulePageShowsTheServersMessage() throws Exception {
		loginAs("seed-alice");
		main activity = startMain();
		unnamed.ActionItem item = new unnamed.ActionItem();
		// An action of type 20 whose target the server does not know must surface the server's
		// message in a dialog.
		item.type = 20;
		item.target = "nope";
		unnamed.ActionDispatcher.dispatch(activity, item, null);
		dialogShowing("No such page: nope");
	}

	@Test
	public void modulePagesFlipEveryFiveSeconds() throws Exception {
		loginAs("seed-alice");
		main home = startMain();
		tap(home.getWindow().getDecorView(), "Services");
		final BaseActivity page = Robolectric.buildActivity(BaseActivity.class, startedActivity()).setup().get();
		assertTrue(texts(page.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("Delivery", "Returns")));
		assertFalse(texts(page.getWindow().getDecorView()).contains("Gift cards"));
		// The test sleeps in real time, 200 ms past five seconds, then runs the main looper so
		// whatever was posted is applied; afterwards only the next page's cell is shown.
		Thread.sleep(5200);
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals(java.util.Arrays.asList("Gift cards"), texts(page.findViewById(R.id.base_content)));
	}

	@Test
	public void backTwiceWithinTwoSecondsQuits() throws Exception {
		loginAs("seed-alice");
		main activity = startMain();
		activity.onBackPressed();
		// Three seconds pass, so the first press's two-second window has closed and the second
		// press counts as a new first press; the third press falls inside its window and finishes.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		activity.onBackPressed();
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}

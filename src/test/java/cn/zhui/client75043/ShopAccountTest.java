/*
 * Drives the shop account screens through Robolectric against the local test server: phone login
 * with an SMS code, the user centre's order badges, shop card and buttons, the personal centre's
 * paged lists and its check-in action, and the order filter with its reload. openUserCentre fills
 * the static MyApplication login state before opening the centre, so every test except the login
 * one starts logged in as alice. Tests read and change server.data directly, either to prepare the
 * server's answers or to check what the app sent. Where a screen opens another, the test checks
 * the started Intent, or builds the next activity from that Intent itself.
 */
package cn.zhui.client75043;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.HomePage;
import unnamed.ModulePage;

/**
 * Shop login by phone, the user centre and the personal centre.
 */
public class ShopAccountTest extends AppTestBase {

	/**
	 * The check is made through a wait rather than at once because the toast appears only after
	 * the server's answer has been handled; the expected text also serves as the label of the
	 * wait.
	 */
	private static void toast(final String text) throws Exception {
		waitFor(text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	private BaseActivity openUserCentre() throws Exception {
		// The login flag and user are static, so they are set by hand here; with weShopLoggedIn
		// false, the same home entry opens the login screen instead. The uid 1 is the key under
		// which the check-in test later reads server.data checkins.
		loginAs("seed-alice");
		MyApplication.weShopLoggedIn = true;
		MyApplication.loginUser = new unnamed.UserInfo(new JSONObject("{\"uid\":\"1\",\"name\":\"alice\",\"avatarUrl\":\"/images/avatar.png\"}"));
		final BaseActivity centre = openFromHome("My shop account");
		// The centre is returned only once its product cards are on screen, so callers can rely on
		// the first server answer having been shown.
		waitFor("the cards", () -> find(centre.getWindow().getDecorView(), "Down jacket\n¥399.00") != null);
		return centre;
	}

	@Test
	public void phoneLoginSendsACodeAndChecksIt() throws Exception {
		loginAs("seed-alice");
		// With the flag false, "My shop account" opens the login screen rather than the user
		// centre.
		MyApplication.weShopLoggedIn = false;
		BaseActivity login = openFromHome("My shop account");
		// The second tab starts a module page titled Services; only the started Intent is checked,
		// so the login activity stays the one under test.
		login.findViewById(R.id.login_tab_second).performClick();
		assertEquals("Services", ((ModulePage) startedActivity().getSerializableExtra("ModulePage")).pageInfo.title);
		EditText phone = (EditText) login.findViewById(R.id.login_phone);
		// Ten digits is one short of eleven, so the send button refuses with a toast before
		// anything reaches the server.
		phone.setText("1380013800");
		login.findViewById(R.id.login_send_code).performClick();
		assertEquals("A phone number has 11 digits.", ShadowToast.getTextOfLatestToast());
		phone.setText("13800138000");
		login.findViewById(R.id.login_send_code).performClick();
		// The server keeps each sent code under smsCodes, keyed by phone number; the test reads it
		// back below to type the right code.
		waitFor("the code", () -> server.data.getJSONObject("smsCodes").has("13800138000"));
		TextView send = (TextView) login.findViewById(R.id.login_send_code);
		// After a send, the button counts down from 60 seconds and stays disabled, which blocks a
		// second send during that time.
		waitFor("the countdown", () -> send.getText().toString().equals("Resend in 60s"));
		assertFalse(send.isEnabled());
		((EditText) login.findViewById(R.id.login_code)).setText("000000");
		// The test expects 000000 to be refused, and the login screen must stay open after the
		// refusal.
		login.findViewById(R.id.login_by_phone).performClick();
		toast("The code is wrong.");
		((EditText) login.findViewById(R.id.login_code)).setText(server.data.getJSONObject("smsCodes").getString("13800138000"));
		login.findViewById(R.id.login_by_phone).performClick();
		// A correct code finishes the login screen and fills the same static login state that
		// openUserCentre sets by hand.
		toast("Welcome, alice.");
		assertTrue(login.isFinishing());
		assertTrue(MyApplication.weShopLoggedIn);
		assertEquals("alice", MyApplication.loginUser.name);
	}

	@Test
	public void userCentreShowsTheUserOrderCountsAndShop() throws Exception {
		final BaseActivity centre = openUserCentre();
		View root = centre.getWindow().getDecorView();
		assertEquals("alice", ((TextView) centre.findViewById(R.id.uc_name)).getText().toString());
		// The order counts arrive in their own request; uc_loading turning GONE marks its end,
		// after which the badges can be read.
		waitFor("the badges", () -> centre.findViewById(R.id.uc_loading).getVisibility() == View.GONE);
		assertEquals("3", ((TextView) centre.findViewById(R.id.uc_count_pay)).getText().toString());
		assertEquals(View.VISIBLE, centre.findViewById(R.id.uc_count_refund).getVisibility());
		assertTrue(texts(root).contains("Knit hat"));

		// uc_homepage starts the personal centre with a HomePage extra whose action is Daily
		// check-in.
		centre.findViewById(R.id.uc_homepage).performClick();
		HomePage page = (HomePage) startedActivity().getSerializableExtra("HomePage");
		assertEquals("Daily check-in", page.actionInfo.title);
		centre.findViewById(R.id.uc_settings).performClick();
		Intent settings = startedActivity();
		assertEquals(OptionListActivity.class.getName(), settings.getComponent().getClassName());
		// The settings list is started with the HideAccount extra set to true.
		assertTrue(settings.getBooleanExtra("HideAccount", false));

		// The shop card starts hidden. Passing request code 60234 back through resultCallback, as
		// a returning screen would, makes the centre reload, and the card is expected only after
		// that; result code 0 and null data show that the reload ignores what the closed screen
		// returned.
		assertEquals(View.GONE, centre.findViewById(R.id.uc_shop).getVisibility());
		centre.resultCallback.onActivityResult(60234, 0, null);
		waitFor("the shop", () -> centre.findViewById(R.id.uc_shop).getVisibility() == View.VISIBLE);
		assertTrue(texts(centre.findViewById(R.id.uc_shop)).containsAll(java.util.Arrays.asList("Alice's corner", "Shop home")));
		tap(centre.findViewById(R.id.uc_shop), "Shop home");
		assertEquals("Daily check-in", ((HomePage) startedActivity().getSerializableExtra("HomePage")).actionInfo.title);
		tap(centre.findViewById(R.id.uc_shop), "Favourites");
		assertEquals("My favourites", ((unnamed.ListInfo) startedActivity().getSerializableExtra("ListInfo")).title);
		centre.findViewById(R.id.uc_more).performClick();
		assertEquals("Alice's corner", ((unnamed.ShopHomeResult) startedActivity().getSerializableExtra("ShopHomeIndex")).title);
	}

	@Test
	public void personalCentreListsPagesAndRunsItsAction() throws Exception {
		BaseActivity centre = openUserCentre();
		centre.findViewById(R.id.uc_homepage).performClick();
		// Robolectric does not launch started activities on its own, so the personal centre is
		// built from the Intent that uc_homepage started.
		final BaseActivity personal = Robolectric.buildActivity(BaseActivity.class, startedActivity()).setup().get();
		final ListView list = (ListView) personal.findViewById(R.id.pc_list);
		// The adapter is null until the first page arrives, so it is checked first; 21 rows are 20
		// items plus the XListView footer.
		waitFor("the general list", () -> list.getAdapter() != null && list.getAdapter().getCount() == 21);
		assertEquals("Down jacket  ¥399.00", ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());
		// Row 20 is the footer; clicking it asks for the next page, which brings the list to 25
		// items plus the footer, so index 24 is the last item.
		list.getAdapter().getView(20, null, list).performClick();
		waitFor("the second page of the list", () -> list.getAdapter().getCount() == 26);
		assertEquals("Tea set  ¥120.00", ((TextView) list.getAdapter().getView(24, null, list)).getText().toString());

		// The tabs share one ListView, so the wait also checks that the first row is an order;
		// otherwise it could pass on the 21 rows left by the previous tab.
		personal.findViewById(R.id.pc_tab_orders).performClick();
		waitFor("the first page of orders", () -> list.getAdapter().getCount() == 21
				&& ((TextView) list.getAdapter().getView(0, null, list)).getText().toString().startsWith("Order 5001"));
		list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
		waitFor("the second page", () -> list.getAdapter().getCount() == 24);
		// The footer makes the list wrap its adapter in a HeaderViewListAdapter; index 22 is the
		// last of 23 orders.
		assertTrue(((unnamed.PersonalCenterAdapter) ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter())
				.items.get(22).toString().length() > 0);
		// The second page held only 3 orders instead of 20, which sets noMoreData.
		assertTrue(((cn.zhui.client75043.component.XListView) list).noMoreData);
		personal.findViewById(R.id.pc_tab_refunds).performClick();
		waitFor("the refunds", () -> list.getAdapter().getCount() == 4);

		// The check-in action must raise the count to 4 both on screen and in the server's
		// checkins record under uid 1, so the screen shows what the server stored.
		personal.findViewById(R.id.pc_action_button).performClick();
		waitFor("the check-in", () -> "Times: 4".equals(((TextView) personal.findViewById(R.id.pc_count)).getText().toString()));
		assertEquals("Done today", ((TextView) personal.findViewById(R.id.pc_status)).getText().toString());
		assertEquals(4, server.data.getJSONObject("checkins").getJSONObject("1").getInt("count"));
	}

	@Test
	public void personalCentreShowsTheServersRefusal() throws Exception {
		openUserCentre().findViewById(R.id.uc_homepage).performClick();
		Intent page = startedActivity();
		// With alice removed from users, every later request made with her login is refused with
		// "No such user."; the removed object is kept so it can be put back.
		JSONObject alice = (JSONObject) server.data.getJSONArray("users").remove(0);
		BaseActivity personal = Robolectric.buildActivity(BaseActivity.class, page).setup().get();
		toast("No such user.");
		// A refusal must also close the loading dialog, not only show a toast.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// The toast is reset so that the next wait cannot pass on the toast already shown.
		ShadowToast.reset();
		personal.findViewById(R.id.pc_tab_orders).performClick();
		toast("No such user.");
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		// a refused later page leaves the footer offering that page again
		server.data.getJSONArray("users").put(alice);
		final ListView list = (ListView) personal.findViewById(R.id.pc_list);
		// Each pair is a tab and the row count expected after its second page: 24 for orders and
		// 26 for the general list, as in the previous test.
		for (int[] pages : new int[][] { { R.id.pc_tab_orders, 24 }, { R.id.pc_tab_list, 26 } }) {
			personal.findViewById(pages[0]).performClick();
			waitFor("a first page", () -> list.getAdapter() != null && list.getAdapter().getCount() == 21);
			// Alice was put back at the end of users, so removing the last entry drops her again
			// just before the footer is clicked.
			server.data.getJSONArray("users").remove(server.data.getJSONArray("users").length() - 1);
			ShadowToast.reset();
			list.getAdapter().getView(20, null, list).performClick();
			toast("No such user.");
			// After the refusal, row 20 must still be the footer offering "Load more", so the same
			// page can be asked for again.
			assertTrue(texts(list.getAdapter().getView(20, null, list)).contains("Load more"));
			server.data.getJSONArray("users").put(alice);
			list.getAdapter().getView(20, null, list).performClick();
			waitFor("the second page", () -> list.getAdapter().getCount() == pages[1]);
		}
		// The general list was the last tab in the loop, so row 24 is the last item of its second
		// page.
		assertEquals("Tea set  ¥120.00", ((TextView) list.getAdapter().getView(24, null, list)).getText().toString());
	}

	@Test
	public void orderFilterOpensTheFilteredListAndReturningRefreshesTheCounts() throws Exception {
		final BaseActivity centre = openUserCentre();
		// The wait ends only when the pay badge shows 3, the number that the filtered list is
		// compared with below.
		waitFor("the badges", () -> "3".equals(((TextView) centre.findViewById(R.id.uc_count_pay)).getText().toString()));
		centre.findViewById(R.id.uc_filter_pay).performClick();
		Intent list = startedActivity();
		BaseActivity orders = Robolectric.buildActivity(BaseActivity.class, list).setup().get();
		// The filtered screen lists 3 orders, matching the pay badge.
		assertEquals(3, ((ListView) ((android.view.ViewGroup) orders.findViewById(R.id.base_content)).getChildAt(0)).getCount());
		assertTrue(texts(orders.findViewById(R.id.base_content)).contains("Order 5001: Down jacket\nwaitPay"));
		// Moving the first order from waitPay to waitSend should leave 2 waiting for payment once
		// the centre reloads through the result callback.
		server.data.getJSONArray("orders").getJSONObject(0).put("state", "waitSend");
		centre.resultCallback.onActivityResult(60234, 0, null);
		waitFor("the new count", () -> "2".equals(((TextView) centre.findViewById(R.id.uc_count_pay)).getText().toString()));
		// An expired loginStr makes the server reject the reload; the centre must show the login
		// prompt and still hide its loading view.
		server.findUser("username", "alice").put("loginStr", "expired");
		centre.refreshCallback.onReload();
		dialogShowing("Please log in first.");
		assertEquals(View.GONE, centre.findViewById(R.id.uc_loading).getVisibility());
	}
}

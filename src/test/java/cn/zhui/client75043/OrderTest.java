/*
 * Walks the purchase flow from cart to finish page against the test server. It covers cart lines,
 * the single-item confirmation with its quantity dialog and receiver choice, multi-shop checkout,
 * the pay screen with its wallet and card plugin, and the finish page. Each screen is built from
 * the intent the previous one started, and results are fed back by hand with receiveResult, as the
 * framework would do on return. The wallet and card stubs keep their paid answer in static state,
 * which the @After method resets so each test starts unpaid. Totals are waited for because
 * shipping arrives asynchronously before they change.
 */
package cn.zhui.client75043;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.zhui.client75043.view.WeShopDetailPageView;
import paysdk.CardPayActivity;
import paysdk.CardPlugin;
import paysdk.WalletSdk;
import unnamed.ReceiverAddress;
import unnamed.ReceiverAddressData;

/**
 * The cart, order confirmation, checkout, payment and the finish page.
 */
public class OrderTest extends AppTestBase {

	@After
	public void unpaid() {
		// Without this reset, a paid answer set by one test would carry into the next.
		WalletSdk.answerPaid(false);
		CardPlugin.answerPaid(false);
	}

	private WeShopDetailPageView openDetail() throws Exception {
		loginAs("seed-alice");
		MyApplication.weShopLoggedIn = true;
		BaseActivity page = openFromHome("New arrivals");
		tap(page.getWindow().getDecorView(), "Down jacket");
		BaseActivity detail = Robolectric.buildActivity(BaseActivity.class, startedActivity()).setup().get();
		return (WeShopDetailPageView) ((ViewGroup) detail.findViewById(R.id.base_content)).getChildAt(0);
	}

	private BaseActivity openCart() throws Exception {
		openDetail().findViewById(R.id.dt_cart).performClick();
		return Robolectric.buildActivity(BaseActivity.class, startedActivity()).setup().get();
	}

	/** Buys the red M jacket (stock 5) from its detail page. */
	private BaseActivity confirmJacket() throws Exception {
		final WeShopDetailPageView page = openDetail();
		// The first tap only shows the spec panel; a second tap, after both specs are chosen,
		// opens the confirmation.
		page.findViewById(R.id.dt_buy).performClick();
		waitFor("the spec panel", () -> !WeShopDetailPageView.isSpecPanelHidden(page));
		// Index 0 in each spec group picks the first option of each.
		WeShopDetailPageView.getFirstSpecViews(page)[0].performClick();
		WeShopDetailPageView.getSecondSpecViews(page)[0].performClick();
		page.findViewById(R.id.dt_buy).performClick();
		return Robolectric.buildActivity(BaseActivity.class, startedActivity()).setup().get();
	}

	/** Sets the quantity in the quantity dialog by its plus button and confirms. */
	private static void chooseQuantity(BaseActivity confirm, int plusTaps) {
		confirm.findViewById(R.id.os_quantity_row).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		ViewGroup picker = (ViewGroup) dialog.findViewById(R.id.qd_picker);
		for (int i = 0; i < plusTaps; i++)
			picker.getChildAt(2).performClick();
		dialog.findViewById(R.id.qd_ok).performClick();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static List<String> rows(Activity activity, int listId) {
		ListView list = (ListView) activity.findViewById(listId);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			rows.add(((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
		return rows;
	}

	private ReceiverAddressData shanghai() throws Exception {
		// Receiver index 1 is the second stored address, which carries a different freight.
		return new ReceiverAddressData(server.data.getJSONArray("receivers").getJSONObject(1));
	}

	/** Opens the pay screen the way "My orders" → "waiting for payment" → order 5001 does. */
	private WeShopPayActivity payOrder5001() throws Exception {
		loginAs("seed-alice");
		MyApplication.weShopLoggedIn = true;
		// Gives the app a current user with uid 1, the buyer, before the account centre opens.
		MyApplication.loginUser = new unnamed.UserInfo(new JSONObject("{\"uid\":\"1\",\"name\":\"alice\",\"avatarUrl\":\"/images/avatar.png\"}"));
		BaseActivity centre = openFromHome("My shop account");
		// Waits for the waiting-for-payment badge to read 3 before tapping its filter.
		waitFor("the badges", () -> "3".equals(text(centre, R.id.uc_count_pay)));
		centre.findViewById(R.id.uc_filter_pay).performClick();
		BaseActivity orders = Robolectric.buildActivity(BaseActivity.class, startedActivity()).setup().get();
		ListView list = (ListView) ((ViewGroup) orders.findViewById(R.id.base_content)).getChildAt(0);
		// Item 0 of the filtered list is order 5001; its pay intent carries the TID and the
		// seller's uid.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		Intent pay = startedActivity();
		assertEquals(5001, pay.getLongExtra("TID", 0));
		assertEquals(1, pay.getLongExtra("toUID", 0));
		return Robolectric.buildActivity(WeShopPayActivity.class, pay).setup().get();
	}

	private static void payWith(WeShopPayActivity pay, int row) {
		ListView list = (ListView) pay.findViewById(R.id.pay_list);
		list.getAdapter().getView(row, null, list).performClick();
	}

	/** The finish page that the pay screen opened. */
	private static Intent finishPage() throws Exception {
		Intent finish = startedActivity();
		// Action id 200003 is the one the finish page is started with.
		assertEquals(200003, ((unnamed.ActionItem) finish.getSerializableExtra("ActionItem")).actionId);
		return finish;
	}

	@Test
	public void cartListsTheLinesByShopWithTheTotal() throws Exception {
		BaseActivity cart = openCart();
		// Lines are grouped under their shop's header; 399 × 2 + 120 gives the 918 total.
		assertEquals(Arrays.asList("Alice's corner", "Down jacket Red M  ¥399.00 × 2", "Bob's teahouse", "Tea set   ¥120.00 × 1"),
				rows(cart, R.id.cart_list));
		assertEquals("Total: ¥918.00", text(cart, R.id.cart_total));
	}

	@Test
	public void confirmingAnOrderRecomputesTheTotalForQuantityAndReceiver() throws Exception {
		final BaseActivity confirm = confirmJacket();
		// One jacket at 399 plus 8 freight gives 407.
		assertEquals("Total: ¥407.00", text(confirm, R.id.os_total));
		assertTrue(texts(confirm.getWindow().getDecorView()).containsAll(Arrays.asList("Down jacket Red M", "Alice", "1 Chang'an Avenue")));
		chooseQuantity(confirm, 1);
		// Two jackets cost 798 + 8 = 806.
		waitFor("the total for two", () -> "Total: ¥806.00".equals(text(confirm, R.id.os_total)));
		assertEquals("2", text(confirm, R.id.os_quantity));

		confirm.findViewById(R.id.os_receiver).performClick();
		Intent addresses = startedActivity();
		assertEquals(210, ((unnamed.ActionItem) addresses.getSerializableExtra("ActionItem")).actionId);
		assertEquals(2, ((ReceiverAddress) addresses.getSerializableExtra("ReceiverInfo")).addresses.size());
		// Returns the second address as the picker's result with code 10002; its freight brings
		// two jackets to 810.50.
		shadowOf(confirm).receiveResult(addresses, 10002, new Intent().putExtra("ReceiverInfo", shanghai()));
		waitFor("the Shanghai freight", () -> "Total: ¥810.50".equals(text(confirm, R.id.os_total)));
		assertEquals("8 Nanjing Road", text(confirm, R.id.os_receiver_address));
	}

	@Test
	public void aQuantityOverTheStockIsWarnedAndTheServerRefusesIt() throws Exception {
		final BaseActivity confirm = confirmJacket();
		// Five taps ask for 6 against a stock of 5. The client warns with a toast and the server
		// refuses with its message, and quantity and total fall back to 1 and 407.
		chooseQuantity(confirm, 5);
		assertEquals("The quantity is more than the stock.", ShadowToast.getTextOfLatestToast());
		dialogShowing("Only 5 left.");
		assertEquals("Total: ¥407.00", text(confirm, R.id.os_total));
		assertEquals("1", text(confirm, R.id.os_quantity));
	}

	@Test
	public void checkoutShipsPerShopAndSubmittingTurnsTheCartIntoOrders() throws Exception {
		BaseActivity cart = openCart();
		cart.findViewById(R.id.cart_checkout).performClick();
		final BaseActivity checkout = Robolectric.buildActivity(BaseActivity.class, startedActivity()).setup().get();
		// 926 is the 918 in goods plus 8 shipping for the first shop, with the second shop's
		// shipping free.
		waitFor("the shipping", () -> "Total: ¥926.00".equals(text(checkout, R.id.oc_total)));
		assertEquals("Receiver: Alice  13800000001", text(checkout, R.id.oc_receiver_info));
		assertEquals(Arrays.asList("Alice's corner\nDown jacket Red M  ¥399.00 × 2\nShipping  ¥8.00",
				"Bob's teahouse\nTea set   ¥120.00 × 1\nShipping  Free shipping"), rows(checkout, R.id.oc_list));

		checkout.findViewById(R.id.oc_receiver).performClick();
		Intent addresses = startedActivity();
		shadowOf(checkout).receiveResult(addresses, 10002, new Intent().putExtra("ReceiverInfo", shanghai()));
		waitFor("the Shanghai shipping", () -> "Total: ¥940.50".equals(text(checkout, R.id.oc_total)));

		checkout.findViewById(R.id.oc_submit).performClick();
		Intent pay = startedActivity();
		assertEquals(WeShopPayActivity.class.getName(), pay.getComponent().getClassName());
		// Submitting makes one order per shop, 5024 and 5025, passed together to the pay screen.
		// The checkout returns 10009 and the stored cart for uid 1 empties.
		assertEquals("5024,5025", pay.getStringExtra("TIDs"));
		assertEquals(10009, shadowOf(checkout).getResultCode());
		assertEquals(0, server.data.getJSONObject("carts").getJSONArray("1").length());
		// Index 23 holds the first new order, which carries the chosen receiver id 2 and that
		// address's name and phone.
		JSONObject order = server.data.getJSONArray("orders").getJSONObject(23);
		assertEquals("waitPay", order.getString("state"));
		assertEquals("2 Alice Li 13800000002", order.getInt("receiverId") + " " + order.getString("receiverName") + " " + order.getString("receiverTel"));

		// A second submit finds the cart already emptied and is refused.
		checkout.findViewById(R.id.oc_submit).performClick();
		dialogShowing("This cart is out of date or empty.");
	}

	@Test
	public void aFirstTimeBuyerAddsTheReceiverAtCheckoutAndSubmits() throws Exception {
		// With no stored receivers, tapping the receiver opens the add-address form instead of a
		// list.
		server.data.put("receivers", new org.json.JSONArray());
		openCart().findViewById(R.id.cart_checkout).performClick();
		final BaseActivity checkout = Robolectric.buildActivity(BaseActivity.class, startedActivity()).setup().get();
		checkout.findViewById(R.id.oc_receiver).performClick();
		Intent formIntent = startedActivity();
		final BaseActivity form = Robolectric.buildActivity(BaseActivity.class, formIntent).setup().get();
		form.findViewById(R.id.aa_region).performClick();
		List<Intent> picks = new ArrayList<Intent>();
		List<Activity> pickers = new ArrayList<Activity>(Arrays.asList(form));
		// The region picker has three levels. At each level the test builds the picker started by
		// the level above and taps its row at index level, which starts the next picker.
		for (int level = 0; level < 3; level++) {
			picks.add(startedActivity());
			pickers.add(Robolectric.buildActivity(BaseActivity.class, picks.get(level)).setup().get());
			ListView list = (ListView) ((ViewGroup) pickers.get(level + 1).findViewById(R.id.base_content)).getChildAt(0);
			list.getAdapter().getView(level, null, list).performClick();
		}
		// Results go back from the deepest picker upward, each passing the child's code and intent
		// to its parent, so the form ends with the full region.
		for (int level = 2; level >= 0; level--)
			shadowOf(pickers.get(level)).receiveResult(picks.get(level), shadowOf(pickers.get(level + 1)).getResultCode(),
					shadowOf(pickers.get(level + 1)).getResultIntent());
		((TextView) form.findViewById(R.id.aa_street)).setText("5 Garden Lane");
		((TextView) form.findViewById(R.id.aa_name)).setText("Carol");
		((TextView) form.findViewById(R.id.aa_mobile)).setText("13900000009");
		((TextView) form.findViewById(R.id.aa_post_code)).setText("100010");
		form.findViewById(R.id.aa_save).performClick();
		// Saving completes asynchronously; the form's result code and intent are read only once it
		// is finishing.
		waitFor("the saved address", () -> form.isFinishing());
		shadowOf(checkout).receiveResult(formIntent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
		waitFor("the shipping", () -> "Total: ¥926.00".equals(text(checkout, R.id.oc_total)));

		checkout.findViewById(R.id.oc_submit).performClick();
		assertEquals(WeShopPayActivity.class.getName(), startedActivity().getComponent().getClassName());
		JSONObject order = server.data.getJSONArray("orders").getJSONObject(23);
		// The new receiver gets id 1 because the receiver list started empty.
		assertEquals("1 Carol 13900000009", order.getInt("receiverId") + " " + order.getString("receiverName") + " " + order.getString("receiverTel"));
	}

	@Test
	public void theWalletsUnpaidAnswerShowsTheFailureAndItsPaidAnswerTheFinishPage() throws Exception {
		final WeShopPayActivity pay = payOrder5001();
		// With the order no longer waiting for payment, the test expects a "Payment failed." toast
		// and no dialog.
		server.data.getJSONArray("orders").getJSONObject(0).put("state", "waitSend");
		payWith(pay, 0);
		waitFor("the refusal", () -> "Payment failed.".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
		server.data.getJSONArray("orders").getJSONObject(0).put("state", "waitPay");
		payWith(pay, 0);
		// The wallet's unpaid answer shows a cancel dialog and keeps the pay screen open.
		dialogShowing("You cancelled the payment.");
		assertFalse(pay.isFinishing());

		WalletSdk.answerPaid(true);
		payWith(pay, 0);
		waitFor("the paid answer", () -> pay.isFinishing());
		// A paid answer closes the pay screen with 60235 and starts the finish page marked bought,
		// carrying the seller's uid.
		assertEquals(60235, shadowOf(pay).getResultCode());
		Intent finish = finishPage();
		assertTrue(finish.getBooleanExtra("buyok", false));
		assertEquals(1, finish.getLongExtra("toUID", 0));
	}

	@Test
	public void theCardPluginsUnpaidAnswerShowsTheFailureAndItsPaidAnswerTheFinishPage() throws Exception {
		final WeShopPayActivity pay = payOrder5001();
		// Round one answers unpaid and round two paid; each pay tap starts the card plugin, whose
		// result is fed back to the pay screen.
		for (boolean paid : new boolean[] { false, true }) {
			CardPlugin.answerPaid(paid);
			payWith(pay, 1);
			Intent plugin = startedActivity();
			CardPayActivity answer = Robolectric.buildActivity(CardPayActivity.class, plugin).setup().get();
			shadowOf(pay).receiveResult(plugin, shadowOf(answer).getResultCode(), shadowOf(answer).getResultIntent());
		}
		// The toast from the unpaid round is still the latest, while the paid round finished the
		// screen.
		assertEquals("Payment failed.", ShadowToast.getTextOfLatestToast());
		assertTrue(pay.isFinishing());
		assertTrue(finishPage().getBooleanExtra("buyok", false));
	}

	@Test
	public void leavingThePayScreenGoesToTheFinishPageUnpaid() throws Exception {
		WeShopPayActivity pay = payOrder5001();
		pay.findViewById(R.id.pay_later).performClick();
		click(dialogShowing("Leave without paying?"), AlertDialog.BUTTON_POSITIVE);
		assertTrue(pay.isFinishing());
		// Leaving unpaid closes with result 1 and starts a finish page with buyok false, and the
		// order stays waitPay.
		assertEquals(1, shadowOf(pay).getResultCode());
		Intent finish = finishPage();
		assertFalse(finish.getBooleanExtra("buyok", true));
		assertEquals("waitPay", server.data.getJSONArray("orders").getJSONObject(0).getString("state"));
	}

	@Test
	public void theOlderPayScreenChecksTheWalletsSignature() throws Exception {
		loginAs("seed-alice");
		// Fetches the order info and its key for order 5001 straight from the server's pay
		// endpoint, because this screen takes both as intent extras.
		JSONObject order = unnamed.HttpClient.request(RuntimeEnvironment.getApplication(), unnamed.AppConfig.getServerUrl(
				RuntimeEnvironment.getApplication(), "") + "/weshop/order/WsOrderPay.aspx?TID=5001&PayType=1"
				+ unnamed.AppConfig.getCommonParams(RuntimeEnvironment.getApplication()), 0, false, false);
		WalletSdk.answerPaid(true);
		// Tries a wrong key first, then the server's own; the ResultCode extra 7 is what a paid
		// answer must return.
		for (String key : new String[] { "not the key", order.getString("signKey") }) {
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaylistActivity.class).putExtra("orderInfo",
					order.getString("orderInfo")).putExtra("signKey", key).putExtra("ResultCode", 7);
			final PaylistActivity pay = Robolectric.buildActivity(PaylistActivity.class, intent).setup().get();
			tap(pay.getWindow().getDecorView(), "Wallet");
			if (key.equals("not the key"))
				dialogShowing("The payment was not completed.");
			else
				waitFor("the paid answer", () -> pay.isFinishing());
			// The wrong key leaves result code 0 and the correct one gives 7.
			assertEquals(key.equals("not the key") ? 0 : 7, shadowOf(pay).getResultCode());
		}
	}

	@Test
	public void finishPageFollowsTheSellerGoesHomeAndOpensMyOrders() throws Exception {
		loginAs("seed-alice");
		unnamed.ActionItem action = new unnamed.ActionItem();
		action.actionId = 200003;
		final BaseActivity finish = Robolectric.buildActivity(BaseActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				BaseActivity.class).putExtra("buyok", true).putExtra("toUID", 2L).putExtra("ActionItem", action)).setup().get();
		assertEquals("Payment complete. Thank you!", text(finish, R.id.fi_message));
		finish.findViewById(R.id.fi_follow).performClick();
		// The follow is sent to the test server, which stores one record for uid 2.
		waitFor("the follow", () -> server.data.getJSONArray("follows").length() == 1);
		assertEquals(2, server.data.getJSONArray("follows").getJSONObject(0).getInt("toUid"));

		finish.findViewById(R.id.fi_home).performClick();
		Intent home = startedActivity();
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		// Home is started with clear-top and single-top, so the existing main screen is brought
		// forward rather than stacked.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
		finish.findViewById(R.id.fi_orders).performClick();
		assertEquals("My orders", ((unnamed.ListInfo) startedActivity().getSerializableExtra("ListInfo")).title);

		finish.finish();
		// Closing the finish page reports result 1.
		assertEquals(1, shadowOf(finish).getResultCode());
	}
}

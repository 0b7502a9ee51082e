/*
 * Checks the buyer's order list and the logistics page reached from an order. openMyOrders logs
 * in, opens My orders from the home page's menu and waits for the first page. The row and list
 * helpers read the adapter directly, and track opens the logistics page from a row's first action.
 * The paging test swaps the stored login token on the test server to force a refusal, then
 * restores it.
 */
package cn.zhui.client75043;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.ActionItem;

/**
 * My orders (paging and each order's actions) and an order's logistics.
 */
public class MyOrdersTest extends AppTestBase {

	private BaseActivity openMyOrders() throws Exception {
		loginAs("seed-alice");
		tapMenuEntry(openFromHome("New arrivals"), "My orders");
		final BaseActivity orders = Robolectric.buildActivity(BaseActivity.class, startedActivity()).setup().get();
		// The first page must show as 21 adapter rows before any check runs.
		waitFor("the first page", () -> list(orders).getAdapter() != null && list(orders).getAdapter().getCount() == 21);
		return orders;
	}

	private static ListView list(BaseActivity activity) {
		return (ListView) activity.findViewById(R.id.mo_list);
	}

	private static View row(BaseActivity orders, int position) {
		ListView list = list(orders);
		// Builds a fresh view on each call from the adapter's current data.
		return list.getAdapter().getView(position, null, list);
	}

	private static BaseActivity track(BaseActivity orders, int position) throws Exception {
		row(orders, position).findViewById(R.id.order_action_1).performClick();
		return Robolectric.buildActivity(BaseActivity.class, startedActivity()).setup().get();
	}

	/** Day label, time and content of each logistics row. */
	private static List<String> entries(BaseActivity logistics) {
		ListView list = (ListView) logistics.findViewById(R.id.lg_list);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			TextView day = (TextView) row.findViewById(R.id.logistic_day);
			// The day label joins the line only when visible, so an entry that shares a day with
			// the one above shows only its time and content.
			rows.add((day.getVisibility() == View.VISIBLE ? day.getText() + " " : "") + ((TextView) row.findViewById(R.id.logistic_time)).getText()
					+ " " + ((TextView) row.findViewById(R.id.logistic_content)).getText());
		}
		return rows;
	}

	@Test
	public void myOrdersShowTwentyAPageAndTheNextAtTheEnd() throws Exception {
		final BaseActivity orders = openMyOrders();
		assertEquals(Arrays.asList("Order 5001", "Down jacket (waitPay)", "¥399.00", "1 items", "¥399.00", "Pay"), texts(row(orders, 0)));
		ListView list = list(orders);
		org.json.JSONObject alice = server.findUser("username", "alice");
		// Keeps the real token so it can be put back after the forced refusal.
		Object token = alice.get("loginStr");
		alice.put("loginStr", "expired");
		// 15 + 6 = 21 reaches the end and asks for page two while the token is wrong, so the login
		// dialog shows instead.
		shadowOf(list).getOnScrollListener().onScroll(list, 15, 6, 21);
		click(dialogShowing("Please log in first."), AlertDialog.BUTTON_POSITIVE);
		alice.put("loginStr", token);
		// With the token back, the same scroll loads page two and brings the count to 24.
		shadowOf(list).getOnScrollListener().onScroll(list, 15, 6, 21);
		waitFor("the second page", () -> list(orders).getAdapter().getCount() == 24);
		assertEquals("Order 5023", texts(row(orders, 22)).get(0));
		// 18 + 6 = 24 reaches the end again, but the result reports two pages, so after a second
		// of looper time the count must still be 24.
		shadowOf(list).getOnScrollListener().onScroll(list, 18, 6, 24);
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals(2, unnamed.MyOrderResult.class.cast(cn.zhui.client75043.view.WeShopMyOrderView
				.getOrderResult((cn.zhui.client75043.view.WeShopMyOrderView) ((ViewGroup) orders.findViewById(R.id.base_content)).getChildAt(0))).pageCount);
		assertEquals(24, list(orders).getAdapter().getCount());
	}

	@Test
	public void orderButtonsPayReviewAndOpenTheProduct() throws Exception {
		BaseActivity orders = openMyOrders();
		// Row 0's first action is Pay for order 5001; it starts the pay screen with that TID.
		row(orders, 0).findViewById(R.id.order_action_1).performClick();
		Intent pay = startedActivity();
		assertEquals(WeShopPayActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals(5001, pay.getLongExtra("TID", 0));

		View review = row(orders, 3).findViewById(R.id.order_action_2);
		assertEquals("Review", ((TextView) review).getText().toString());
		review.performClick();
		// Review asks for confirmation before the form opens; the form's action parameter carries
		// the item and order ids.
		click(dialogShowing("Review?"), AlertDialog.BUTTON_POSITIVE);
		Intent form = startedActivity();
		assertEquals("&itemid=1004&OID=5004", ((ActionItem) form.getSerializableExtra("ActionItem")).actionParam);
		assertEquals("Rating (0-5)", ((unnamed.ApiFormResult) form.getSerializableExtra("ApiFormShowList")).items.get(0).title);

		// Tapping the row itself opens that item's detail page.
		row(orders, 1).performClick();
		assertEquals("Wool scarf", ((unnamed.ItemDetailResponse) startedActivity().getSerializableExtra("WeShopItemInfo")).item.title);
		orders.findViewById(R.id.mo_home).performClick();
		assertEquals(main.class.getName(), startedActivity().getComponent().getClassName());
	}

	@Test
	public void logisticsLabelEachDayAndTellTheTimeOnTheWay() throws Exception {
		final BaseActivity logistics = track(openMyOrders(), 2);
		SimpleDateFormat monthDay = new SimpleDateFormat("MM-dd");
		long day = 86400000L;
		Date now = new Date();
		// Waits for the duration text, which is filled once the entries are labelled.
		waitFor("the labelled entries", () -> !((TextView) logistics.findViewById(R.id.lg_duration)).getText().toString().equals(""));
		// Labels are relative to today: today's date, no label for a second entry on the same day,
		// Yesterday, then a date three days back.
		assertEquals(Arrays.asList(monthDay.format(now) + " 08:00 Out for delivery", "06:00 Arrived at the city hub",
				"Yesterday 20:00 Left the sorting centre", monthDay.format(new Date(now.getTime() - 3 * day)) + " 10:00 Shipped"), entries(logistics));
		long shipped = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(new SimpleDateFormat("yyyy-MM-dd").format(
				new Date(now.getTime() - 3 * day)) + " 10:00:00").getTime();
		// Counts whole hours since 10:00 three days ago. At 15:30 today that is 77.5 hours, so 77,
		// shown as 3 days 5 hours.
		long hours = (now.getTime() - shipped) / 3600000L;
		assertEquals("On the way for " + hours / 24 + " days " + hours % 24 + " hours",
				((TextView) logistics.findViewById(R.id.lg_duration)).getText().toString());

		// Choosing another parcel replaces the entries with that parcel's two.
		tap(logistics.getWindow().getDecorView(), "Parcel 2");
		waitFor("the second parcel", () -> entries(logistics).size() == 2);
		assertEquals(Arrays.asList("11-09 10:00 Arrived at the city hub", "11-02 10:00 Shipped"), entries(logistics));
	}

	@Test
	public void anOrderWithoutLogisticsSaysSo() throws Exception {
		BaseActivity orders = openMyOrders();
		// Row 8's order has no logistics, so its first action shows a dialog instead of opening
		// the page.
		row(orders, 8).findViewById(R.id.order_action_1).performClick();
		dialogShowing("There is no logistics information for this order yet.");
	}
}

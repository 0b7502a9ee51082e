/*
 * Exercises the shop home reached from a product detail: its paging, keyword and category searches
 * and folding search box, then the commodity web page with a retry after a refused connection, and
 * the order dispute screen. openShop goes from a home list to a product detail and then to its
 * shop, building each activity from the Intent the previous one started, and returns once 10 rows
 * of products are shown. rows and firstTitle read the shop list, whose last adapter row is the
 * footer that loads the next page. Some tests stop the server and start a new one on the same
 * port, so the app sees a network failure and then a recovery.
 */
package cn.zhui.client75043;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.zhui.client75043.component.XListView;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ItemDetailResponse;
import unnamed.ModulePage;

/**
 * Shop home with search and categories, the commodity content page and the order dispute.
 */
public class ShopHomeTest extends AppTestBase {

	private BaseActivity openShop() throws Exception {
		loginAs("seed-alice");
		BaseActivity page = openFromHome("New arrivals");
		tap(page.getWindow().getDecorView(), "Down jacket");
		BaseActivity detail = Robolectric.buildActivity(BaseActivity.class, startedActivity()).setup().get();
		detail.findViewById(R.id.dt_shop_info).performClick();
		final BaseActivity shop = Robolectric.buildActivity(BaseActivity.class, startedActivity()).setup().get();
		// The shop is returned only after its first page shows 10 rows.
		waitFor("the products", () -> rows(shop) == 10);
		return shop;
	}

	private static int rows(BaseActivity shop) {
		ListView list = (ListView) shop.findViewById(R.id.shop_list);
		// The adapter is null until the first page arrives; otherwise one row is taken off for the
		// load-more footer, so 11 adapter rows count as 10.
		return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - 1;
	}

	private static String firstTitle(BaseActivity shop) {
		ListView list = (ListView) shop.findViewById(R.id.shop_list);
		return texts(list.getAdapter().getView(0, null, list)).get(0);
	}

	@Test
	public void shopHomeShowsPagesOfProductsThatOpen() throws Exception {
		final BaseActivity shop = openShop();
		assertEquals("Alice's corner", ((android.widget.TextView) shop.findViewById(R.id.header_title)).getText().toString());
		ListView list = (ListView) shop.findViewById(R.id.shop_list);
		// The last adapter row is the footer; clicking it loads the second page, which adds 2 rows
		// and, being short, sets noMoreData.
		list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
		waitFor("the second page", () -> rows(shop) == 12);
		assertTrue(((XListView) list).noMoreData);
		View row = list.getAdapter().getView(0, null, list);
		// Row 0 also holds a second product in we_shop_shop_home_item_second_container, and
		// clicking that container opens the second product, Wool scarf, not the row's first one.
		row.findViewById(R.id.we_shop_shop_home_item_second_container).performClick();
		assertEquals("Wool scarf", ((ItemDetailResponse) startedActivity().getSerializableExtra("WeShopItemInfo")).item.title);
	}

	@Test
	public void keywordSearchReplacesTheGridAndTheBoxFolds() throws Exception {
		final BaseActivity shop = openShop();
		EditText box = (EditText) shop.findViewById(R.id.shop_search);
		// One ACTION_DOWN event at (10, 10) goes in turn to the list's and the title bar's touch
		// listeners and to the activity's touchListener; afterwards the search box must be folded
		// and not focusable until it is clicked.
		android.view.MotionEvent touch = android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0);
		View list = shop.findViewById(R.id.shop_list), titleBar = shop.findViewById(R.id.shop_title_bar);
		shadowOf(list).getOnTouchListener().onTouch(list, touch);
		shadowOf(titleBar).getOnTouchListener().onTouch(titleBar, touch);
		shop.touchListener.onTouchEvent(touch);
		assertFalse(box.isFocusable());
		box.performClick();
		// A click unfolds the box to full width; after a search it folds back to wrap content.
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, box.getLayoutParams().width);
		box.setText("coat");
		// Robolectric moves no focus by itself, so the box is made the activity's current focus
		// before the search action is sent.
		shadowOf(shop).setCurrentFocus(box);
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// "coat" matches products filling 2 rows, with Rain coat first.
		waitFor("the results", () -> rows(shop) == 2);
		assertEquals("Rain coat", firstTitle(shop));
		assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, box.getLayoutParams().width);
		box.performClick();
		box.setText("piano");
		shadowOf(shop).setCurrentFocus(box);
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// A keyword with no match brings up a dialog naming the keyword.
		dialogShowing("Nothing matches piano.");
	}

	@Test
	public void theNextPageOfASearchHoldsOnlyMatches() throws Exception {
		final BaseActivity shop = openShop();
		org.json.JSONArray products = server.data.getJSONArray("products");
		// 22 copies of the first product, with ids 2001 to 2022 and titles Linen shirt 0 to 21,
		// are added after the shop has opened, so only the search can show them.
		for (int i = 0; i < 22; i++)
			products.put(new org.json.JSONObject(products.getJSONObject(0).toString()).put("id", 2001 + i).put("title", "Linen shirt " + i));
		EditText box = (EditText) shop.findViewById(R.id.shop_search);
		box.performClick();
		box.setText("linen");
		shadowOf(shop).setCurrentFocus(box);
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// The wait also checks the first title, because 10 rows of the unfiltered shop would pass
		// the count alone. With two products to a row, 22 matches fill 10 rows on the first page
		// and 1 row on the second, and that row starts with Linen shirt 20; a second page that
		// mixed in other products would not.
		waitFor("the first page", () -> rows(shop) == 10 && firstTitle(shop).equals("Linen shirt 0"));
		ListView list = (ListView) shop.findViewById(R.id.shop_list);
		list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
		waitFor("the second page", () -> rows(shop) == 11);
		assertEquals("Linen shirt 20", texts(list.getAdapter().getView(10, null, list)).get(0));
	}

	@Test
	public void categoryPanelSearchesItsCategory() throws Exception {
		final BaseActivity shop = openShop();
		shop.findViewById(R.id.shop_categories).performClick();
		ExpandableListView categories = (ExpandableListView) shop.findViewById(R.id.listCategories);
		assertEquals(View.VISIBLE, categories.getVisibility());
		assertTrue(categories.isGroupExpanded(0));
		// Idling the main looper for a second lets the panel's delayed work run before its first
		// child is taken and clicked.
		org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
		View jackets = categories.getExpandableListAdapter().getChildView(0, 0, false, null, categories);
		jackets.performClick();
		// The first child is the jackets category: 5 rows, starting with Down jacket, and choosing
		// it hides the panel again.
		waitFor("the jackets", () -> rows(shop) == 5);
		assertEquals("Down jacket", firstTitle(shop));
		assertEquals(View.GONE, categories.getVisibility());
	}

	@Test
	public void commodityPageLoadsRetriesAndRunsItsAction() throws Exception {
		loginAs("seed-alice");
		final BaseActivity page = openFromHome("Size guide");
		final WebView web = (WebView) page.findViewById(R.id.commodity_web);
		// The last loaded data stays null until the page content arrives, so the wait ends on the
		// first load.
		waitFor("the page", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Measure your chest"));
		// The page's Open action starts the New arrivals module page.
		tap(page.getWindow().getDecorView(), "Open");
		assertEquals("New arrivals", ((ModulePage) startedActivity().getSerializableExtra("ModulePage")).pageInfo.title);

		// With the server stopped, the reload fails with "Connection refused" in a dialog. A new
		// server is started on the same port before the positive button is clicked, so the retry
		// succeeds and commodity_action shows again.
		server.stop();
		page.refreshCallback.onReload();
		android.app.AlertDialog error = dialogShowing("Connection refused");
		server = new standin.StandInServer(port()).start();
		click(error, DialogInterface.BUTTON_POSITIVE);
		waitFor("the page again", () -> page.findViewById(R.id.commodity_action).getVisibility() == View.VISIBLE);
	}

	@Test
	public void disputeIsRecordedOrClosedWithoutSending() throws Exception {
		loginAs("seed-alice");
		unnamed.AppConfig.loginStr = "seed-alice";
		BaseActivity from = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionItem dispute = new ActionItem();
		dispute.actionId = 214;
		dispute.title = "Order 5001";
		dispute.actionParam = "OID=5001";
		// Action 214 with OID=5001 is dispatched from a bare BaseActivity, and the dispute screen
		// is then built from the Intent that the dispatch started for a result.
		ActionDispatcher.dispatch(from, dispute, null);
		Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
		final WeShopArgueActivity argue = Robolectric.buildActivity(WeShopArgueActivity.class, intent).setup().get();
		// An empty message is refused with a toast, and the screen stays open.
		argue.findViewById(R.id.argue_submit).performClick();
		waitFor("the refusal", () -> "Write what went wrong.".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
		assertFalse(argue.isFinishing());
		((EditText) argue.findViewById(R.id.argue_message)).setText("The zip is broken.");
		// With the server stopped, a submit must end in the network toast and must close the
		// progress dialog.
		server.stop();
		argue.findViewById(R.id.argue_submit).performClick();
		waitFor("the failure", () -> "Loading failed, please check the network.".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
		assertFalse(WeShopArgueActivity.getProgressDialog(argue).isShowing());
		server = new standin.StandInServer(port()).start();
		argue.findViewById(R.id.argue_submit).performClick();
		waitFor("the dispute", () -> argue.isFinishing());
		// A successful submit finishes with result code 60235, and the server stores the typed
		// message as its first dispute.
		assertEquals(60235, shadowOf(argue).getResultCode());
		assertEquals("The zip is broken.", server.data.getJSONArray("disputes").getJSONObject(0).getString("message"));

		// A second screen built from the same Intent and closed with argue_close sends nothing, so
		// there is still only one dispute.
		WeShopArgueActivity closed = Robolectric.buildActivity(WeShopArgueActivity.class, intent).setup().get();
		closed.findViewById(R.id.argue_close).performClick();
		assertTrue(closed.isFinishing());
		assertEquals(1, server.data.getJSONArray("disputes").length());
	}
}

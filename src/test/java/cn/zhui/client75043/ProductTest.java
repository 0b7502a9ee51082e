/*
 * Tests the shop product detail page by logging in, opening "New arrivals" from home, tapping
 * "Down jacket" and building the BaseActivity it starts, whose base_content's first child is the
 * WeShopDetailPageView. open sets MyApplication.weShopLoggedIn before the page is built, and
 * buying depends on it. Checks go through the view's static accessors, its texts, toasts, started
 * intents and the server's JSON data.
 */
package cn.zhui.client75043;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client75043.view.WeShopDetailPageView;
import unnamed.HomePage;
import unnamed.ModulePage;

/**
 * The product detail page: pictures, specs, cart, favourite, comments and its links.
 */
public class ProductTest extends AppTestBase {

	private WeShopDetailPageView open(boolean shopLogin) throws Exception {
		loginAs("seed-alice");
		// Set before the page opens; true for tests that favourite, comment or open the seller
		// links, false for the others, under which buy is refused.
		MyApplication.weShopLoggedIn = shopLogin;
		BaseActivity page = openFromHome("New arrivals");
		tap(page.getWindow().getDecorView(), "Down jacket");
		BaseActivity detail = Robolectric.buildActivity(BaseActivity.class, startedActivity()).setup().get();
		return (WeShopDetailPageView) ((ViewGroup) detail.findViewById(R.id.base_content)).getChildAt(0);
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	private static void openSpecs(final WeShopDetailPageView page) throws Exception {
		// With the spec panel hidden, the cart button opens the panel; a second tap is what tries
		// to add.
		page.findViewById(R.id.dt_add_cart).performClick();
		waitFor("the spec panel", () -> !WeShopDetailPageView.isSpecPanelHidden(page));
	}

	@Test
	public void productShowsItsPicturesPriceAndComments() throws Exception {
		WeShopDetailPageView page = open(false);
		assertEquals("¥399.00", text(page, R.id.dt_price));
		assertEquals(2, WeShopDetailPageView.getGallery(page).getAdapter().getCount());
		assertTrue(texts(page).containsAll(java.util.Arrays.asList("Runs a size small.", "Warm and light.", "Red", "M")));
	}

	@Test
	public void specAndQuantityDecideStockPriceAndTotal() throws Exception {
		WeShopDetailPageView page = open(false);
		openSpecs(page);
		View[] first = WeShopDetailPageView.getFirstSpecViews(page), second = WeShopDetailPageView.getSecondSpecViews(page);
		// Picking first-row option 1 disables second-row option 1, a combination with no stock.
		first[1].performClick();
		assertFalse(second[1].isEnabled());
		second[0].performClick();
		assertEquals("In stock: 2", text(page, R.id.dt_stock));
		// Option 1 with second-row option 0 is sku 12, with 2 in stock and a total of ¥409.00
		// against the base price of ¥399.00.
		assertEquals("¥409.00", text(page, R.id.dt_total));
		assertEquals(12, WeShopDetailPageView.getSkuId(page));
		tap(page.findViewById(R.id.dt_count), "+");
		tap(page.findViewById(R.id.dt_count), "+");
		assertEquals(2, WeShopDetailPageView.getCountPicker(page).getValue());
		// Two taps on "+" bring the count to 2, and the total doubles to 2 × 409.00 = 818.00.
		assertEquals("¥818.00", text(page, R.id.dt_total));
		// Tapping the chosen option again clears it: second-row option 1 is enabled again and the
		// sku returns to -1.
		first[1].performClick();
		assertTrue(second[1].isEnabled());
		assertEquals(-1, WeShopDetailPageView.getSkuId(page));
	}

	@Test
	public void addToCartStoresTheLineAndUpdatesTheBadge() throws Exception {
		WeShopDetailPageView page = open(false);
		openSpecs(page);
		// No spec is chosen yet, so this tap is refused with a toast instead of adding.
		page.findViewById(R.id.dt_add_cart).performClick();
		waitFor("the refusal", () -> "Choose a spec first.".equals(ShadowToast.getTextOfLatestToast()));
		WeShopDetailPageView.getFirstSpecViews(page)[0].performClick();
		WeShopDetailPageView.getSecondSpecViews(page)[1].performClick();
		page.findViewById(R.id.dt_add_cart).performClick();
		waitFor("the cart", () -> "Added to the cart.".equals(ShadowToast.getTextOfLatestToast()));
		// After first-row option 0 with second-row option 1, the badge and MyApplication.cartCount
		// both read 4.
		assertEquals("4", text(page, R.id.dt_cart_count));
		assertEquals(4, MyApplication.cartCount);
		JSONArray cart = server.data.getJSONObject("carts").getJSONArray("1");
		// The new line is the third in user 1's cart and holds sku 13.
		assertEquals(13, cart.getJSONObject(2).getLong("skuId"));
	}

	@Test
	public void buyNeedsTheShopLogin() throws Exception {
		WeShopDetailPageView page = open(false);
		openSpecs(page);
		page.findViewById(R.id.dt_buy).performClick();
		// Without the shop login, buy opens the user centre instead of an order.
		assertTrue(startedActivity().getBooleanExtra("UserCentre", false));
	}

	@Test
	public void favouriteTogglesOnTheServer() throws Exception {
		final WeShopDetailPageView page = open(true);
		page.findViewById(R.id.dt_favorite).performClick();
		waitFor("the favourite", () -> WeShopDetailPageView.getDetail(page).item.favorited);
		assertEquals(R.drawable.favorite_on, shadowOf(((android.widget.ImageView) page.findViewById(R.id.dt_favorite)).getDrawable()).getCreatedFromResId());
		// favorites goes from 1 to 2 on favourite and back to 1 on unfavourite, and alice heads
		// the fans list.
		assertEquals(2, server.data.getJSONArray("favorites").length());
		assertEquals("alice", texts(page.findViewById(R.id.dt_fans)).get(0));
		page.findViewById(R.id.dt_favorite).performClick();
		waitFor("the unfavourite", () -> !WeShopDetailPageView.getDetail(page).item.favorited);
		assertEquals(1, server.data.getJSONArray("favorites").length());
	}

	@Test
	public void commentsArePostedRepliedDeletedAndListed() throws Exception {
		final WeShopDetailPageView page = open(true);
		final ListView comments = (ListView) page.findViewById(R.id.dt_comments);
		EditText input = (EditText) page.findViewById(R.id.dt_input);
		input.setText("Bought two.");
		page.findViewById(R.id.dt_submit).performClick();
		waitFor("the new comment", () -> comments.getAdapter().getCount() == 3
				&& texts(comments.getAdapter().getView(0, null, comments)).contains("Bought two."));
		// After a comment is posted the input is cleared, and the new comment is the top row of
		// three.
		assertEquals("", input.getText().toString());

		comments.getAdapter().getView(1, null, comments).findViewById(R.id.comment_reply).performClick();
		// Reply puts "@" plus the replied comment's text and ":" into the input.
		assertEquals("@Runs a size small.:", input.getText().toString());
		input.append(" Same here.");
		page.findViewById(R.id.dt_submit).performClick();
		waitFor("the reply", () -> server.data.getJSONArray("comments").length() == 4);
		// The reply is the fourth comment on the server and points at comment 2, the one in row 1.
		assertEquals(2, server.data.getJSONArray("comments").getJSONObject(3).getLong("replyTo"));

		// Row 0 is the viewer's own comment, so it shows a delete button.
		View own = comments.getChildAt(0);
		assertEquals(View.VISIBLE, own.findViewById(R.id.comment_del).getVisibility());
		own.findViewById(R.id.comment_del).performClick();
		comments.setSelection(2);
		// A measure and layout at the list's current size, after scrolling to position 2, makes
		// the list lay out its rows again.
		comments.measure(View.MeasureSpec.makeMeasureSpec(comments.getWidth(), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(comments.getHeight(), View.MeasureSpec.EXACTLY));
		comments.layout(comments.getLeft(), comments.getTop(), comments.getRight(), comments.getBottom());
		waitFor("the deletion", () -> server.data.getJSONArray("comments").length() == 3);
		// The server first drops back to 3 comments, then the list shows 2 rows.
		waitFor("the row to go", () -> comments.getAdapter().getCount() == 2);

		page.findViewById(R.id.dt_all_comments).performClick();
		BaseActivity all = Robolectric.buildActivity(BaseActivity.class, startedActivity()).setup().get();
		// The all-comments page lists each comment as name, a full-width colon, text and date.
		assertTrue(texts(all.findViewById(R.id.base_content)).contains("bob：Warm and light.\n2026-11-20"));
	}

	@Test
	public void sellerShopAndLinkTabsOpenTheirPages() throws Exception {
		WeShopDetailPageView page = open(true);
		page.findViewById(R.id.dt_homepage).performClick();
		HomePage seller = (HomePage) startedActivity().getSerializableExtra("HomePage");
		assertEquals("Daily check-in", seller.actionInfo.title);
		tap(page, "Services");
		assertEquals("Services", ((ModulePage) startedActivity().getSerializableExtra("ModulePage")).pageInfo.title);
		tap(page, "Size guide");
		assertTrue(startedActivity().getBooleanExtra("Commodity", false));
		page.findViewById(R.id.dt_shop).performClick();
		assertEquals("Alice's corner", ((unnamed.ShopHomeResult) startedActivity().getSerializableExtra("ShopHomeIndex")).title);
	}
}

/*
 * Exercises the list views the Discover page shows in its tabs (gallery, category grid,
 * image-and-text grid, full list, store map and shake), plus the menu's favourites list.
 * openDiscover logs in and opens the page, content returns the view currently placed in
 * base_content, and openTab taps a tab and waits until that content has become the expected view
 * class, since loading finishes asynchronously. Tests then change server.data to disable lists,
 * remove products or stop the server. Paging is checked by adapter counts: 20 rows on page one and
 * 25 once page two adds five. Opened products are read back from the started intent's
 * WeShopItemInfo extra.
 */
package cn.zhui.client75043;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.zhui.client75043.view.CListFullView;
import cn.zhui.client75043.view.CListGalleryView;
import cn.zhui.client75043.view.CListGridImgTxtView;
import cn.zhui.client75043.view.CListGridView;
import cn.zhui.client75043.view.CListMapView;
import cn.zhui.client75043.view.CShakeView;
import unnamed.ItemDetailResponse;

/**
 * The list screens of the home page's Discover cell: gallery, grids, full list, map and shake, and
 * the favourites list of the menu.
 */
public class ListTest extends AppTestBase {

	/** Taps Discover on the home page: its first tab, the gallery, opens with the others above it. */
	private static BaseActivity openDiscover() throws Exception {
		// Discover is reached from the home page, so a seeded user is logged in first.
		loginAs("seed-alice");
		return openFromHome("Discover");
	}

	private static View content(BaseActivity activity) {
		ViewGroup content = (ViewGroup) activity.findViewById(R.id.base_content);
		// Returns null while nothing has been added yet, so waiting callers can poll without a
		// cast failing.
		return content.getChildCount() > 0 ? content.getChildAt(0) : null;
	}

	private static <T extends View> T openTab(final BaseActivity discover, String tab, final Class<T> type) throws Exception {
		tap(discover.findViewById(R.id.tabs), tab);
		// Polls until the new view type is installed; casting before that could hand back the
		// previous tab's view.
		waitFor(tab, () -> type.isInstance(content(discover)));
		return type.cast(content(discover));
	}

	private static String openedProduct() throws Exception {
		// Product screens receive the item detail as a serializable extra, and only its title is
		// compared.
		return ((ItemDetailResponse) startedActivity().getSerializableExtra("WeShopItemInfo")).item.title;
	}

	@Test
	public void listActionOpensTheViewItsViewTypeNames() throws Exception {
		BaseActivity discover = openDiscover();
		assertTrue(content(discover) instanceof CListGalleryView);
		openTab(discover, "Categories", CListGridView.class);
		openTab(discover, "Picks", CListGridImgTxtView.class);
		openTab(discover, "All products", CListFullView.class);
		openTab(discover, "Stores", CListMapView.class);
		openTab(discover, "Shake", CShakeView.class);
		// The header follows the last tab chosen.
		assertEquals("Shake", ((TextView) discover.findViewById(R.id.header_title)).getText().toString());
	}

	@Test
	public void listThatFailsToLoadShowsTheError() throws Exception {
		BaseActivity discover = openDiscover();
		server.stop();
		// With the server down, a tab switch shows load_failed in a dialog.
		tap(discover.findViewById(R.id.tabs), "Picks");
		dialogShowing(discover.getString(R.string.load_failed));
	}

	/** The gallery's shown result dialog, titled with the server's message. */
	private static AlertDialog resultDialog(final String title) throws Exception {
		// Matches on the dialog title because the gallery puts the server's message there; a
		// showing dialog with any other title keeps the wait going.
		waitFor(title, () -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
				&& title.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void galleryPagesOnAndItsItemsRunTheirActions() throws Exception {
		final CListGalleryView view = (CListGalleryView) content(openDiscover());
		final Gallery gallery = CListGalleryView.getGallery(view);
		assertEquals(20, gallery.getAdapter().getCount());
		assertTrue(texts(gallery.getAdapter().getView(0, null, gallery)).containsAll(java.util.Arrays.asList("Down jacket", "¥399.00")));
		// Disabling list 401 with a closing message makes the next page request come back refused;
		// the same JSON object is kept so it can be re-enabled later.
		org.json.JSONObject lookbook = server.data.getJSONObject("lists").getJSONObject("401").put("enabled", false).put("closedMessage", "Closed for stocktaking.");
		// Selecting the last of the 20 items asks for the next page.
		gallery.getOnItemSelectedListener().onItemSelected(gallery, null, 19, 19);
		resultDialog("Closed for stocktaking.").cancel();
		// Cancelling the first result dialog must not block a later attempt, so a second selection
		// brings the dialog back.
		gallery.getOnItemSelectedListener().onItemSelected(gallery, null, 19, 19);
		AlertDialog refused = resultDialog("Closed for stocktaking.");
		lookbook.put("enabled", true);
		// Item 0 of the result dialog retries; with the list enabled again, page two arrives and
		// the count goes from 20 to 25.
		shadowOf(refused).clickOnItem(0);
		waitFor("page 2", () -> gallery.getAdapter().getCount() == 25);
		// Position 24 is the last item of page two, and clicking it opens that product.
		gallery.performItemClick(null, 24, 24);
		assertEquals("Tea set", openedProduct());
	}

	@Test
	public void galleryAlbumsAndThumbnailsReloadIt() throws Exception {
		final CListGalleryView view = (CListGalleryView) content(openDiscover());
		final Gallery gallery = CListGalleryView.getGallery(view);
		// The album list is the first child of the gallery view and the thumbnail strip is the
		// fourth.
		ListView albums = (ListView) ((ViewGroup) view).getChildAt(0);
		albums.getAdapter().getView(2, null, albums).findViewById(R.id.textAlbum).performClick();
		// Picking the third album reloads the gallery with that album's 9 items and marks the
		// album row with the selected colour.
		waitFor("the coats", () -> gallery.getAdapter().getCount() == 9);
		TextView coats = (TextView) albums.getAdapter().getView(2, null, albums).findViewById(R.id.textAlbum);
		assertEquals(view.getResources().getColor(R.color.category_selected), coats.getCurrentTextColor());
		Gallery thumbnails = (Gallery) ((ViewGroup) view).getChildAt(3);
		thumbnails.getAdapter().getView(1, null, thumbnails).performClick();
		// A thumbnail narrows the gallery further, here to the one product of that store.
		waitFor("the teahouse's products", () -> gallery.getAdapter().getCount() == 1);
	}

	@Test
	public void galleryErrorsOfferTheResultsRetryOrExit() throws Exception {
		final BaseActivity discover = openDiscover();
		final CListGalleryView view = (CListGalleryView) content(discover);
		ListView albums = (ListView) ((ViewGroup) view).getChildAt(0);
		// The fifth album refers to list 408, which the server reports as not started; its message
		// becomes the dialog title.
		albums.getAdapter().getView(4, null, albums).findViewById(R.id.textAlbum).performClick();
		waitFor("the result dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& "The autumn sale has not started yet.".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
		AlertDialog result = ShadowAlertDialog.getLatestAlertDialog();
		// The loading flag must be cleared when the result arrives, before any retry is chosen.
		assertFalse(CListGalleryView.isLoading(view));
		assertEquals("Retry", shadowOf(result).getItems()[0].toString());
		server.data.getJSONObject("lists").getJSONObject("408").put("enabled", true);
		// Retrying after enabling 408 loads it, so the header takes the sale's title and the
		// gallery gets its 20 items.
		shadowOf(result).clickOnItem(0);
		waitFor("the sale", () -> "Autumn sale".equals(((TextView) discover.findViewById(R.id.header_title)).getText().toString()));
		assertEquals(20, CListGalleryView.getGallery(view).getAdapter().getCount());

		server.stop();
		albums.getAdapter().getView(1, null, albums).findViewById(R.id.textAlbum).performClick();
		AlertDialog error = dialogShowing("Connection refused");
		// With the server stopped, the error dialog's negative button leaves the Discover page.
		click(error, DialogInterface.BUTTON_NEGATIVE);
		assertTrue(discover.isFinishing());
	}

	@Test
	public void favouritesOpenFromTheMenu() throws Exception {
		loginAs("seed-bob");
		final BaseActivity page = openFromHome("Discover");
		tapMenuEntry(page, "My favourites");
		BaseActivity favourites = Robolectric.buildActivity(BaseActivity.class, startedActivity()).setup().get();
		// Bob's one favourite is a single row whose text joins name and price with a newline.
		assertEquals(java.util.Arrays.asList("Down jacket\n¥399.00"), texts(favourites.findViewById(R.id.base_content)));
	}

	@Test
	public void categoryAndPhotoReloadTheGridAndACellOpensItsAction() throws Exception {
		final CListGridView grid = openTab(openDiscover(), "Categories", CListGridView.class);
		ViewGroup right = (ViewGroup) grid.getChildAt(1);
		// The right column holds the photo grid above the image grid, and the category list is the
		// left column.
		final GridView photos = (GridView) right.getChildAt(0), images = (GridView) right.getChildAt(1);
		ListView categories = (ListView) grid.getChildAt(0);
		assertEquals(20, images.getAdapter().getCount());
		View all = categories.getAdapter().getView(0, null, categories), jackets = categories.getAdapter().getView(1, null, categories);
		// The first category, covering all items, uses the album icon, while real categories use
		// the category icon.
		assertEquals(R.drawable.icon_album, shadowOf(((ImageView) all.findViewById(R.id.item_img)).getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.icon_category, shadowOf(((ImageView) jackets.findViewById(R.id.item_img)).getDrawable()).getCreatedFromResId());
		categories.getAdapter().getView(2, null, categories).findViewById(R.id.item_text).performClick();
		waitFor("the coats", () -> images.getAdapter().getCount() == 9);
		TextView coats = (TextView) categories.getAdapter().getView(2, null, categories).findViewById(R.id.item_text);
		assertEquals(grid.getResources().getColor(R.color.category_selected), coats.getCurrentTextColor());
		// Photo 1 narrows the coats to the one sold by that store, and clicking it opens the
		// product.
		photos.getAdapter().getView(1, null, photos).performClick();
		waitFor("the teahouse's coats", () -> images.getAdapter().getCount() == 1);
		images.getAdapter().getView(0, null, images).performClick();
		assertEquals("Tea set", openedProduct());
	}

	@Test
	public void imageTextGridLoadsMoreAtTheEndAndTheMenuRefreshReloads() throws Exception {
		final BaseActivity discover = openDiscover();
		final CListGridImgTxtView grid = openTab(discover, "Picks", CListGridImgTxtView.class);
		assertEquals(20, grid.getAdapter().getCount());
		// First visible 14 plus 6 visible reaches the total of 20, which is the condition for
		// loading the next page.
		shadowOf(grid).getOnScrollListener().onScroll(grid, 14, 6, 20);
		waitFor("page 2", () -> grid.getAdapter().getCount() == 25);
		// Removing the first product shifts page one, so after the reload Wool scarf comes first;
		// this proves the reload fetched fresh data rather than reusing the old rows.
		server.data.getJSONArray("products").remove(0);
		// refreshCallback is what the menu's refresh entry calls.
		discover.refreshCallback.onReload();
		waitFor("page 1 again", () -> grid.getAdapter().getCount() == 20);
		assertEquals("Wool scarf", texts(grid.getAdapter().getView(0, null, grid)).get(0));
		grid.performItemClick(null, 0, 0);
		assertEquals("Wool scarf", openedProduct());
	}

	@Test
	public void fullListLoadsMoreAtTheEndAndRetriesAfterAnError() throws Exception {
		final BaseActivity discover = openDiscover();
		final CListFullView full = openTab(discover, "All products", CListFullView.class);
		final ListView list = (ListView) full.getChildAt(0);
		shadowOf(list).getOnScrollListener().onScroll(list, 14, 6, 20);
		// The second child is the loading footer, shown while the next page is fetched and hidden
		// once it is added.
		assertEquals(View.VISIBLE, full.getChildAt(1).getVisibility());
		waitFor("page 2", () -> list.getAdapter().getCount() == 25);
		assertEquals(View.GONE, full.getChildAt(1).getVisibility());

		server.stop();
		discover.refreshCallback.onReload();
		// The third child is the error view carrying load_failed and a Retry button; a server
		// restarted on the same port lets Retry reload page one and hide the view.
		waitFor("the error", () -> full.getChildAt(2).getVisibility() == View.VISIBLE);
		assertTrue(texts(full.getChildAt(2)).contains(discover.getString(R.string.load_failed)));
		server = new standin.StandInServer(port()).start();
		tap(full.getChildAt(2), "Retry");
		waitFor("page 1 again", () -> list.getAdapter().getCount() == 20 && full.getChildAt(2).getVisibility() == View.GONE);
	}

	/** Taps the marker of a point on the stand-in map and opens the card of its popup. */
	private static MapCardActivity openCard(MapView map, GeoPoint point) throws Exception {
		// Taps one pixel off the marker's projected point so the hit falls inside the marker.
		android.graphics.Point at = map.toPixels(point);
		map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, at.x + 1, at.y + 1, 0));
		assertEquals(View.VISIBLE, CListMapView.getPopupView().getVisibility());
		CListMapView.getPopupView().performClick();
		return Robolectric.buildActivity(MapCardActivity.class, startedActivity()).setup().get();
	}

	@Test
	public void mapShowsTheStoresLocatesMeAndTheCardDials() throws Exception {
		final CListMapView view = openTab(openDiscover(), "Stores", CListMapView.class);
		waitFor("the markers", () -> CListMapView.getOverlay(view) != null);
		MapView map = CListMapView.getMapView();
		// GeoPoint takes microdegrees, so 31.2351° becomes 31235100; only latitudes are compared
		// because the map centres on the first store.
		GeoPoint alice = new GeoPoint((int) (1000000.0D * 31.2351), (int) (1000000.0D * 121.4747));
		assertEquals(alice.getLatitudeE6(), map.getMapCenter().getLatitudeE6());
		// Three stores give three markers.
		assertEquals(3, CListMapView.getOverlay(view).size());
		MapCardActivity card = openCard(map, alice);
		assertEquals(java.util.Arrays.asList("Alice's corner", "12 Nanjing Road, Shanghai", "021-5550-0101"), texts(card.findViewById(R.id.base_content)));
		// Tapping the card's layout dials the shown number through ACTION_DIAL rather than calling
		// directly.
		card.findViewById(R.id.layout).performClick();
		Intent dial = startedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:021-5550-0101", dial.getDataString());

		Location fix = new Location(LocationManager.NETWORK_PROVIDER);
		fix.setLatitude(31.2304);
		fix.setLongitude(121.4737);
		// A simulated network location near the first store; locating centres the map on it,
		// 31.2304° being 31230400 microdegrees.
		shadowOf((LocationManager) view.getContext().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
		View locate = CListMapView.getLocateButton(view);
		locate.performClick();
		waitFor("the fix", () -> CListMapView.getMapView().getMapCenter().getLatitudeE6() == 31230400);
		assertEquals(R.drawable.locate_on, shadowOf(locate.getBackground()).getCreatedFromResId());
		// Once a location is known, the card also shows the distance from it to the store.
		assertTrue(texts(openCard(map, alice).findViewById(R.id.base_content)).contains("531 m"));
		// A second press stops the location client and switches the icon back.
		locate.performClick();
		waitFor("locating off", () -> !CListMapView.getLocationClient(view).isStarted());
		assertEquals(R.drawable.locate_off, shadowOf(locate.getBackground()).getCreatedFromResId());
	}

	/** Moves the device with this acceleration. */
	private static void shake(Sensor accelerometer, float x) {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		// Z holds gravity so only x varies; 3 is too weak to count as a shake, while 40 starts a
		// load.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] { x, 0, 9.8f }).build());
	}

	@Test
	public void shakeLoadsAResultThatRunsItsActionOrSaysShakeAgain() throws Exception {
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE)).addSensor(accelerometer);
		final CShakeView view = openTab(openDiscover(), "Shake", CShakeView.class);
		shake(accelerometer, 3);
		// A weak move leaves the view idle.
		assertTrue(!CShakeView.isLoading(view));
		shake(accelerometer, 40);
		waitFor("the result", () -> CShakeView.getResultLayout(view).getVisibility() == View.VISIBLE);
		assertEquals(java.util.Arrays.asList("Wool scarf", "¥59.00"), texts(CShakeView.getResultLayout(view)));
		CShakeView.getCommodityLayout(view).performClick();
		assertEquals("Wool scarf", openedProduct());
		// Each strong shake fetches the next result from the server.
		shake(accelerometer, 40);
		waitFor("the next result", () -> "Leather boots".equals(CShakeView.getCommodityName(view).getText().toString()));

		server.stop();
		shake(accelerometer, 40);
		// With the server down, a shake shows shake_failed; dismissing it with the negative button
		// must leave the view no longer loading.
		click(dialogShowing(view.getContext().getString(R.string.shake_failed)), DialogInterface.BUTTON_NEGATIVE);
		assertTrue(!CShakeView.isLoading(view));
	}
}

/*
 * Checks the image viewer, the product album, a form's image preview and the media player. Each is
 * built under Robolectric from the intent the previous screen started or from one made by hand.
 * The viewer and the preview both load the server's ImageView.aspx page for a SourceID into a
 * WebView, and callbacks the WebView would fire are invoked directly through its shadow. The image
 * download test runs its own socket server so it can cut a response short. Playback relies on
 * ShadowMediaPlayer, which must be given duration info or an exception for the exact data source
 * before the activity is built.
 */
package cn.zhui.client75043;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

import cn.zhui.client75043.view.WeShopDetailPageView;

/**
 * The full image viewer, the product album, the image preview of a form and the media player.
 */
public class MediaTest extends AppTestBase {

	private static String serverUrl() {
		// The base URL the app reads from its server_url string.
		return org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.server_url);
	}

	private static ImageViewerActivity openViewer(String sourceId) {
		// The viewer takes the image id as the SourceID extra.
		return Robolectric.buildActivity(ImageViewerActivity.class,
				new Intent().putExtra("SourceID", sourceId)).setup().get();
	}

	private static View menuRow(ImageViewerActivity viewer, int position) {
		GridView menu = (GridView) viewer.findViewById(R.id.image_menu);
		// Builds the menu cell at a position straight from the adapter, so it can be clicked
		// without a layout pass.
		return menu.getAdapter().getView(position, null, menu);
	}

	private static String menuText(View row) {
		return ((TextView) row.findViewById(R.id.edit_menu_textview)).getText().toString();
	}

	@Test
	public void imageViewerShowsThePageWithProgressReloadMenuAndClose() throws Exception {
		ImageViewerActivity viewer = openViewer("501");
		WebView page = (WebView) viewer.findViewById(R.id.image_page);
		String url = shadowOf(page).getLastLoadedUrl();
		// More query parameters follow SourceID, so only the prefix is fixed.
		assertTrue(url, url.startsWith(serverUrl() + "/content/ImageView.aspx?SourceID=501&"));
		// Fetches the page over the network and reads it whole, since the \A delimiter matches
		// only at the start of input.
		assertTrue(new Scanner(new java.net.URL(url).openStream()).useDelimiter("\\A").next().contains("<img src=\"/images/product.png\""));

		ProgressBar progress = (ProgressBar) viewer.getWindow().getDecorView()
				.findViewById(Resources.getSystem().getIdentifier("progress_horizontal", "id", "android"));
		shadowOf(page).getWebChromeClient().onProgressChanged(page, 40);
		// Window progress runs from 0 to 10000, so 40 percent shows as 40 × 100 = 4000; at 100 the
		// bar is hidden.
		assertEquals(4000, progress.getProgress());
		assertEquals(View.VISIBLE, progress.getVisibility());
		shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
		assertFalse(progress.getVisibility() == View.VISIBLE);

		viewer.findViewById(R.id.image_reload).performClick();
		assertEquals(1, shadowOf(page).getReloadInvocations());

		// Row 1 of the menu is Original image and row 0 is Main menu.
		View original = menuRow(viewer, 1);
		assertEquals("Original image", menuText(original));
		original.performClick();
		// Loading the original is asynchronous; the page then shows the plain image URL.
		waitFor("the original image", () -> (serverUrl() + "/images/product.png").equals(shadowOf(page).getLastLoadedUrl()));

		View mainMenu = menuRow(viewer, 0);
		assertEquals("Main menu", menuText(mainMenu));
		mainMenu.performClick();
		Intent home = startedActivity();
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		// Flags must be exactly these two, bringing the existing home activity forward instead of
		// stacking a new one.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());

		viewer.findViewById(R.id.image_close).performClick();
		assertTrue(viewer.isFinishing());
	}

	@Test
	public void albumSwipesThroughTheProductPicturesWithTheirNumber() throws Exception {
		loginAs("seed-alice");
		// Appends an empty entry to the first product's pictures before the list loads it.
		server.data.getJSONArray("products").getJSONObject(0).getJSONArray("pictures").put("");
		BaseActivity list = openFromHome("New arrivals");
		tap(list.getWindow().getDecorView(), "Down jacket");
		BaseActivity detail = Robolectric.buildActivity(BaseActivity.class, startedActivity()).setup().get();
		WeShopDetailPageView page = (WeShopDetailPageView) ((ViewGroup) detail.findViewById(R.id.base_content)).getChildAt(0);
		Gallery pictures = WeShopDetailPageView.getGallery(page);
		// Clicking a gallery picture opens the album activity.
		pictures.performItemClick(pictures.getAdapter().getView(1, null, pictures), 1, 1);

		AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, startedActivity()).setup().get();
		TextView position = (TextView) album.findViewById(R.id.album_position);
		// The position label counts from 1 over the album's pictures.
		assertEquals("1/3", position.getText().toString());
		Gallery gallery = (Gallery) album.findViewById(R.id.album_gallery);
		// Picture paths are kept relative to the server.
		assertEquals("/images/product2.png", AlbumActivity.getPicList(album)[1]);
		gallery.setSelection(1);
		// The selection change reaches the listener through the main looper, so the looper is
		// idled before reading the label.
		ShadowLooper.idleMainLooper();
		assertEquals("2/3", position.getText().toString());
		gallery.setSelection(2);
		ShadowLooper.idleMainLooper();
		assertEquals("3/3", position.getText().toString());
	}

	@Test
	public void anImageDownloadBrokenMidwayIsRetriedFromTheStart() throws Exception {
		final byte[] png = java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/server/images/product.png"));
		// A loopback-only socket on a free port with a backlog of 2, one per expected attempt.
		final java.net.ServerSocket socket = new java.net.ServerSocket(0, 2, java.net.InetAddress.getLoopbackAddress());
		new Thread(() -> {
			// The first connection promises the whole image in one chunk but sends half and closes
			// without the terminating chunk; the second sends it all and ends properly.
			for (int i = 0; i < 2; i++)
				try (java.net.Socket client = socket.accept()) {
					java.io.BufferedReader request = new java.io.BufferedReader(new java.io.InputStreamReader(client.getInputStream()));
					// Skips the request headers up to the blank line before answering.
					while (!request.readLine().isEmpty())
						;
					client.getOutputStream().write(("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\nConnection: close\r\n\r\n"
							+ Integer.toHexString(png.length) + "\r\n").getBytes("UTF-8"));
					client.getOutputStream().write(png, 0, i == 0 ? png.length / 2 : png.length);
					client.getOutputStream().write((i == 0 ? "" : "\r\n0\r\n\r\n").getBytes("UTF-8"));
				} catch (IOException e) {
				}
		}).start();
		android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
		String url = "http://" + socket.getInetAddress().getHostAddress() + ":" + socket.getLocalPort() + "/images/product.png";
		final ImageView image = new ImageView(app);
		// The image goes through the downloader, which caches it under an md5 of the URL.
		new unnamed.ImageDownloader(app).loadImage(app, url, image, 0, 0, null, 0);
		waitFor("the image", () -> ((android.graphics.drawable.BitmapDrawable) image.getDrawable()).getBitmap() != null);
		socket.close();
		// The cached file must equal the image byte for byte; appending the retry to the broken
		// first half would not give these bytes.
		org.junit.Assert.assertArrayEquals(png, java.nio.file.Files.readAllBytes(app.getFileStreamPath("ZHUI_ICONCACHE_" + unnamed.DensityUtil.md5(url)).toPath()));
	}

	@Test
	public void formImageOpensThePreviewAndThenTheFullImage() throws Exception {
		BaseActivity services = openFromHome("Services");
		tap(services.getWindow().getDecorView(), "Returns");
		BaseActivity form = Robolectric.buildActivity(BaseActivity.class, startedActivity()).setup().get();
		View title = find(form.getWindow().getDecorView(), "How to pack your return");
		ViewGroup rows = (ViewGroup) title.getParent();
		// The image row follows the title row in the form, so the sibling after it is clicked.
		rows.getChildAt(rows.indexOfChild(title) + 1).performClick();

		Intent previewIntent = startedActivity();
		assertEquals("501", previewIntent.getStringExtra("SourceID"));
		ImageViewDialogActivity preview = Robolectric.buildActivity(ImageViewDialogActivity.class, previewIntent).setup().get();
		WebView image = (WebView) preview.findViewById(R.id.image_preview);
		assertTrue(shadowOf(image).getLastLoadedUrl().startsWith(serverUrl() + "/content/ImageView.aspx?SourceID=501&"));
		preview.findViewById(R.id.image_open).performClick();
		Intent full = startedActivity();
		assertEquals(ImageViewerActivity.class.getName(), full.getComponent().getClassName());
		assertEquals("501", full.getStringExtra("SourceID"));
		// Opening the full viewer carries the same SourceID and finishes the preview.
		assertTrue(preview.isFinishing());
	}

	@Test
	public void mediaPlayerPlaysPausesSeeksShowsTheTimeAndCloses() throws Exception {
		BaseActivity services = openFromHome("Services");
		tap(services.getWindow().getDecorView(), "Delivery");
		Intent intent = startedActivity();
		// ShadowMediaPlayer needs media info for this exact data source; 95000 ms is the clip
		// length shown as 01:35.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(intent.getStringExtra("url")), new ShadowMediaPlayer.MediaInfo(95000, 0));
		final MediaPlayerActivity player = Robolectric.buildActivity(MediaPlayerActivity.class, intent).setup().get();
		// Preparing completes on the main looper, after which the loading view is gone and
		// playback has started.
		ShadowLooper.idleMainLooper();
		assertEquals(serverUrl() + "/media/delivery.wav", player.getIntent().getStringExtra("url"));
		assertEquals(View.GONE, player.findViewById(R.id.media_loading).getVisibility());
		assertTrue(MediaPlayerActivity.getPlayer(player).isPlaying());

		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		final TextView time = (TextView) player.findViewById(R.id.media_time);
		// After three seconds of looper time, the label reads between 3 and 9 seconds of 01:35.
		waitFor("the time", () -> time.getText().toString().matches("00:0[3-9] / 01:35"));
		SeekBar seek = (SeekBar) player.findViewById(R.id.media_seek);
		int seconds = Integer.parseInt(time.getText().toString().substring(3, 5));
		// Seek progress is elapsed time over 95000, scaled to the bar's max, with a tolerance of
		// one second's worth plus one; with a max of 1000, 3 s gives about 31.6 ± 11.5.
		assertEquals(seconds * 1000.0 / 95000 * seek.getMax(), seek.getProgress(), 1000.0 / 95000 * seek.getMax() + 1);

		ImageView play = (ImageView) player.findViewById(R.id.media_play);
		play.performClick();
		assertFalse(MediaPlayerActivity.getPlayer(player).isPlaying());
		assertEquals(R.drawable.nm_button_play, shadowOf(play.getDrawable()).getCreatedFromResId());
		// A user seek to half the bar moves the paused player to 95000 / 2 = 47500 ms once the
		// looper runs.
		shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, seek.getMax() / 2, true);
		ShadowLooper.idleMainLooper();
		assertEquals(47500, MediaPlayerActivity.getPlayer(player).getCurrentPosition());
		play.performClick();
		assertTrue(MediaPlayerActivity.getPlayer(player).isPlaying());
		// Play and pause icons swap with the player's state.
		assertEquals(R.drawable.nm_button_pause, shadowOf(play.getDrawable()).getCreatedFromResId());

		player.findViewById(R.id.media_close).performClick();
		assertTrue(player.isFinishing());
	}

	@Test
	public void unknownImageIsRefusedAndLoadErrorsAreToasted() throws Exception {
		ImageViewerActivity viewer = openViewer("999");
		WebView page = (WebView) viewer.findViewById(R.id.image_page);
		menuRow(viewer, 1).performClick();
		// An unknown id makes Original image show the server's refusal.
		dialogShowing("No such image.");
		// WebView load errors are reported as a toast with the description after "Load error:".
		shadowOf(page).getWebViewClient().onReceivedError(page, -2, "net::ERR_CONNECTION_REFUSED", shadowOf(page).getLastLoadedUrl());
		assertEquals("Load error: net::ERR_CONNECTION_REFUSED", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void viewerControlsHideWhenIdleAndATouchBringsThemBack() throws Exception {
		ImageViewerActivity viewer = openViewer("501");
		View controls = viewer.findViewById(R.id.image_controls);
		// Six idle seconds hide the controls, and a touch on the page shows them again.
		ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
		assertEquals(View.GONE, controls.getVisibility());
		long now = SystemClock.uptimeMillis();
		viewer.findViewById(R.id.image_page).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertEquals(View.VISIBLE, controls.getVisibility());
	}

	@Test
	public void streamThatCannotBeOpenedIsToastedAndClosed() throws Exception {
		Intent intent = new Intent().putExtra("url", serverUrl() + "/media/missing.wav");
		// The registered exception makes opening the stream fail, so the activity toasts the
		// message and finishes.
		ShadowMediaPlayer.addException(DataSource.toDataSource(intent.getStringExtra("url")), new IOException("no such stream"));
		MediaPlayerActivity player = Robolectric.buildActivity(MediaPlayerActivity.class, intent).setup().get();
		assertEquals("Load error: no such stream", ShadowToast.getTextOfLatestToast());
		assertTrue(player.isFinishing());
	}
}

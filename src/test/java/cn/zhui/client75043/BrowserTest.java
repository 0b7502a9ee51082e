/*
 * Exercises the app's web-based screens: the inner browser, server content pages, the HTML-mode
 * home and the hybrid container. Each test reaches its screen through openMenuEntry, then builds
 * the started intent as an activity. Because no page really loads, the tests drive the WebView
 * through Robolectric's shadow, calling the captured WebViewClient, WebChromeClient or
 * DownloadListener callbacks directly. Touches are built as raw MotionEvents, and the checks cover
 * loaded URLs, toolbar and panel visibility, started intents and the server's stored data.
 */
package cn.zhui.client75043;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

import cn.zhui.client75043.view.ContentShowView;
import cn.zhui.client75043.view.InnerWebView;

/**
 * The in-app browser, content pages, the HTML-mode home and the hybrid container.
 */
public class BrowserTest extends AppTestBase {
	/**
	 * Base of the expected URLs; it must match the server address in R.string.server_url for the
	 * comparisons to hold.
	 */
	private static final String SERVER = "http://127.0.0.1:8765";

	/** Opens a menu-bar entry from a module page, as a user does. */
	private BaseActivity openMenuEntry(final String entry) throws Exception {
		loginAs("seed-alice");
		BaseActivity page = openFromHome("New arrivals");
		tapMenuEntry(page, entry);
		return page;
	}

	private static void touch(View view, int action, float y) {
		// Sends one event at x=10 and the given y, with the down time and event time equal.
		view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, y, 0));
	}

	private static void tapTouch(View view) {
		touch(view, MotionEvent.ACTION_DOWN, 100);
		// A down and an up at the same point reads as a tap to views that handle touches
		// themselves.
		touch(view, MotionEvent.ACTION_UP, 100);
	}

	private static JsResult jsResult() {
		// JsResult has no public constructor; this builds one by reflection with a null
		// ResultReceiver, just to pass to onJsAlert.
		return ReflectionHelpers.callConstructor(JsResult.class, ReflectionHelpers.ClassParameter.from(
				ReflectionHelpers.loadClass(JsResult.class.getClassLoader(), "android.webkit.JsResult$ResultReceiver"), null));
	}

	@Test
	public void inAppBrowserLoadsThePageFollowsAppLinksAndGoesBack() throws Exception {
		openMenuEntry("Help");
		BaseActivity browser = Robolectric.buildActivity(BaseActivity.class, startedActivity()).setup().get();
		InnerWebView view = (InnerWebView) ((ViewGroup) browser.findViewById(R.id.base_content)).getChildAt(0);
		// The Help entry loads /web/help on the server.
		assertEquals(SERVER + "/web/help", shadowOf(view.webView).getLastLoadedUrl());
		// onPageFinished is called by hand, since nothing loads; it makes the screen put the URL
		// in the header and report a visit.
		shadowOf(view.webView).getWebViewClient().onPageFinished(view.webView, SERVER + "/web/help");
		ShadowLooper.idleMainLooper();
		assertEquals(SERVER + "/web/help", ((android.widget.TextView) browser.findViewById(R.id.header_title)).getText().toString());
		// Polled because the visit reaches the server asynchronously.
		waitFor("the visit count", () -> server.data.getJSONObject("visits").optInt(SERVER + "/web/help") == 1);

		// Ordinary http links stay in the WebView (false); actiongroup: links are taken by the app
		// and open a module page.
		assertFalse(shadowOf(view.webView).getWebViewClient().shouldOverrideUrlLoading(view.webView, SERVER + "/web/about"));
		assertTrue(shadowOf(view.webView).getWebViewClient().shouldOverrideUrlLoading(view.webView, "actiongroup:7"));
		assertEquals("Services", ((unnamed.ModulePage) startedActivity().getSerializableExtra("ModulePage")).pageInfo.title);

		browser.findViewById(R.id.iw_reload).performClick();
		assertEquals(1, shadowOf(view.webView).getReloadInvocations());
		// A tap on the page hides the toolbar; a tap on the menu handle shows it again.
		tapTouch(view.webView);
		assertEquals(View.GONE, view.toolbar.getVisibility());
		tapTouch(view.menu);
		assertEquals(View.VISIBLE, view.toolbar.getVisibility());
		browser.findViewById(R.id.iw_back).performClick();
		// Back finishes the browser here.
		assertTrue(browser.isFinishing());
	}

	@Test
	public void linkedFilesDownloadAfterConfirmingAndPagesCanUploadAndAlert() throws Exception {
		openMenuEntry("Help");
		BaseActivity browser = Robolectric.buildActivity(BaseActivity.class, startedActivity()).setup().get();
		InnerWebView view = (InnerWebView) ((ViewGroup) browser.findViewById(R.id.base_content)).getChildAt(0);
		// Calls the download listener directly with a URL, the text/plain MIME type and a length
		// of 60.
		shadowOf(view.webView).getDownloadListener().onDownloadStart(SERVER + "/files/manual.txt", "", "", "text/plain", 60);
		// The download asks first; confirming hands the URL to an ACTION_VIEW intent.
		click(dialogShowing("Download this file?"), AlertDialog.BUTTON_POSITIVE);
		Intent download = startedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals(SERVER + "/files/manual.txt", download.getDataString());

		final Uri[][] chosen = new Uri[1][];
		// The callback stores the returned Uris so the assertion below can read them.
		shadowOf(view.webView).getWebChromeClient().onShowFileChooser(view.webView, new ValueCallback<Uri[]>() {
			public void onReceiveValue(Uri[] value) {
				chosen[0] = value;
			}
		}, null);
		Intent chooser = startedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// Returns a picked content Uri as the chooser's result; the browser has to forward it to
		// the page's callback.
		shadowOf(browser).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://photos/1")));
		assertEquals("content://photos/1", chosen[0][0].toString());

		// JavaScript alerts are shown as native alert dialogs.
		shadowOf(view.webView).getWebChromeClient().onJsAlert(view.webView, SERVER + "/web/help", "Thanks for asking.", jsResult());
		dialogShowing("Thanks for asking.");
	}

	@Test
	public void contentPageRefreshesFollowsLinksAndOpensTheOriginalFromTheMenu() throws Exception {
		openMenuEntry("About us");
		final BaseActivity page = Robolectric.buildActivity(BaseActivity.class, startedActivity()).setup().get();
		final ContentShowView view = (ContentShowView) ((ViewGroup) page.findViewById(R.id.base_content)).getChildAt(0);
		final WebView web = (WebView) page.findViewById(R.id.cs_web);
		// Content pages render the server's HTML through loadDataWithBaseURL, not by loading a
		// URL.
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<h1>About us</h1>"));

		// Changing the server copy means a refresh has to fetch again to show the new text.
		server.data.getJSONObject("html").getJSONObject("about").put("content", "<h1>About us</h1><p>Now with gloves.</p>");
		page.findViewById(R.id.cs_refresh).performClick();
		waitFor("the new content", () -> shadowOf(web).getLastLoadDataWithBaseURL().data.contains("gloves"));

		assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, SERVER + "/web/help"));
		// A tap shows goback; after one tap on it historyback holds one entry and the page stays
		// open, and the second tap at the end finishes it.
		tapTouch(web);
		assertEquals(View.VISIBLE, view.goback.getVisibility());
		tapTouch(view.goback);
		assertEquals(1, view.historyback.size());
		assertFalse(page.isFinishing());

		// A RoboMenu lets the test run the options-menu callbacks; create and prepare run first,
		// as the framework would.
		RoboMenu menu = new RoboMenu(page);
		page.onCreateOptionsMenu(menu);
		page.onPrepareOptionsMenu(menu);
		page.onOptionsItemSelected(menu.findItem(R.id.menu_original));
		// Original opens the inner browser on the page's web URL, passed as InnerUrl.
		assertEquals(SERVER + "/web/about", startedActivity().getStringExtra("InnerUrl"));
		page.findViewById(R.id.cs_share).performClick();
		Intent share = startedActivity();
		// Share opens ShareActivity with the page title as Title.
		assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
		assertEquals("About us", share.getStringExtra("Title"));
		tapTouch(view.goback);
		assertTrue(page.isFinishing());
	}

	@Test
	public void htmlModeHomeShowsTheTipAndItsSidePanelAsksBeforeQuitting() throws Exception {
		openMenuEntry("Web home");
		final HtmlModeActivity home = Robolectric.buildActivity(HtmlModeActivity.class, startedActivity()).setup().get();
		// pageInfo is set only once the page data has arrived.
		waitFor("the page", () -> home.pageInfo != null);
		assertTrue(shadowOf(home.webView).getLastLoadDataWithBaseURL().data.contains("Welcome"));
		final View tip = HtmlModeActivity.getTipView(home);
		// The tip icon gets its listener only after the tip loads, so clicking earlier would do
		// nothing.
		waitFor("the tip icon", () -> home.findViewById(R.id.hm_tip_icon).hasOnClickListeners());
		home.findViewById(R.id.hm_tip_icon).performClick();
		assertEquals("New arrivals", ((unnamed.ModulePage) startedActivity().getSerializableExtra("ModulePage")).pageInfo.title);
		// Opening the tip's page also hides the tip.
		assertEquals(View.GONE, tip.getVisibility());

		View panel = HtmlModeActivity.getSidePanel(home), handle = HtmlModeActivity.getSideMenu(home);
		// A drag from y=100 to y=160 on the handle opens the side panel; a plain tap on the handle
		// closes it and shows the toggle button, and a tap on the page opens it again.
		touch(handle, MotionEvent.ACTION_DOWN, 100);
		touch(handle, MotionEvent.ACTION_MOVE, 160);
		touch(handle, MotionEvent.ACTION_UP, 160);
		assertEquals(View.VISIBLE, panel.getVisibility());
		tapTouch(handle);
		assertEquals(View.GONE, panel.getVisibility());
		assertEquals(View.VISIBLE, HtmlModeActivity.getToggleButton(home).getVisibility());
		tapTouch(home.webView);
		assertEquals(View.VISIBLE, panel.getVisibility());

		// A tap on the open panel asks to quit; the negative button dismisses the dialog without
		// finishing the activity.
		tapTouch(panel);
		AlertDialog quit = dialogShowing("Are you sure you want to exit?");
		click(quit, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(quit.isShowing());
		assertFalse(home.isFinishing());
	}

	@Test
	public void hybridContainerShowsTheAdvertOncePerIntervalThenThePage() throws Exception {
		openMenuEntry("Web app");
		Intent intent = startedActivity();
		final PhoneGap app = Robolectric.buildActivity(PhoneGap.class, intent).setup().get();
		// Waits for both the advert image and the WebView before checking either.
		waitFor("the advert", () -> PhoneGap.isAdvImageLoaded(app) && PhoneGap.getAppView(app) != null);
		// The page's JavaScript bridge is registered as PhoneGapZhuiPlugin.
		assertNotNull(shadowOf(PhoneGap.getAppView(app)).getJavascriptInterface("PhoneGapZhuiPlugin"));
		// Tapping the advert opens its module page; the container then loads /web/app and hides
		// the advert layout.
		PhoneGap.getAdvImage(app).performClick();
		assertEquals("New arrivals", ((unnamed.ModulePage) startedActivity().getSerializableExtra("ModulePage")).pageInfo.title);
		waitFor("the page", () -> (SERVER + "/web/app").equals(shadowOf(PhoneGap.getAppView(app)).getLastLoadedUrl()));
		assertEquals(View.GONE, PhoneGap.getAdvLayout(app).getVisibility());

		// A second instance with the same intent, still within the interval, skips the advert: its
		// advert layout is never created and the page loads at once.
		final PhoneGap again = Robolectric.buildActivity(PhoneGap.class, intent).setup().get();
		waitFor("the page without the advert", () -> PhoneGap.getAppView(again) != null
				&& (SERVER + "/web/app").equals(shadowOf(PhoneGap.getAppView(again)).getLastLoadedUrl()));
		assertEquals(null, PhoneGap.getAdvLayout(again));
	}
}

/*
 * Base for the app's Robolectric tests. Before each test it starts a StandInServer on the port
 * taken from R.string.server_url, so the app's requests reach it; after each test it lets
 * background work finish before stopping it. The static helpers drive the UI the way a user does:
 * waitFor alternates idling the main looper with polling a condition, startedActivity takes the
 * next intent the app started, and find, texts and tap walk the view tree by shown text. Tests
 * chain these to open one screen after another, building each with Robolectric themselves.
 */
package cn.zhui.client75043;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import standin.StandInServer;

/**
 * Runs the stand-in server on the address of R.string.server_url for each test, and waits for the
 * app's background work.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	/**
	 * A new server for each test; tests read and change its data directly.
	 */
	protected StandInServer server;

	@Before
	public void startServer() throws Exception {
		server = new StandInServer(port()).start();
	}

	/** Lets the screens' queued background work end against this test's server before it stops. */
	@After
	public void stopServer() throws Exception {
		// Queues a task behind any AsyncTask work on the serial executor; it runs only after
		// everything queued before it, so its countdown means that work is done.
		final java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
		android.os.AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
		// Waits up to 10 seconds and goes on either way, since await's result is ignored.
		done.await(10, java.util.concurrent.TimeUnit.SECONDS);
		// Then runs the callbacks those tasks posted back to the main thread.
		shadowOf(Looper.getMainLooper()).idle();
		if (server != null)
			server.stop();
	}

	protected static int port() {
		String url = RuntimeEnvironment.getApplication().getString(R.string.server_url);
		// Takes everything after the last colon, so the URL must end with the port and no path:
		// "host:8080" gives 8080.
		return Integer.parseInt(url.substring(url.lastIndexOf(':') + 1));
	}

	/** Saves an account as the app's login, as after a registration. */
	protected static void loginAs(String loginStr) {
		// commit rather than apply, so the value is written before the next activity reads it.
		RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).edit()
				.putString("loginstr", loginStr).commit();
	}

	/** Runs the main looper until the condition holds (background threads go on by themselves). */
	protected static void waitFor(String what, Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// Idling runs everything queued on the main looper, including results posted by
			// background threads that have finished.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call())
				return;
			if (System.currentTimeMillis() > end)
				fail("timed out waiting for " + what);
			// The short sleep gives background threads time to progress between checks; the limit
			// is 10 seconds.
			Thread.sleep(20);
		}
	}

	/** Starts the launcher activity and waits for the home page. */
	protected static main startMain() throws Exception {
		final main activity = Robolectric.buildActivity(main.class).setup().get();
		waitFor("the home page", () -> main.getPageModel(activity) != null
				&& activity.findViewById(R.id.sv_clayout).getVisibility() == View.VISIBLE);
		return activity;
	}

	/** Taps the shown view with this text (or its clickable parent). */
	protected static void tap(View root, String text) {
		View view = find(root, text);
		// Climbs to the nearest ancestor with a click listener; find must have found the text and
		// some ancestor must be clickable, or this throws.
		while (!view.hasOnClickListeners())
			view = (View) view.getParent();
		view.performClick();
		ShadowLooper.idleMainLooper();
	}

	/** Opens the menu bar and taps an entry's cell (cells below the screen are not laid out). */
	protected static void tapMenuEntry(BaseActivity activity, String entry) throws Exception {
		tap(activity.getWindow().getDecorView(), "Menu");
		// The grid is the menu bar's first child.
		final android.widget.GridView grid = (android.widget.GridView) ((ViewGroup) activity.findViewById(R.id.menu_bar)).getChildAt(0);
		waitFor("the menu", () -> grid.getAdapter() != null && grid.getAdapter().getCount() > 3);
		ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			// Each cell is built from the adapter, because cells below the screen have no laid-out
			// view.
			View cell = grid.getAdapter().getView(i, null, grid);
			if (find(cell, entry) != null) {
				tap(cell, entry);
				ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
				return;
			}
		}
		fail("no menu entry " + entry);
	}

	/** The next activity the app starts. */
	protected static Intent startedActivity() throws Exception {
		// Peeks so the wait consumes nothing; getNext then removes the intent, so the next call
		// sees the following one.
		waitFor("an activity to start", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		return started;
	}

	/** Taps a home page cell and shows the screen it opens. */
	protected static BaseActivity openFromHome(String cell) throws Exception {
		// Starts a fresh main activity on every call.
		tap(startMain().getWindow().getDecorView(), cell);
		return Robolectric.buildActivity(BaseActivity.class, startedActivity()).setup().get();
	}

	protected static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		ShadowLooper.idleMainLooper();
	}

	/** The shown alert dialog whose message contains text. */
	protected static AlertDialog dialogShowing(final String text) throws Exception {
		final AlertDialog[] found = new AlertDialog[1];
		waitFor("a dialog with " + text, () -> {
			// Scans every dialog shown so far; when several match, the last one in the list wins.
			for (Dialog dialog : ShadowDialog.getShownDialogs())
				if (dialog instanceof AlertDialog && dialog.isShowing()
						&& String.valueOf(shadowOf((AlertDialog) dialog).getMessage()).contains(text))
					found[0] = (AlertDialog) dialog;
			return found[0] != null;
		});
		return found[0];
	}

	/** The texts of the shown text views under root, in order. */
	protected static List<String> texts(View root) {
		List<String> texts = new ArrayList<String>();
		collect(root, texts);
		return texts;
	}

	private static void collect(View view, List<String> texts) {
		// Hidden views and their whole subtrees are skipped; empty texts are dropped.
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			texts.add(((TextView) view).getText().toString());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				collect(((ViewGroup) view).getChildAt(i), texts);
	}

	/** The first shown view under root whose text is text. */
	protected static View find(View root, String text) {
		// Depth-first in child order, returning the first exact match; hidden subtrees are never
		// searched.
		if (root.getVisibility() != View.VISIBLE)
			return null;
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString()))
			return root;
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = find(((ViewGroup) root).getChildAt(i), text);
				if (found != null)
					return found;
			}
		return null;
	}
}

/*
 * Covers screens the server describes: the feedback form and its checks, result dialogs and their
 * actions, the menu bar, and two reusable widgets. Most tests open a screen from a home cell, find
 * its widgets by type in view order with all, and wait for catalog-driven spinners to fill before
 * acting. Results are checked both on screen and in server.data. Menu entries are reached through
 * openMenu, which waits until the entry is laid out before a test taps it.
 */
package cn.zhui.client75043;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import cn.zhui.client75043.component.AlertDialogActivity;
import cn.zhui.client75043.component.MyRange;
import cn.zhui.client75043.component.MySendMessage;
import cn.zhui.client75043.component.XListView;
import unnamed.ModulePage;
import unnamed.RefreshCallback;
import unnamed.SendListener;

/**
 * Server-defined forms, their results, the menu bar and the list widgets.
 */
public class FormAndMenuTest extends AppTestBase {

	/**
	 * Depth-first, parent before children, so indexes into the result follow layout order; unlike
	 * find, hidden views are included.
	 */
	private static <T extends View> List<T> all(View root, Class<T> type) {
		List<T> found = new ArrayList<T>();
		if (type.isInstance(root))
			found.add(type.cast(root));
		if (root instanceof android.view.ViewGroup)
			for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++)
				found.addAll(all(((android.view.ViewGroup) root).getChildAt(i), type));
		return found;
	}

	/**
	 * Returns "" while the adapter is missing or too short, so waits can poll without throwing.
	 */
	private static String itemText(Spinner spinner, int position) {
		return spinner.getAdapter() == null || spinner.getAdapter().getCount() <= position ? ""
				: String.valueOf(spinner.getAdapter().getItem(position));
	}

	private static BaseActivity openFeedback() throws Exception {
		final BaseActivity form = openFromHome("Feedback");
		// The second spinner holds the cities; Guangzhou appearing shows the first province's
		// catalog has loaded.
		final Spinner city = all(form.getWindow().getDecorView(), Spinner.class).get(1);
		waitFor("the cities of the first province", () -> itemText(city, 0).equals("Guangzhou"));
		return form;
	}

	private static void openMenu(final BaseActivity activity, final String entry) throws Exception {
		tap(activity.getWindow().getDecorView(), "Menu");
		waitFor("the menu", () -> find(activity.findViewById(R.id.menu_bar), entry) != null);
		// A further second of looper time lets the menu's pending posts run before the caller
		// taps.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
	}

	@Test
	public void formShowsItsRowsAndCatalogsFillTheDependentSpinner() throws Exception {
		BaseActivity form = openFeedback();
		View root = form.getWindow().getDecorView();
		assertTrue(texts(root).containsAll(java.util.Arrays.asList("0/140", "Topics", "Delivery", "Contact me by",
				"Rating (0-10)", "Province", "Guangdong", "Send")));
		EditText subject = all(root, EditText.class).get(0);
		// A 150-character NUL string with every NUL made 'x'; the field's limit cuts it to 140,
		// and the counter reads 140/140.
		subject.setText(new String(new char[150]).replace('\0', 'x'));
		assertEquals(140, subject.getText().length());
		assertTrue(texts(root).contains("140/140"));
		final Spinner city = all(root, Spinner.class).get(1);
		// Choosing the second province reloads the city spinner with that province's cities.
		all(root, Spinner.class).get(0).setSelection(1);
		waitFor("the cities of Zhejiang", () -> itemText(city, 0).equals("Hangzhou") && itemText(city, 1).equals("Ningbo"));
	}

	@Test
	public void submittedFormIsCheckedAndStoredAndItsResultShown() throws Exception {
		final BaseActivity form = openFeedback();
		View root = form.getWindow().getDecorView();
		tap(root, "Send");
		// A missing subject refuses the send with a dialog; dismissing it leaves the form open.
		AlertDialog refused = dialogShowing("Subject is required.");
		click(refused, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(form.isFinishing());

		all(root, EditText.class).get(0).setText("Late parcel");
		((CheckBox) find(root, "Delivery")).setChecked(true);
		((CheckBox) find(root, "Phone")).setChecked(true);
		((CheckBox) find(root, "E-mail")).setChecked(true);
		((CheckBox) find(root, "Post")).setChecked(true);
		((CheckBox) find(root, "E-mail")).setChecked(false);
		MyRange.getEditText(all(root, MyRange.class).get(0)).setText("1a");
		MyRange.getEditText(all(root, MyRange.class).get(0)).setText("123456789012");
		// A value above the range's top is shown as 10, the upper bound of Rating (0-10).
		assertEquals("10", MyRange.getEditText(all(root, MyRange.class).get(0)).getText().toString());
		all(root, Spinner.class).get(0).setSelection(1);
		final Spinner city = all(root, Spinner.class).get(1);
		waitFor("the cities of Zhejiang", () -> itemText(city, 1).equals("Ningbo"));
		city.setSelection(1);
		tap(root, "Send");
		// A successful send shows a thank-you dialog; dismissing it finishes the form.
		click(dialogShowing("Thank you"), DialogInterface.BUTTON_NEGATIVE);
		assertTrue(form.isFinishing());
		JSONObject values = server.data.getJSONArray("submissions").getJSONObject(0).getJSONObject("values");
		// Values are stored as strings under the field names, with the option codes zj and nb
		// rather than the shown names.
		assertEquals("{\"Subject\":\"Late parcel\",\"Topics\":\"delivery,\",\"Contact\":\"phone,mail,\",\"Rating\":\"10\","
				+ "\"Province\":\"zj\",\"City\":\"nb\"}", values.toString());
	}

	@Test
	public void failedReloadOffersTheResultsActionsRetryAndQuit() throws Exception {
		final BaseActivity form = openFeedback();
		// Disabling form 301 on the server makes the reload fail with a result that carries
		// actions.
		server.data.getJSONObject("forms").getJSONObject("301").put("enabled", false);
		openMenu(form, "Refresh");
		tap(form.findViewById(R.id.menu_bar), "Refresh");
		waitFor("the result's choices", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof AlertDialog
				&& ((AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView() != null);
		ListView choices = ((AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView();
		// The result's list offers the server's action, then Retry and Quit.
		assertEquals(3, choices.getAdapter().getCount());
		assertEquals("Services", choices.getAdapter().getItem(0));
		assertEquals("Retry", choices.getAdapter().getItem(1));
		assertEquals("Quit", choices.getAdapter().getItem(2));
		server.data.getJSONObject("forms").getJSONObject("301").put("enabled", true);
		// Re-enabled first, so Retry succeeds and the form is rebuilt.
		shadowOf(choices).performItemClick(1);
		waitFor("the reloaded form", () -> find(form.getWindow().getDecorView(), "Send") != null);

		// With the server stopped, refresh gets a connection error; dismissing it closes the form.
		server.stop();
		tap(form.findViewById(R.id.menu_bar), "Refresh");
		click(dialogShowing("Connection refused"), DialogInterface.BUTTON_NEGATIVE);
		assertTrue(form.isFinishing());
	}

	@Test
	public void resultWithActionsOpensTheAlertScreenWhoseButtonRunsTheAction() throws Exception {
		final BaseActivity home = openFromHome("New arrivals");
		openMenu(home, "Newsletter");
		tap(home.findViewById(R.id.menu_bar), "Newsletter");
		final BaseActivity form = Robolectric.buildActivity(BaseActivity.class, startedActivity()).setup().get();
		all(form.getWindow().getDecorView(), EditText.class).get(0).setText("bob@example.com");
		tap(form.getWindow().getDecorView(), "Sign up");
		Intent alert = startedActivity();
		assertEquals(AlertDialogActivity.class.getName(), alert.getComponent().getClassName());
		// The form starts the alert screen for a result, with request code 60234.
		assertEquals(60234, shadowOf(form).getNextStartedActivityForResult().requestCode);
		Robolectric.buildActivity(AlertDialogActivity.class, alert).setup();
		AlertDialog dialog = dialogShowing("You are signed up.");
		assertEquals("Open services", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		// The alert's positive button carries the action's label and runs it, opening the Services
		// page.
		click(dialog, DialogInterface.BUTTON_POSITIVE);
		assertEquals("Services", ((ModulePage) startedActivity().getSerializableExtra("ModulePage")).pageInfo.title);
	}

	@Test
	public void menuBarGoesHomeAndOpensServerActions() throws Exception {
		final BaseActivity page = openFromHome("New arrivals");
		openMenu(page, "News");
		View menu = page.findViewById(R.id.menu_bar);
		assertTrue(texts(menu).containsAll(java.util.Arrays.asList("Home", "Refresh", "Feedback", "News", "Newsletter")));
		tap(menu, "News");
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		// Tapping an entry also hides the menu bar.
		assertEquals(View.GONE, menu.getVisibility());
		assertEquals("New arrivals", ((ModulePage) startedActivity().getSerializableExtra("ModulePage")).pageInfo.title);
		openMenu(page, "Home");
		tap(menu, "Home");
		Intent home = startedActivity();
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		// CLEAR_TOP with SINGLE_TOP returns to an existing main activity and closes the screens
		// above it.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
	}

	@Test
	public void listFooterLoadsMoreAndSendBoxSends() throws Exception {
		// A bare BaseActivity hosts the widgets, with no server page behind it.
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
		XListView list = new XListView(activity, null);
		list.setAdapter(new android.widget.ArrayAdapter<String>(activity, R.layout.sp, new String[] { "one" }));
		activity.setContentView(list);
		ShadowLooper.idleMainLooper();
		final int[] loads = new int[1];
		list.setLoadMoreListener(new RefreshCallback() {
			public void onReload() {
				loads[0]++;
			}
		});
		TextView hint = (TextView) list.findViewById(R.id.xlistview_footer_hint_textview);
		assertEquals("Load more", hint.getText().toString());
		// The first tap starts loading and calls the listener; the hint then reads Loading…, and a
		// tap on it does not count a second load.
		tap(list, "Load more");
		tap(list, "Loading…");
		assertEquals(1, loads[0]);
		// noMoreData set before stopLoadMore makes the footer hide its hint.
		list.noMoreData = true;
		list.stopLoadMore();
		assertEquals(View.GONE, hint.getVisibility());

		MySendMessage box = new MySendMessage(activity, null);
		activity.setContentView(box);
		final String[] sent = new String[1];
		final EditText input = MySendMessage.getInputView(box);
		box.setSendListener(new SendListener() {
			public void onSend() {
				sent[0] = input.getText().toString();
			}
		});
		input.setText("Hello");
		// Tapping Send runs the listener, which here reads the input's text.
		tap(box, "Send");
		assertEquals("Hello", sent[0]);
	}
}

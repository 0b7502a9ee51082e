/*
 * Drives the messaging screens end to end on Robolectric against the test server, whose JSON data
 * each test may edit first. The helpers log in and reach either the conversation list, through the
 * home page's menu bar, or a chat, through a product's Message button. They then read the rows
 * each list's adapter would display. BaseActivity hosts every screen, and the intent it is built
 * from decides which one. Loads finish asynchronously, so each check first waits with waitFor
 * until a row count or state settles.
 */
package cn.zhui.client75043;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import cn.zhui.client75043.component.MySendMessage;

/**
 * Messages: the conversation list, the chat with one contact, sending and the attachment preview.
 */
public class MessageTest extends AppTestBase {

	/** Opens the conversation list from the menu bar. */
	private static BaseActivity openConversations(String loginStr) throws Exception {
		// Logs in before anything opens, because the list is loaded for the current login; an
		// unknown login string gets the load refused.
		loginAs(loginStr);
		final BaseActivity page = openFromHome("New arrivals");
		tap(page.getWindow().getDecorView(), "Menu");
		waitFor("the menu", () -> find(page.findViewById(R.id.menu_bar), "Messages") != null);
		// Lets the menu's posted work run so the Messages entry can take the tap.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		tap(page.findViewById(R.id.menu_bar), "Messages");
		// Builds, fully set up, the activity that the tap started, so its list begins loading.
		return Robolectric.buildActivity(BaseActivity.class, startedActivity()).setup().get();
	}

	/** Bob opens the down jacket and taps "Message" to write to its seller, alice. */
	private static BaseActivity openChatWithSeller() throws Exception {
		loginAs("seed-bob");
		BaseActivity page = openFromHome("New arrivals");
		tap(page.getWindow().getDecorView(), "Down jacket");
		// The detail page is built from the intent the product tap started; the chat is then built
		// from the intent its Message button started.
		BaseActivity detail = Robolectric.buildActivity(BaseActivity.class, startedActivity()).setup().get();
		detail.findViewById(R.id.dt_message).performClick();
		return showChat(startedActivity());
	}

	/**
	 * Shows a chat without laying out its rows, as when they fill the screen: laid out here, the list
	 * would have its first row in view and load the earlier page by itself.
	 */
	private static BaseActivity showChat(Intent intent) {
		return Robolectric.buildActivity(BaseActivity.class, intent).create().start().resume().get();
	}

	private static ListView history(BaseActivity chat, final int rows) throws Exception {
		final ListView list = (ListView) chat.findViewById(R.id.message_history_list);
		// Polls until the adapter exists and holds exactly the given count, so a caller also
		// proves that no further page had been added at that moment.
		waitFor(rows + " rows", () -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
		return list;
	}

	private static View row(ListView list, int position) {
		// Builds a fresh row view on each call with no recycled view, so it reflects the adapter's
		// data at the time of the call.
		return list.getAdapter().getView(position, null, list);
	}

	private static String text(View row, int id) {
		TextView view = (TextView) row.findViewById(id);
		// A hidden text counts as empty, which lets assertions treat an unshown time or unread
		// badge as "".
		return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
	}

	/** Own messages have the bubble before the avatar. */
	private static boolean own(View row) {
		View bubble = row.findViewById(R.id.message_bubble);
		// Compares by identity against child 0 of the bubble's parent; rows from the other side
		// put the avatar first.
		return ((ViewGroup) bubble.getParent()).getChildAt(0) == bubble;
	}

	private void messages(int from, int to, int count) throws Exception {
		JSONArray messages = server.data.getJSONArray("messages");
		// New ids continue from the array length, so they stay unique only while the existing ids
		// run from 1 to that length.
		for (int i = 0; i < count; i++)
			messages.put(new JSONObject().put("id", messages.length() + 1).put("from", from).put("to", to).put("content", "Hi")
					.put("time", "2024-06-01 12:00:00").put("attachmentId", 0));
	}

	@Test
	public void conversationListPagesShowsUnreadCountsAndReloadsAfterAChat() throws Exception {
		// Adds twenty users, uid 3 through 22, each writing to uid 1. Uid 3 sends 120 messages and
		// the others one each, so user22's conversation is newest and uid 3's falls last on the
		// first page.
		for (int uid = 3; uid <= 22; uid++) {
			server.data.getJSONArray("users").put(new JSONObject().put("uid", uid).put("username", "user" + uid));
			messages(uid, 1, uid == 3 ? 120 : 1);
		}
		final BaseActivity activity = openConversations("seed-alice");
		final ListView list = (ListView) activity.findViewById(R.id.message_last_list);
		waitFor("the first page", () -> list.getAdapter() != null && list.getAdapter().getCount() == 20);
		assertEquals("user22", text(row(list, 0), R.id.conversation_name));
		assertEquals("1", text(row(list, 0), R.id.conversation_unread));
		// 120 unread is beyond what the badge shows, so row 19 reads "99+".
		assertEquals("99+", text(row(list, 19), R.id.conversation_unread));

		// First visible 12 plus 8 visible reaches the 20 loaded rows, so this reports the end of
		// the list; the next page starts loading with its footer shown.
		shadowOf(list).getOnScrollListener().onScroll(list, 12, 8, 20);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.message_last_footer).getVisibility());
		waitFor("the second page", () -> list.getAdapter().getCount() == 21);
		View bob = row(list, 20);
		// The second page holds just the one remaining seeded conversation; texts gives its name,
		// time, last message and unread count, in that order.
		assertEquals(java.util.Arrays.asList("bob", "05-10 20:06", "Either is fine.", "3"), texts(bob));

		row(list, 19).performClick();
		ShadowActivity.IntentForResult chatIntent = shadowOf(activity).getNextStartedActivityForResult();
		// The chat is started for a result so the list can reload when it returns.
		assertEquals(60234, chatIntent.requestCode);
		BaseActivity chat = showChat(chatIntent.intent);
		history(chat, 11);
		chat.finish();
		final Object before = list.getAdapter();
		// Passing the chat's own result code back must replace the adapter and reload page one,
		// where the read conversation's badge is now hidden.
		shadowOf(activity).receiveResult(chatIntent.intent, shadowOf(chat).getResultCode(), null);
		waitFor("the reloaded first page", () -> list.getAdapter() != before && list.getAdapter().getCount() == 20);
		assertEquals(View.INVISIBLE, row(list, 19).findViewById(R.id.conversation_unread).getVisibility());
	}

	@Test
	public void sellerMessageButtonOpensTheChatAndTheTopRowLoadsEarlierMessages() throws Exception {
		BaseActivity chat = openChatWithSeller();
		assertEquals("alice", ((TextView) chat.findViewById(R.id.header_title)).getText().toString());
		ListView list = history(chat, 11);
		// The last row is the newest message; rows 9 and 7 are an earlier own message and one from
		// the other side.
		View newest = row(list, 10), previous = row(list, 9), reply = row(list, 7);
		assertEquals("Either is fine.", text(newest, R.id.message_text));
		assertEquals("2024-05-10 20:06:00", text(newest, R.id.message_time));
		// Only the newest row shows its time here; the row just before it has it hidden.
		assertEquals("", text(previous, R.id.message_time));
		assertEquals("Glad to hear it.", text(reply, R.id.message_text));
		assertTrue(own(newest) && !own(reply));

		View earlier = row(list, 0);
		// Two taps on the top row must still load the earlier page only once: the count settles at
		// 12 and the page counter at 2.
		earlier.performClick();
		earlier.performClick();
		history(chat, 12);
		assertEquals("Hello, is the down jacket still available?", text(row(list, 0), R.id.message_text));
		assertEquals(2, cn.zhui.client75043.view.WeShopMessageHistroyListView.getCurrentPage(
				(cn.zhui.client75043.view.WeShopMessageHistroyListView) ((View) list.getParent()).getParent()));
	}

	@Test
	public void sendingStoresTheMessageAndAddsItToTheChat() throws Exception {
		// Seeds a message from uid 1 sent 300000 ms (five minutes) before now, so the new message
		// follows a recent one; the test expects the new row's time label hidden.
		server.data.getJSONArray("messages").put(new JSONObject().put("id", 13).put("from", 1).put("to", 2).put("content", "Still there?")
				.put("time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(System.currentTimeMillis() - 300000)))
				.put("attachmentId", 0));
		BaseActivity chat = openChatWithSeller();
		ListView list = history(chat, 11);
		MySendMessage input = (MySendMessage) chat.findViewById(R.id.message_input);
		// Text goes straight into the inner input view, and tapping Send then posts it.
		MySendMessage.getInputView(input).setText("Is the parka warm?");
		tap(input, "Send");
		history(chat, 12);
		assertEquals("Is the parka warm?", text(row(list, 11), R.id.message_text));
		assertTrue(own(row(list, 11)));
		assertEquals("", text(row(list, 11), R.id.message_time));
		// The input is cleared after an accepted send, whereas the refused send below keeps its
		// text.
		assertEquals("", input.getMessage());
		JSONArray stored = server.data.getJSONArray("messages");
		JSONObject last = stored.getJSONObject(stored.length() - 1);
		// The stored record must go from uid 2 to uid 1 with the typed content.
		assertEquals("2 1 Is the parka warm?", last.getInt("from") + " " + last.getInt("to") + " " + last.getString("content"));
	}

	@Test
	public void attachmentThumbnailSlidesInItsPreview() throws Exception {
		BaseActivity chat = openChatWithSeller();
		View asked = row(history(chat, 11), 8);
		assertEquals("Do you have this scarf in grey?", text(asked, R.id.message_text));
		asked.findViewById(R.id.message_attachment).performClick();
		View panel = chat.findViewById(R.id.message_preview);
		assertEquals(View.VISIBLE, panel.getVisibility());
		assertEquals(java.util.Arrays.asList("Wool scarf", "¥59.00"), texts(panel).subList(0, 2));
		// The preview image is sized from the screen width: a 1080-pixel screen gives 1080 * 3 / 5
		// = 648.
		assertEquals(chat.screenWidth * 3 / 5, chat.findViewById(R.id.message_preview_image).getLayoutParams().width);
		chat.findViewById(R.id.message_preview_close).performClick();
		assertEquals(View.GONE, panel.getVisibility());
	}

	@Test
	public void scrollingToTheTopLoadsTheEarlierPageOnce() throws Exception {
		ListView list = history(openChatWithSeller(), 11);
		AbsListView.OnScrollListener scroll = shadowOf(list).getOnScrollListener();
		// A first visible position of 0 asks for the earlier page; the repeated call checks that a
		// load already running is not started twice.
		scroll.onScroll(list, 0, 5, 11);
		scroll.onScroll(list, 0, 5, 11);
		history((BaseActivity) list.getContext(), 12);
		// Gives a second load time to arrive, then drains the main looper so the count would show
		// it.
		Thread.sleep(300);
		ShadowLooper.idleMainLooper();
		assertEquals(12, list.getAdapter().getCount());
		assertEquals("Yes, in red and blue.", text(row(list, 1), R.id.message_text));
	}

	@Test
	public void refusalsShowTheServerMessage() throws Exception {
		BaseActivity chat = openChatWithSeller();
		ListView list = history(chat, 11);
		MySendMessage input = (MySendMessage) chat.findViewById(R.id.message_input);
		// Whitespace only is refused with a dialog; the list keeps 11 rows and the input keeps its
		// text.
		MySendMessage.getInputView(input).setText("  ");
		tap(input, "Send");
		click(dialogShowing("Write a message first."), DialogInterface.BUTTON_POSITIVE);
		assertEquals(11, list.getAdapter().getCount());
		assertEquals("  ", input.getMessage());

		BaseActivity conversations = openConversations("no-such-login");
		dialogShowing("Please log in first.");
		final cn.zhui.client75043.view.WeShopMessageLastListView last = (cn.zhui.client75043.view.WeShopMessageLastListView)
				((ViewGroup) conversations.findViewById(R.id.base_content)).getChildAt(0);
		// Waits until the list's loading flag drops, so a refused load does not leave the list
		// stuck loading.
		waitFor("the refused load to end", () -> !cn.zhui.client75043.view.WeShopMessageLastListView.isLoading(last));
	}
}

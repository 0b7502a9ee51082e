/*
 * Exercises post detail pages, the person page, the friends' feed and sharing by building
 * BaseActivity and ShareActivity under Robolectric against the test server's JSON data, then
 * tapping views and reading texts, list rows and started intents. openPage loads a PageInfo
 * through ApiClient and hands it to BaseActivity as an extra, openPost takes the post view out of
 * base_content and waits for its detail, and send drives the form activity a post button starts.
 * Every test starts logged out because logOut blanks AppConfig.loginStr, and resetWeChat restores
 * WXAPIFactory's static state afterwards so one test's install flag or sent requests cannot reach
 * the next. Tests that change server.data do it before the load or refresh that should see the
 * change.
 */
package cn.zhui.client75043;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import cn.zhui.client75043.component.XListView;
import cn.zhui.client75043.view.WeiboDetailPageView;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.AppConfig;
import unnamed.ApiFormResult;
import unnamed.HomePage;
import unnamed.PageInfo;

/**
 * Posts (read, lists, forward, comment, refresh), the person page, the friends' feed and sharing.
 */
public class PostTest extends AppTestBase {

	/**
	 * Runs before every test, so tests that never call login see pages as a guest, which
	 * withoutALoginThePostOffersNoForwardOrComment and the login refusal in
	 * shareRefusesWithoutWeChatOrWithoutALogin depend on.
	 */
	@Before
	public void logOut() {
		AppConfig.loginStr = "";
	}

	/** Logs in as the app does at its start. */
	private static void login(String loginStr) {
		// loginAs comes from the base class; AppConfig.loginStr is then set as well, since it is
		// the static field logOut blanks before each test.
		loginAs(loginStr);
		AppConfig.loginStr = loginStr;
	}

	/**
	 * installed and sent are static on WXAPIFactory: one test sets installed to false and the
	 * sharing tests add requests to sent, so both are put back after every test.
	 */
	@After
	public void resetWeChat() {
		WXAPIFactory.installed = true;
		WXAPIFactory.sent.clear();
	}

	/** Opens a post (showType 3) or person (301) page as ContentLoadTask does: its page, then BaseActivity. */
	private static BaseActivity openPage(int showType, String actionParam) throws Exception {
		// The same ActionItem is passed to loadDetailPage and as the ActionItem extra, so the
		// activity gets the item the page was loaded for.
		ActionItem item = new ActionItem();
		item.showType = showType;
		item.actionParam = actionParam;
		PageInfo page = ApiClient.loadDetailPage(RuntimeEnvironment.getApplication(), 0, 0, "", actionParam, 1, 0, "", "", 200, item, true);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("HtmlPageInfo", page)
				.putExtra("ActionItem", item);
		// setup() takes the activity through create, start and resume before it is returned, so
		// its views exist when the caller looks them up.
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	private static WeiboDetailPageView openPost(int id) throws Exception {
		// For id 1 the actionParam is "&WeiboID=1".
		BaseActivity activity = openPage(3, "&WeiboID=" + id);
		final WeiboDetailPageView post = (WeiboDetailPageView) ((ViewGroup) activity.findViewById(R.id.base_content)).getChildAt(0);
		// Both conditions are needed: a detail alone may still be set while a load is running.
		waitFor("the post", () -> WeiboDetailPageView.getDetail(post) != null && !WeiboDetailPageView.isLoading(post));
		// Runs what the load posted to the main thread, so views are filled before the caller
		// asserts on them.
		ShadowLooper.idleMainLooper();
		return post;
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** The rows of the post's list. */
	private static String[] rows(WeiboDetailPageView post) {
		ListView list = WeiboDetailPageView.getListView(post);
		// The adapter is null until a list has been shown, which gives an empty array rather than
		// a failure.
		String[] rows = new String[list.getAdapter() == null ? 0 : list.getAdapter().getCount()];
		for (int i = 0; i < rows.length; i++)
			rows[i] = ((TextView) list.getAdapter().getView(i, null, list)).getText().toString();
		return rows;
	}

	/** Taps a button of the post, fills the form it opens and sends it. */
	private static void send(WeiboDetailPageView post, int button, String text, String thanks) throws Exception {
		post.findViewById(button).performClick();
		// The button starts the form as an intent; building that intent's activity here is how the
		// form appears in the test.
		BaseActivity form = Robolectric.buildActivity(BaseActivity.class, startedActivity()).setup().get();
		firstEdit(form.findViewById(R.id.base_content)).setText(text);
		tap(form.getWindow().getDecorView(), "Send");
		// The expected text tells forward from comment, e.g. "Forwarded." after a forward; the
		// dialog is then closed with its negative button.
		click(dialogShowing(thanks), DialogInterface.BUTTON_NEGATIVE);
	}

	private static EditText firstEdit(View root) {
		// Depth-first, parent before children, so the first EditText in layout order wins; a leaf
		// that is not an EditText gives null, and so does a tree with none.
		if (root instanceof EditText)
			return (EditText) root;
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			EditText found = firstEdit(((ViewGroup) root).getChildAt(i));
			if (found != null)
				return found;
		}
		return null;
	}

	/** Runs the main looper, past the feed's 2 s delay, until the condition holds. */
	private static void settle(String what, Callable<Boolean> condition) throws Exception {
		waitFor(what, () -> {
			// Every check first moves the main looper clock by 2 s, so delayed feed work runs
			// between checks rather than only once.
			ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
			return condition.call();
		});
	}

	private static void refreshFromMenu(BaseActivity activity) throws Exception {
		tap(activity.getWindow().getDecorView(), "Menu");
		// Refresh is only tapped once it is found in menu_bar, since a tap on a missing item would
		// find nothing.
		waitFor("the menu", () -> find(activity.findViewById(R.id.menu_bar), "Refresh") != null);
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		tap(activity.findViewById(R.id.menu_bar), "Refresh");
	}

	@Test
	public void postShowsItsAuthorTextPictureAndCountsAndOpensTheAuthorAndPicture() throws Exception {
		// The feed and the list rows use names, so alice is the viewer and bob the author of post
		// 1.
		login("seed-alice");
		WeiboDetailPageView post = openPost(1);
		assertEquals("bob's post", text(WeiboDetailPageView.getActivity(post).getWindow().getDecorView(), R.id.header_title));
		assertEquals("bob", text(post, R.id.weibo_name));
		assertEquals(Arrays.asList("Winter is here.", "The new down jacket keeps me warm."), texts(post.findViewById(R.id.weibo_content)));
		assertEquals(View.VISIBLE, WeiboDetailPageView.getContentImageView(post).getVisibility());
		assertEquals(View.GONE, WeiboDetailPageView.getRetweetLayout(post).getVisibility());
		assertEquals("Forwards:1", text(post, R.id.weibo_forwards));
		assertEquals("Comments:2", text(post, R.id.weibo_comments));
		assertEquals("2026-12-01 09:00", text(post, R.id.weibo_time));
		// The list starts on forwards: one row for Forwards:1, not the two comments.
		assertEquals(Arrays.asList("alice: Looks great!\n2026-12-01 10:00"), Arrays.asList(rows(post)));

		WeiboDetailPageView.getNameView(post).performClick();
		// bob's uid is 2, so his name opens the HomePage whose url ends in hpUid=2.
		assertTrue(((HomePage) startedActivity().getSerializableExtra("HomePage")).requestInfo.url.endsWith("hpUid=2"));
		WeiboDetailPageView.getContentImageView(post).performClick();
		assertEquals(Arrays.asList("/images/product.png"), startedActivity().getSerializableExtra("Pictures"));
	}

	@Test
	public void postWithoutPictureShowsItsRetweet() throws Exception {
		WeiboDetailPageView post = openPost(2);
		assertEquals(View.GONE, WeiboDetailPageView.getContentImageView(post).getVisibility());
		assertEquals(View.VISIBLE, WeiboDetailPageView.getRetweetLayout(post).getVisibility());
		assertEquals("bob", text(post, R.id.weibo_retweet_name));
		assertEquals("Forwards:1", text(post, R.id.weibo_retweet_forwards));
		assertEquals("Comments:2", text(post, R.id.weibo_retweet_comments));
	}

	@Test
	public void countsSwitchBetweenForwardsAndCommentsAndLoadMoreAddsTheNextPage() throws Exception {
		// Comments 3 to 14 are added to post 1 before it is opened, giving 14 comments with the
		// two it already has.
		JSONArray comments = server.data.getJSONArray("weiboComments");
		for (int i = 3; i <= 14; i++)
			comments.put(new JSONObject().put("id", i).put("weiboId", 1).put("uid", 2).put("text", "Note " + i).put("time", "2026-12-04 10:00"));
		final WeiboDetailPageView post = openPost(1);
		WeiboDetailPageView.getCommentCountView(post).performClick();
		String[] rows = rows(post);
		// The first page holds the 10 newest comments plus a "Load more" row: 11 rows, with Note
		// 14 first and "Load more" at index 10.
		assertEquals(11, rows.length);
		assertEquals("bob: Note 14\n2026-12-04 10:00", rows[0]);
		assertEquals("Load more", rows[10]);
		ListView list = WeiboDetailPageView.getListView(post);
		list.getAdapter().getView(10, null, list).performClick();
		// The second page adds the last 4 comments and no "Load more" row: 10 + 4 = 14, ending
		// with the oldest seeded comment at index 13.
		waitFor("the second page", () -> rows(post).length == 14);
		assertEquals("alice: So warm!\n2026-12-01 09:30", rows(post)[13]);

		WeiboDetailPageView.getForwardCountView(post).performClick();
		assertEquals(1, rows(post).length);
		// The forward count turns blue when its list is the one shown.
		assertEquals(post.getResources().getColor(R.color.blue), WeiboDetailPageView.getForwardCountView(post).getCurrentTextColor());
		WeiboDetailPageView.getCommentCountView(post).performClick();
		// Switching back shows all 14 rows, so the two loaded comment pages are kept rather than
		// loaded again from page one.
		assertEquals(14, rows(post).length);
	}

	@Test
	public void forwardAndCommentAreStoredAndShownAfterARefresh() throws Exception {
		login("seed-alice");
		final WeiboDetailPageView post = openPost(1);
		// Each send is finished, thanks dialog included, before the next button is tapped.
		send(post, R.id.weibo_forward, "Must have.", "Forwarded.");
		send(post, R.id.weibo_comment, "Ordered one.", "Comment posted.");

		refreshFromMenu(WeiboDetailPageView.getActivity(post));
		// The counts go from 1 to 2 forwards and from 2 to 3 comments, and only after the refresh.
		waitFor("the new counts", () -> text(post, R.id.weibo_forwards).equals("Forwards:2"));
		assertEquals("Comments:3", text(post, R.id.weibo_comments));
		// The new forward is at the top of the default forward list and the new comment at the top
		// of the comment list.
		assertTrue(rows(post)[0].startsWith("alice: Must have."));
		WeiboDetailPageView.getCommentCountView(post).performClick();
		assertTrue(rows(post)[0].startsWith("alice: Ordered one."));
	}

	@Test
	public void withoutALoginThePostOffersNoForwardOrComment() throws Exception {
		WeiboDetailPageView post = openPost(1);
		// A guest gets no forward or comment handler at all, while share still works.
		assertFalse(WeiboDetailPageView.getForwardButton(post).hasOnClickListeners());
		assertFalse(WeiboDetailPageView.getCommentButton(post).hasOnClickListeners());
		assertTrue(WeiboDetailPageView.getShareButton(post).hasOnClickListeners());
	}

	@Test
	public void failedLoadOffersRetryAndAnErrorOffersCancel() throws Exception {
		final WeiboDetailPageView post = openPost(1);
		BaseActivity activity = WeiboDetailPageView.getActivity(post);
		JSONArray weibos = server.data.getJSONArray("weibos");
		JSONObject first = weibos.getJSONObject(0);
		// Taking post 1 out of the data makes the refresh fail, which must offer just one choice,
		// "Retry".
		weibos.remove(0);
		refreshFromMenu(activity);
		waitFor("the result's choices", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
				&& ((AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null);
		ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
		assertEquals(1, choices.getAdapter().getCount());
		assertEquals("Retry", choices.getAdapter().getItem(0));
		// The post is put back before Retry is picked, so the retry can succeed.
		weibos.put(first);
		// Clearing the detail lets the wait below tell the reloaded detail from the one already
		// shown.
		WeiboDetailPageView.setDetail(post, null);
		shadowOf(choices).performItemClick(0);
		waitFor("the reloaded post", () -> WeiboDetailPageView.getDetail(post) != null && WeiboDetailPageView.getDetail(post).status.success);

		// With the server stopped the refresh gets "Connection refused", and that dialog's
		// negative button must finish the activity.
		server.stop();
		tap(activity.findViewById(R.id.menu_bar), "Refresh");
		click(dialogShowing("Connection refused"), DialogInterface.BUTTON_NEGATIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void personPageShowsThePersonAndOpensTheHomepage() throws Exception {
		// showType 301 opens a person page; "&Uid=2" picks bob.
		BaseActivity activity = openPage(301, "&Uid=2");
		assertEquals("bob", text(activity.getWindow().getDecorView(), R.id.header_title));
		WebView web = (WebView) activity.findViewById(R.id.commodity_web);
		// The person's counts are shown as HTML in the WebView, so the check reads the last data
		// loaded into it.
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Posts: 3, friends: 1"));
		activity.findViewById(R.id.commodity_action).performClick();
		assertTrue(((HomePage) startedActivity().getSerializableExtra("HomePage")).requestInfo.url.endsWith("hpUid=2"));
	}

	@Test
	public void friendsFeedShowsFourKindsRefreshesOnPullAndLoadsMore() throws Exception {
		login("seed-alice");
		BaseActivity activity = openFromHome("Friends' news");
		// The XListView is the first child of the first child of base_content.
		final XListView list = (XListView) ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.base_content)).getChildAt(0)).getChildAt(0);
		// Four feed items fill adapter positions 1 to 4, one of each kind, for a count of 6;
		// positions 0 and 5 are not checked.
		settle("the feed", () -> list.getAdapter().getCount() == 6);
		View text = list.getAdapter().getView(1, null, list), share = list.getAdapter().getView(2, null, list),
				grid = list.getAdapter().getView(3, null, list), photo = list.getAdapter().getView(4, null, list);
		assertEquals(Arrays.asList("bob", "Off to the mountains this weekend.", "2026-12-03 18:00"), texts(text));
		assertEquals(Arrays.asList("bob", "Down jacket", "2026-12-02 12:00"), texts(share));
		assertEquals(View.VISIBLE, share.findViewById(R.id.dynamic_thumb).getVisibility());
		assertEquals(2, ((ViewGroup) grid.findViewById(R.id.dynamic_grid)).getChildCount());
		assertEquals(View.VISIBLE, photo.findViewById(R.id.dynamic_photo).getVisibility());
		assertEquals(View.GONE, photo.findViewById(R.id.dynamic_grid).getVisibility());
		// All four items fit on one page, so the list starts with no more data.
		assertTrue(list.noMoreData);

		JSONArray weibos = server.data.getJSONArray("weibos");
		for (int i = 5; i <= 24; i++)
			weibos.put(new JSONObject().put("id", i).put("uid", 2).put("text", "Day " + i).put("time", "2026-12-10 " + (i + 10) + ":00"));
		// The down at y 10 and the up at y 300 make the pull, which the wait below shows refreshes
		// the feed.
		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 300, 0));
		// A page of 20 items plus the two outer positions gives 22, with "Day 24" first and more
		// to load.
		settle("the refreshed feed", () -> list.getAdapter().getCount() == 22);
		assertEquals("Day 24", texts(list.getAdapter().getView(1, null, list)).get(1));
		assertFalse(list.noMoreData);
		// Position 21 is the last one, after the 20 items; clicking it loads the next page.
		list.getAdapter().getView(21, null, list).performClick();
		// The other 4 items arrive, 22 + 4 = 26, and post 1's two lines show at position 24.
		settle("the second page", () -> list.getAdapter().getCount() == 26);
		assertEquals("Winter is here.\nThe new down jacket keeps me warm.", texts(list.getAdapter().getView(24, null, list)).get(1));
		assertTrue(list.noMoreData);
	}

	@Test
	public void productSharedToWeChatIsRecordedAndSentToWeChat() throws Exception {
		login("seed-alice");
		BaseActivity page = openFromHome("New arrivals");
		tap(page.getWindow().getDecorView(), "Down jacket");
		BaseActivity detail = Robolectric.buildActivity(BaseActivity.class, startedActivity()).setup().get();
		detail.findViewById(R.id.dt_share).performClick();
		final ShareActivity share = Robolectric.buildActivity(ShareActivity.class, startedActivity()).setup().get();
		ListView channels = (ListView) share.findViewById(R.id.share_list);
		// Channel 0 is the first entry in the share list; picking it stores the share and finishes
		// ShareActivity before the form starts.
		channels.performItemClick(channels.getAdapter().getView(0, null, channels), 0, 0);
		waitFor("the share", () -> share.isFinishing());
		Intent started = startedActivity();
		assertEquals(1, started.getIntExtra("ShareType", 0));
		// shares holds one seeded entry, so the stored share is at index 1.
		JSONObject stored = server.data.getJSONArray("shares").getJSONObject(1);
		assertEquals("Down jacket", stored.getString("title"));
		assertEquals("1001", stored.getJSONObject("action").getString("sourceId"));

		BaseActivity form = Robolectric.buildActivity(BaseActivity.class, started).setup().get();
		tap(form.getWindow().getDecorView(), "Share");
		dialogShowing("Shared.");
		assertEquals(1, WXAPIFactory.sent.size());
		SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.sent.get(0);
		assertEquals(0, req.scene);
		assertEquals("Down jacket", req.message.title);
		// The link's ID=2 is checked next to the record stored at index 1 of shares.
		assertTrue(req.message.mediaObject.webpageUrl.endsWith("/content/Share.aspx?ID=2"));
		// Only the presence of thumbData is checked, not its contents.
		assertNotNull(req.message.thumbData);
	}

	@Test
	public void postSharedToFriendsNeedsOnlyTheActionAndTitle() throws Exception {
		login("seed-alice");
		WeiboDetailPageView post = openPost(4);
		WeiboDetailPageView.getShareButton(post).performClick();
		Intent intent = startedActivity();
		assertEquals("Off to the mountains this weekend.", intent.getStringExtra("Description"));
		// The ShareActivity gets only ActionItem and Title, not the Description shown in the
		// started intent, which is why the stored description is empty.
		ShareActivity share = Robolectric.buildActivity(ShareActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class)
				.putExtra("ActionItem", intent.getSerializableExtra("ActionItem")).putExtra("Title", intent.getStringExtra("Title"))).setup().get();
		ListView channels = (ListView) share.findViewById(R.id.share_list);
		// Channel 2 shares to friends: it opens a form whose first item holds the title and stores
		// a share of type 3 without sending anything to WeChat.
		channels.performItemClick(channels.getAdapter().getView(2, null, channels), 2, 2);
		assertEquals("bob's post", ((ApiFormResult) startedActivity().getSerializableExtra("ApiFormShowList")).items.get(0).value);
		JSONObject feed = server.data.getJSONArray("shares").getJSONObject(1);
		assertEquals(3, feed.getInt("type"));
		assertEquals("", feed.getString("description"));
		assertTrue(WXAPIFactory.sent.isEmpty());
	}

	@Test
	public void shareRefusesWithoutWeChatOrWithoutALogin() throws Exception {
		ActionItem item = new ActionItem();
		item.showType = 3;
		ShareActivity share = Robolectric.buildActivity(ShareActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class)
				.putExtra("ActionItem", item).putExtra("Title", "A page")).setup().get();
		ListView channels = (ListView) share.findViewById(R.id.share_list);
		WXAPIFactory.installed = false;
		// With WeChat reported as missing, channel 1 only shows the refusal and stores nothing, so
		// shares keeps its one seeded entry.
		channels.performItemClick(channels.getAdapter().getView(1, null, channels), 1, 1);
		click(dialogShowing("WeChat is not installed."), DialogInterface.BUTTON_POSITIVE);
		assertEquals(1, server.data.getJSONArray("shares").length());

		// No login at this point, so channel 2 refuses; the progress dialog must not be left
		// showing, and the activity stays open.
		channels.performItemClick(channels.getAdapter().getView(2, null, channels), 2, 2);
		dialogShowing("Please log in first.");
		assertFalse(ShareActivity.getProgressDialog(share).isShowing());
		assertFalse(share.isFinishing());
	}
}

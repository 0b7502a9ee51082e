/*
 * Lets the user share an action to one of three targets listed in a ListView: WeChat friends,
 * WeChat Moments and friend activity. Each ShareItem carries the id 1, 2 or 3.
 * ShareItemClickListener does the work and reads the action, texts, loading dialog, sharing flag,
 * form result and handler through static accessors.
 */
package cn.zhui.client75043;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ApiFormResult;
import unnamed.LoadingDialog;
import unnamed.ShareDialogNoopListener;
import unnamed.ShareItem;
import unnamed.ShareItemAdapter;
import unnamed.ShareItemClickListener;

/**
 * 分享一个动作（页面、微博或商品）：微信好友（1）、微信朋友圈（2）或好友动态（3）。
 * 带"ActionItem"，可带"Title"、"ImageURL"、"Description"，没带的为空。
 */
public class ShareActivity extends Activity {
	/**
	 * The row position and the share id differ by one: row 0 has id 1, row 2 has id 3.
	 */
	private final ArrayList<ShareItem> shareItems = new ArrayList<ShareItem>();
	private final Handler handler = new Handler();
	private LoadingDialog progressDialog;
	/**
	 * Starts false; it is read and written only through the static accessors.
	 */
	private boolean sharing;
	private ActionItem actionItem;
	private String title;
	private String imageUrl;
	private String description;
	/**
	 * Null until setFormResult stores a result.
	 */
	private ApiFormResult formResult;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share);
		Intent intent = getIntent();
		actionItem = (ActionItem) intent.getSerializableExtra("ActionItem");
		// Missing text extras become "", so callers never see null for these three.
		title = extra(intent, "Title");
		imageUrl = extra(intent, "ImageURL");
		description = extra(intent, "Description");
		shareItems.add(new ShareItem(this, R.drawable.share_wechat, getString(R.string.share_wechat), 1));
		shareItems.add(new ShareItem(this, R.drawable.share_moments, getString(R.string.share_moments), 2));
		shareItems.add(new ShareItem(this, R.drawable.share_friends, getString(R.string.share_friends), 3));
		ListView list = (ListView) findViewById(R.id.share_list);
		list.setAdapter(new ShareItemAdapter(this, this, shareItems));
		list.setOnItemClickListener(new ShareItemClickListener(this));
	}

	private static String extra(Intent intent, String key) {
		String value = intent.getStringExtra(key);
		return value == null ? "" : value;
	}

	/**
	 * The dialog is built on the given context rather than on the activity; the OK button only
	 * closes it.
	 */
	public static void showMessage(ShareActivity activity, Context context, String message) {
		new AlertDialog.Builder(context).setTitle(R.string.prompt).setMessage(message)
				.setPositiveButton(R.string.ok, new ShareDialogNoopListener(activity)).show();
	}

	public static ArrayList<ShareItem> getShareItems(ShareActivity activity) {
		return activity.shareItems;
	}

	public static LoadingDialog getProgressDialog(ShareActivity activity) {
		return activity.progressDialog;
	}

	public static void setProgressDialog(ShareActivity activity, LoadingDialog dialog) {
		activity.progressDialog = dialog;
	}

	public static boolean isSharing(ShareActivity activity) {
		return activity.sharing;
	}

	public static void setSharing(ShareActivity activity, boolean sharing) {
		activity.sharing = sharing;
	}

	public static ActionItem getActionItem(ShareActivity activity) {
		return activity.actionItem;
	}

	public static String getShareTitle(ShareActivity activity) {
		return activity.title;
	}

	public static String getImageUrl(ShareActivity activity) {
		return activity.imageUrl;
	}

	public static String getShareDescription(ShareActivity activity) {
		return activity.description;
	}

	public static ApiFormResult getFormResult(ShareActivity activity) {
		return activity.formResult;
	}

	public static void setFormResult(ShareActivity activity, ApiFormResult result) {
		activity.formResult = result;
	}

	public static Handler getHandler(ShareActivity activity) {
		return activity.handler;
	}
}

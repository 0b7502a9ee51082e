/*
 * Options menu screen: it reads "isFromUserInfo" and "HideAccount" from the intent, sets up a
 * loading dialog and header, and installs an OptionListView body. loadItems builds the rows and
 * fills optionList, which must already be assigned, usually by that body.
 */
package cn.zhui.client75043;

import android.app.ProgressDialog;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.ListItemData;
import unnamed.OptionListAdapter;
import unnamed.OptionListView;

/**
 * 选项菜单：帐号、设置、检查更新、清除缓存、恢复设置、帐号管理、退出商城登录。
 */
public class OptionListActivity extends BaseActivity {
	public ListView optionList;
	/** 去掉"帐号"一行时，图标跳过它的那一个。 */
	public boolean shiftIcons;
	public boolean fromUserInfo;
	private ProgressDialog progressDialog;

	@Override
	protected void onCreateContent() {
		super.onCreateContent();
		fromUserInfo = getIntent().getBooleanExtra("isFromUserInfo", false);
		// When true, the account row is left out and the icons skip its slot.
		shiftIcons = getIntent().getBooleanExtra("HideAccount", false);
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getString(R.string.loading));
		setHeader(getString(R.string.options), null);
		setBody(new OptionListView(this, this));
	}

	/** 菜单各行：设置、帐号（HideAccount时没有）、检查更新、清除缓存、恢复设置、帐号管理、退出商城登录。 */
	public static void loadItems(OptionListActivity activity) {
		// The types and labels arrays are paired by index, so they must stay the same length. For
		// example, with shiftIcons true the account row (type 1) is dropped, leaving six rows of
		// types 2, 3, 4, 5, 6 and 7.
		int[] types = { 2, 1, 3, 4, 5, 6, 7 };
		int[] labels = { R.string.settings, R.string.option_account, R.string.option_update, R.string.option_clear_cache,
				R.string.option_reset, R.string.option_manage_account, R.string.option_shop_logout };
		ArrayList<ListItemData> items = new ArrayList<ListItemData>();
		for (int i = 0; i < types.length; i++)
			if (types[i] != 1 || !activity.shiftIcons)
				items.add(new ListItemData(activity, activity.getString(labels[i]), types[i]));
		// optionList must be set before this runs, or this line throws.
		activity.optionList.setAdapter(new OptionListAdapter(activity, activity, items));
	}

	public static ProgressDialog getProgressDialog(OptionListActivity activity) {
		return activity.progressDialog;
	}
}

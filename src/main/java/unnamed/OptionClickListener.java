/*
 * Decides whether the user is signed in from the saved login string. An empty or missing loginstr
 * shows DialogHolder; otherwise UserInfoActivity opens with isExtends set to true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client75043.OptionListActivity;
import cn.zhui.client75043.UserInfoActivity;

/**
 * 选项菜单的"帐号"：已登录时显示帐号信息，否则提示登录或注册。
 */
final class OptionClickListener implements View.OnClickListener {
	final OptionListActivity activity;

	OptionClickListener(OptionListAdapter adapter) {
		activity = adapter.activity;
	}

	public final void onClick(View v) {
		// Mode 0 is Context.MODE_PRIVATE, and a missing key falls back to an empty string.
		if (activity.getSharedPreferences("login", 0).getString("loginstr", "").equals(""))
			new DialogHolder(this).show();
		else
			activity.startActivity(new Intent(activity, UserInfoActivity.class).putExtra("isExtends", true));
	}
}

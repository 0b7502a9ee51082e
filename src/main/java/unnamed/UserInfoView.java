/*
 * Account info screen body. It inflates the userinfos layout, sets the header, and fills the name
 * and password lines from the "login" preferences. When the stored login string is empty, the
 * logout button is relabelled for quick login. In both cases LogoutClickListener receives that
 * string to choose which dialog to show.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client75043.R;
import cn.zhui.client75043.UserInfoActivity;

public final class UserInfoView extends RelativeLayout {

	final UserInfoActivity activity;
	public UserInfoView(UserInfoActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(context, R.layout.userinfos, this);		
		activity.setHeader(getResources().getString(R.string.account_info), null);
		SharedPreferences loginPref = activity.getSharedPreferences("login", Context.MODE_PRIVATE);

		String userName = loginPref.getString("username", "");
		String userPwd = loginPref.getString("password", "");
		TextView nameTextView = (TextView) findViewById(R.id.txt_username);
		nameTextView.setText(activity.getString(R.string.account_nickname) + "：" + userName);
		TextView pwdTextView = (TextView) findViewById(R.id.txt_password);
		// An empty stored password, as RegRequestTask writes after registration, is shown as the
		// unset label.
		if("".equals(userPwd)){
			userPwd = activity.getString(R.string.userinfo_unset);
		}
		pwdTextView.setText(activity.getString(R.string.account_pwd) + "：" + userPwd);

		TextView logoutBtn = (TextView) findViewById(R.id.txt_logout);
		SharedPreferences appPref = activity.getSharedPreferences("login", Context.MODE_PRIVATE);
		String loginStr = appPref.getString("loginstr", "");
		if(loginStr.equals("")) {
			logoutBtn.setText(getResources().getString(R.string.quick_login));
		}
		logoutBtn.setOnClickListener(new LogoutClickListener(this, activity, loginStr));
	}
}

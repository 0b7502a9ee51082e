/*
 * Builds the shop login form in the constructor: phone and code fields, a send-code button, a
 * phone-login button and two tabs at the top. Each click listener receives this view and reaches
 * the fields, the activity, its handler and the input method manager through the static accessors,
 * so the form itself holds no login state. showMessage opens a one-button prompt whose button
 * listener also receives the view.
 */
package cn.zhui.client75043.view;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.R;
import unnamed.EmptyDialogClickListener;
import unnamed.LoginFirstTabClickListener;
import unnamed.PhoneLoginClickListener;
import unnamed.LoginSendCodeClickListener;
import unnamed.LoginSecondTabClickListener;

/**
 * 商城登录：手机号收验证码登录；上方两个标签打开两个页面。
 */
public class WeShopLoginView extends LinearLayout {
	private BaseActivity activity;
	private EditText phoneEdit;
	private EditText codeEdit;
	private TextView sendCodeButton;
	private InputMethodManager inputManager;

	public WeShopLoginView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		inflate(activity, R.layout.weshop_login, this);
		// Fetched once here and handed to listeners through getInputManager.
		inputManager = (InputMethodManager) activity.getSystemService(BaseActivity.INPUT_METHOD_SERVICE);
		phoneEdit = (EditText) findViewById(R.id.login_phone);
		codeEdit = (EditText) findViewById(R.id.login_code);
		sendCodeButton = (TextView) findViewById(R.id.login_send_code);
		sendCodeButton.setOnClickListener(new LoginSendCodeClickListener(this));
		findViewById(R.id.login_by_phone).setOnClickListener(new PhoneLoginClickListener(this));
		findViewById(R.id.login_tab_first).setOnClickListener(new LoginFirstTabClickListener(this));
		findViewById(R.id.login_tab_second).setOnClickListener(new LoginSecondTabClickListener(this));
		// Sets the activity's title to the shop login string, with null as the second argument.
		activity.setHeader(activity.getString(R.string.shop_login), null);
	}

	/**
	 * The dialog is built on the given activity; the view is only passed to the OK button's
	 * listener.
	 */
	public static void showMessage(WeShopLoginView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setIcon(R.drawable.alert_icon).setTitle(R.string.prompt).setMessage(message)
				.setPositiveButton(R.string.ok, new EmptyDialogClickListener(view)).show();
	}

	public static BaseActivity getActivity(WeShopLoginView view) {
		return view.activity;
	}

	public static EditText getPhoneEdit(WeShopLoginView view) {
		return view.phoneEdit;
	}

	public static EditText getCodeEdit(WeShopLoginView view) {
		return view.codeEdit;
	}

	public static TextView getSendCodeButton(WeShopLoginView view) {
		return view.sendCodeButton;
	}

	public static Handler getHandler(WeShopLoginView view) {
		return view.activity.handler;
	}

	public static InputMethodManager getInputManager(WeShopLoginView view) {
		return view.inputManager;
	}
}

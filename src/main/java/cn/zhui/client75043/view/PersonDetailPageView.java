/*
 * Shows a person's page as HTML inside the commodity detail layout. The bottom button is shown
 * only when the page has an action, and tapping it passes the page to the activity.
 */
package cn.zhui.client75043.view;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.R;
import unnamed.ActionItem;
import unnamed.PageInfo;

/**
 * 一个人的页面：网页内容（介绍）；页面有动作时底部是执行它的按钮。
 */
public class PersonDetailPageView extends LinearLayout {

	public PersonDetailPageView(Context context) {
		super(context);
	}

	public void init(final BaseActivity activity, ActionItem action, final PageInfo page) {
		setOrientation(VERTICAL);
		inflate(activity, R.layout.commodity_detail, this);
		activity.setHeader(page.title, null);
		((WebView) findViewById(R.id.commodity_web)).loadDataWithBaseURL(null, page.data.content, "text/html", "utf-8", null);
		View button = findViewById(R.id.commodity_action);
		// The listener is set even when the button is hidden; while it is GONE the button cannot
		// be tapped.
		button.setVisibility(page.action != null ? View.VISIBLE : View.GONE);
		button.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				activity.handleAction(page);
			}
		});
	}
}

/*
 * A bottom-bar button inflated from img_txt_button that shows an ActionItem's title and, when the
 * item has an icon URL, loads a 48x48 icon. Whether an icon exists decides which focus and touch
 * listener pair is attached: items without one hide the image view and get the tint variants.
 * badge is public so callers can set a count on it.
 */
package cn.zhui.client75043.component;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.R;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.ImgTxtButtonFocusListener;
import unnamed.ImgTxtButtonFocusTintListener;
import unnamed.ImgTxtButtonTouchListener;
import unnamed.ImgTxtButtonTouchTintListener;

/**
 * 图标加文字的按钮（底栏）；按下和获得焦点时文字变色，右上角可显示数量。
 */
public class ImgTxtButton extends LinearLayout {
	public TextView badge;

	public ImgTxtButton(BaseActivity activity, ActionItem item) {
		super(activity);
		inflate(activity, R.layout.img_txt_button, this);
		setGravity(Gravity.CENTER);
		setFocusable(true);
		((TextView) findViewWithTag("mText")).setText(item.title);
		badge = (TextView) findViewById(R.id.badge);
		ImageView icon = (ImageView) findViewById(R.id.icon);
		// An empty iconUrl means no icon; iconUrl must not be null here, or equals throws.
		if (!item.iconUrl.equals("")) {
			activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, item.iconUrl, 48, 48), icon,
					activity.defaultImage, 48, 48, null, 0);
			setOnFocusChangeListener(new ImgTxtButtonFocusListener(this));
			setOnTouchListener(new ImgTxtButtonTouchListener(this));
		} else {
			icon.setVisibility(View.GONE);
			setOnFocusChangeListener(new ImgTxtButtonFocusTintListener(this));
			setOnTouchListener(new ImgTxtButtonTouchTintListener(this));
		}
	}
}

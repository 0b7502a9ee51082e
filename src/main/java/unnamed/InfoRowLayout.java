/*
 * Inflates the info_row layout into itself and exposes its content view and title text view as
 * public fields for the caller to fill. The activity argument is not used.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.R;

public final class InfoRowLayout extends LinearLayout {
	public InfoRowLayout(BaseActivity baseActivity, Context context) {
		super(context);
		inflate(context, R.layout.info_row, this);
		contentView = findViewById(R.id.content);
		textView = (TextView) findViewById(R.id.content_title);
	}

	public View contentView;

	public TextView textView;
}

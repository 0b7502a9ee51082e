/*
 * Holds the cached icon and label views of one share row; ShareItemAdapter keeps it as the row's
 * tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client75043.ShareActivity;

public final class ShareItemHolder {
	ImageView icon;
	TextView label;

	ShareItemHolder(ShareActivity activity) {
	}
}

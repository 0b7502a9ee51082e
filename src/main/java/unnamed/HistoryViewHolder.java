/*
 * Holds the four views of a message row and is cached in the row's tag by HistoryMessageAdapter;
 * the constructor argument is not kept.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client75043.view.WeShopMessageHistroyListView;

public final class HistoryViewHolder
{
	TextView titleView;
	ImageView avatar;
	TextView contentView;
	ImageView thumbnail;

	HistoryViewHolder(WeShopMessageHistroyListView view)
	{
	}
}

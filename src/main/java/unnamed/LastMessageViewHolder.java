/*
 * Holds the five views of a conversation row and is cached in the row's tag by LastMessageAdapter;
 * the constructor argument is not kept.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client75043.view.WeShopMessageLastListView;

public final class LastMessageViewHolder
{
	ImageView avatar;
	TextView unreadBadge;
	TextView titleView;
	TextView summaryView;
	TextView timeView;

	LastMessageViewHolder(WeShopMessageLastListView view)
	{
	}
}

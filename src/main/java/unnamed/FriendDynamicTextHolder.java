/*
 * Holds one text-style friend-dynamics row's views, including a status text. No field is set here,
 * so all start null until filled elsewhere.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client75043.component.RoundImageView;
import cn.zhui.client75043.view.WeShopFriendDynamicView;

public final class FriendDynamicTextHolder
{
  ImageView badgeView;
  RoundImageView avatarView;
  LinearLayout commentLayout;
  TextView contentView;
  LinearLayout photoLayout;
  TextView nameView;
  TextView praiseView;
  TextView statusView;
  TextView timeView;

  FriendDynamicTextHolder(WeShopFriendDynamicView view)
  {
  }
}

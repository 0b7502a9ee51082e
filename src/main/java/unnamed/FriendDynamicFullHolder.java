/*
 * Holds references to the child views of one friend-dynamics row so they need no repeated lookup.
 * Nothing here assigns the fields, so each stays null until other package code fills it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client75043.component.RoundImageView;
import cn.zhui.client75043.view.WeShopFriendDynamicView;

public final class FriendDynamicFullHolder
{
  ImageView avatarBadgeView;
  RoundImageView avatarView;
  LinearLayout commentLayout;
  TextView contentView;
  ImageView extraView;
  TextView likeCountView;
  TextView nameView;
  ImageView photoView;
  TextView praiseView;
  TextView replyCountView;
  TextView shareCountView;
  ImageView thumbView;
  TextView timeView;
  ImageView videoIconView;

  /**
   * The view argument is not stored.
   */
  FriendDynamicFullHolder(WeShopFriendDynamicView view)
  {
  }
}

/*
 * Row holder for friend-dynamics entries that pairs an avatar, text views and comment and photo
 * layouts with a LayoutImageView. The empty constructor leaves every field null for package code
 * to set.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client75043.component.LayoutImageView;
import cn.zhui.client75043.component.RoundImageView;
import cn.zhui.client75043.view.WeShopFriendDynamicView;

public final class FriendDynamicLayoutHolder
{
  ImageView badgeView;
  RoundImageView avatarView;
  LayoutImageView imageGridView;
  LinearLayout commentLayout;
  TextView contentView;
  TextView nameView;
  LinearLayout photoLayout;
  TextView praiseView;
  TextView timeView;

  FriendDynamicLayoutHolder(WeShopFriendDynamicView view)
  {
  }
}

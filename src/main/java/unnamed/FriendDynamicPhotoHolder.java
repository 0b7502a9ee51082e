/*
 * View references for one photo-style friend-dynamics row, kept together so a recycled row can be
 * refilled directly. Every field starts null, since the constructor ignores its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client75043.component.RoundImageView;
import cn.zhui.client75043.view.WeShopFriendDynamicView;

public final class FriendDynamicPhotoHolder
{
  RoundImageView avatarView;
  LinearLayout commentLayout;
  TextView contentView;
  ImageView extraView;
  TextView nameView;
  ImageView photoView;
  LinearLayout photoLayout;
  TextView praiseView;
  ImageView thumbView;
  TextView timeView;

  FriendDynamicPhotoHolder(WeShopFriendDynamicView view)
  {
  }
}

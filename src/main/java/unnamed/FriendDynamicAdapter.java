/*
 * Adapts a list of friend dynamics to rows of one shared layout. getItemViewType maps each item's
 * type to one of four slots, and getView picks the matching holder kept in the row's tag. Because
 * the list view recycles rows only within one view type, a reused row's tag always holds the
 * holder that slot needs. bind fills the parts every row has, and image loads one square picture.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.R;
import cn.zhui.client75043.component.LayoutImageView;
import cn.zhui.client75043.component.RoundImageView;
import cn.zhui.client75043.view.WeShopFriendDynamicView;

/**
 * 好友动态的四种行：1 文字、2 多图、3 分享（缩略图）、4 单图；每种用自己的holder。
 */
public class FriendDynamicAdapter extends BaseAdapter {
	private WeShopFriendDynamicView view;
	private BaseActivity activity;
	/**
	 * Public so the owning view can fill or replace it; call notifyDataSetChanged afterward.
	 */
	public List<DynamicItem> list = new ArrayList<DynamicItem>();

	public FriendDynamicAdapter(WeShopFriendDynamicView view, BaseActivity activity) {
		this.view = view;
		this.activity = activity;
	}

	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		// Positions serve as ids.
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// Must match the number of slots getItemViewType can return, 0 to 3.
		return 4;
	}

	@Override
	public int getItemViewType(int position) {
		int type = list.get(position).type;
		// Types 1 to 4 become slots 0 to 3, and anything else falls back to slot 0, the text row;
		// for example type 3 gives slot 2 and type 9 gives slot 0.
		return type >= 1 && type <= 4 ? type - 1 : 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		DynamicItem item = list.get(position);
		// All four kinds inflate the same layout and differ only in which child views they use.
		View row = convertView != null ? convertView : activity.getLayoutInflater().inflate(R.layout.friend_dynamic_item, parent, false);
		switch (getItemViewType(position)) {
		// Slot 1, type 2: several images shown in a grid.
		case 1: {
			FriendDynamicLayoutHolder holder = (FriendDynamicLayoutHolder) row.getTag();
			if (holder == null) {
				row.setTag(holder = new FriendDynamicLayoutHolder(view));
				holder.avatarView = (RoundImageView) row.findViewById(R.id.dynamic_avatar);
				holder.nameView = (TextView) row.findViewById(R.id.dynamic_name);
				holder.contentView = (TextView) row.findViewById(R.id.dynamic_content);
				holder.timeView = (TextView) row.findViewById(R.id.dynamic_time);
				holder.imageGridView = (LayoutImageView) row.findViewById(R.id.dynamic_grid);
			}
			bind(item, holder.avatarView, holder.nameView, holder.contentView, holder.timeView);
			// Set visible again each time, because the grid's visibility is not changed elsewhere
			// here.
			holder.imageGridView.setVisibility(View.VISIBLE);
			holder.imageGridView.setImageResource(activity, item.content.images);
			break;
		}
		// Slot 2, type 3: a share row with a 64 dp thumbnail.
		case 2: {
			FriendDynamicFullHolder holder = (FriendDynamicFullHolder) row.getTag();
			if (holder == null) {
				row.setTag(holder = new FriendDynamicFullHolder(view));
				holder.avatarView = (RoundImageView) row.findViewById(R.id.dynamic_avatar);
				holder.nameView = (TextView) row.findViewById(R.id.dynamic_name);
				holder.contentView = (TextView) row.findViewById(R.id.dynamic_content);
				holder.timeView = (TextView) row.findViewById(R.id.dynamic_time);
				holder.thumbView = (ImageView) row.findViewById(R.id.dynamic_thumb);
			}
			bind(item, holder.avatarView, holder.nameView, holder.contentView, holder.timeView);
			image(item.content.image, holder.thumbView, 64);
			break;
		}
		// Slot 3, type 4: one large 150 dp photo.
		case 3: {
			FriendDynamicPhotoHolder holder = (FriendDynamicPhotoHolder) row.getTag();
			if (holder == null) {
				row.setTag(holder = new FriendDynamicPhotoHolder(view));
				holder.avatarView = (RoundImageView) row.findViewById(R.id.dynamic_avatar);
				holder.nameView = (TextView) row.findViewById(R.id.dynamic_name);
				holder.contentView = (TextView) row.findViewById(R.id.dynamic_content);
				holder.timeView = (TextView) row.findViewById(R.id.dynamic_time);
				holder.photoView = (ImageView) row.findViewById(R.id.dynamic_photo);
			}
			bind(item, holder.avatarView, holder.nameView, holder.contentView, holder.timeView);
			image(item.content.image, holder.photoView, 150);
			break;
		}
		// Slot 0: type 1 and any unknown type show only the shared text parts.
		default: {
			FriendDynamicTextHolder holder = (FriendDynamicTextHolder) row.getTag();
			if (holder == null) {
				row.setTag(holder = new FriendDynamicTextHolder(view));
				holder.avatarView = (RoundImageView) row.findViewById(R.id.dynamic_avatar);
				holder.nameView = (TextView) row.findViewById(R.id.dynamic_name);
				holder.contentView = (TextView) row.findViewById(R.id.dynamic_content);
				holder.timeView = (TextView) row.findViewById(R.id.dynamic_time);
			}
			bind(item, holder.avatarView, holder.nameView, holder.contentView, holder.timeView);
		}
		}
		return row;
	}

	/** 每种行都有的头像、名字、文字和时间。 */
	private void bind(DynamicItem item, RoundImageView avatar, TextView name, TextView content, TextView time) {
		// The avatar is requested and shown at 40 dp square, converted to pixels for this screen.
		int size = DensityUtil.dipToPx(activity, 40f);
		activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, item.user.avatarUrl, size, size), avatar,
				activity.defaultImage, size, size, null, 0);
		name.setText(item.user.name);
		content.setText(item.content.text);
		time.setText(item.content.time);
	}

	/** dp见方的一张图；没有图时不显示。 */
	private void image(String url, ImageView image, int dp) {
		// A null URL hides the image; an empty string does not, and is still loaded.
		image.setVisibility(url == null ? View.GONE : View.VISIBLE);
		// The same pixel size is used for the requested URL and the load, so the picture comes
		// back at display size.
		int size = DensityUtil.dipToPx(activity, dp);
		if (url != null)
			activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, url, size, size), image, activity.defaultImage,
					size, size, null, 0);
	}
}

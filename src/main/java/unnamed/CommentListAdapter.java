/*
 * Binds CommentItem entries to item_comment rows for the detail page's comment list, keeping each
 * row's child views in a CommentViewHolder stored as the view's tag. Every bind sets what the
 * avatar, text, tag icon, nickname, date, pictures and delete button show, and whether each is
 * visible, from the item. It then attaches new delete, reply and avatar listeners.
 * DeleteAnimListener later removes entries from the same list.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client75043.R;
import cn.zhui.client75043.component.LayoutImageView;
import cn.zhui.client75043.view.WeShopDetailPageView;

import java.util.ArrayList;

/**
 * 商品详情页面，显示评论listview的适配器
 */
public final class CommentListAdapter extends BaseAdapter {
	final WeShopDetailPageView page;
	/**
	 * Raw list of CommentItem; getView casts each entry, so any other element type fails there.
	 */
	ArrayList items;
	private LayoutInflater inflater;
	/**
	 * Pixel size from DensityUtil.dipToPx for 40, used as both width and height of the requested
	 * avatar image and of its load.
	 */
	private int avatarSize;

	public CommentListAdapter(WeShopDetailPageView from, ArrayList items) {
		this.page = from;
		this.inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(page));
		this.items = items;
		this.avatarSize = DensityUtil.dipToPx(WeShopDetailPageView.getActivity(from), 40);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Ids are just positions, so they shift when an entry is removed.
		return position;
	}

	/**
	 * @see android.widget.ListAdapter#getView(int, android.view.View,
	 *      android.view.ViewGroup)
	 */
	@Override
	public final View getView(final int position, View convertView,
			ViewGroup parent) {
		final CommentItem item = (CommentItem) items.get(position);
		CommentViewHolder holder = null;

		// A null entry skips binding and returns convertView as it was passed.
		if (item != null) {
			// Only a fresh inflate looks up the child views; a recycled view takes its holder from
			// the tag and may still show an earlier comment, so every field below must be set or
			// reset on each call.
			if (convertView == null) {
				convertView = inflater
						.inflate(R.layout.item_comment, null);
				holder = new CommentViewHolder(this);
				holder.avatar = (ImageView) convertView
						.findViewById(R.id.comment_avatar);
				holder.content = (TextView) convertView
						.findViewById(R.id.comment_content);
				holder.tag = (ImageView) convertView
						.findViewById(R.id.comment_tag);
				holder.nickname = (TextView) convertView
						.findViewById(R.id.comment_nickname);
				holder.date = (TextView) convertView
						.findViewById(R.id.comment_date);
				holder.reply = (ImageView) convertView
						.findViewById(R.id.comment_reply);
				holder.pictures = (LayoutImageView) convertView
						.findViewById(R.id.comment_hpImg);
				holder.delete = (TextView) convertView
						.findViewById(R.id.comment_del);
				convertView.setTag(holder);
			} else {
				holder = (CommentViewHolder) convertView.getTag();
			}
			
			if(item.images==null||item.images.size()<=0){
				holder.pictures.setVisibility(View.GONE);
			}else{
				holder.pictures.setVisibility(View.VISIBLE);
				holder.pictures.setImageResource(WeShopDetailPageView.getActivity(page),item.images);
			}

			// An empty avatar URL hides the avatar; otherwise the image loader fetches a sized URL
			// from ApiClient.getImageUrl, with the activity's defaultImage.
			if (!item.avatarUrl.equals("")) {
				holder.avatar.setVisibility(View.VISIBLE);
				WeShopDetailPageView.getActivity(page).imageLoader.loadImage(WeShopDetailPageView
						.getActivity(page), ApiClient.getImageUrl(
						WeShopDetailPageView.getActivity(page), item.avatarUrl,
						avatarSize, avatarSize), holder.avatar,
						WeShopDetailPageView.getActivity(page).defaultImage, avatarSize, avatarSize,
						null, 0);
			} else {
				holder.avatar.setVisibility(View.GONE);
			}

			if (!item.content.equals("")) {
				holder.content.setVisibility(View.VISIBLE);
				holder.content.setText(item.content);
			} else {
				holder.content.setVisibility(View.GONE);
			}

			// Type 0 hides the tag, type 1 shows shop_tag, and any other value shows the
			// shipdanpingsearch drawable.
			if (item.type != 0) {
				holder.tag.setVisibility(View.VISIBLE);

				if (item.type == 1) {
					holder.tag.setImageResource(R.drawable.shop_tag);
				} else {
					holder.tag.setImageResource(R.drawable.shipdanpingsearch);
				}
			} else {
				holder.tag.setVisibility(View.GONE);
			}

			if (!item.nickname.equals("")) {
				holder.nickname.setVisibility(View.VISIBLE);
				holder.nickname.setText(item.nickname);
			} else {
				holder.nickname.setVisibility(View.GONE);
			}

			if (!item.date.equals("")) {
				holder.date.setVisibility(View.VISIBLE);
				holder.date.setText(item.date);
			} else {
				holder.date.setVisibility(View.GONE);
			}

			if (item.deletable) {
				holder.delete.setVisibility(View.VISIBLE);
			} else {
				holder.delete.setVisibility(View.GONE);
			}

			// Listeners are recreated on every bind so a recycled row never keeps the previous
			// comment's item or position.
			holder.delete.setOnClickListener(new DeleteClickListener(this,item,position));

			holder.reply.setOnClickListener(new ReplyClickListener(this,item,position));

			holder.avatar.setOnClickListener(new ItemUserClickListener(this,item));

		}
		return convertView;
	}
}

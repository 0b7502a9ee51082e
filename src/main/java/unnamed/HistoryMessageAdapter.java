/*
 * List adapter for a chat history. It renders each ChatMessage with a non-zero id as a self or
 * other bubble with avatar, text, time and an optional attachment thumbnail. An id of 0 marks the
 * load-earlier row. The items list is shared with the history view, and HistoryRefreshRunnable
 * replaces and refreshes it. Separate view types keep self and other layouts from being recycled
 * into each other.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client75043.R;
import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.view.WeShopMessageHistroyListView;

import java.util.ArrayList;

public final class HistoryMessageAdapter extends BaseAdapter
{
	final WeShopMessageHistroyListView owner;
	/**
	 * The view type values 0 and 1 must stay below getViewTypeCount, which returns 2.
	 */
	private int selfViewType = 0;
	private int otherViewType = 1;
	BaseActivity activity;
	/**
	 * Package-visible so that HistoryRefreshRunnable can swap in the view's message list before
	 * notifying.
	 */
	ArrayList items;
	private LayoutInflater inflater;
	private int avatarSize;

	public HistoryMessageAdapter(WeShopMessageHistroyListView owner, BaseActivity activity, ArrayList items)
	{
		this.owner = owner;
		this.activity = activity;
		this.items = items;
		inflater = LayoutInflater.from(activity);
		// The avatar size in pixels comes from 48 dp and is used both for the image URL and for
		// the loader's target size.
		avatarSize = DensityUtil.dipToPx(activity, 48.0F);
	}

	public final int getCount()
	{
		return this.items.size();
	}

	public final Object getItem(int position)
	{
		return this.items.get(position);
	}

	public final long getItemId(int position)
	{
		return position;
	}

	public final int getItemViewType(int position)
	{
		// The load-more row also gets a type from its isSelf value, but its view is freshly
		// inflated with no tag, so it is never reused as a message row.
		return ((ChatMessage)this.items.get(position)).isSelf ? this.selfViewType : this.otherViewType;
	}

	public final int getViewTypeCount()
	{
		return 2;
	}

	public final View getView(final int position, View convertView, ViewGroup parent)
	{
		ChatMessage message = (ChatMessage)this.items.get(position);
		if (message.id != 0L)
		{
			HistoryViewHolder holder;
			// A recycled view is reused only when it carries a holder; an untagged view means the
			// row layout must be inflated and looked up.
			if ((convertView != null) && (convertView.getTag() != null))
			{
				holder = (HistoryViewHolder)convertView.getTag();
			}
			else
			{
				holder = new HistoryViewHolder(owner);
				View view;
				if (message.isSelf)
					view = View.inflate(this.activity, R.layout.message_item_self, null);
				else
					view = View.inflate(this.activity, R.layout.message_item_other, null);
				holder.titleView = ((TextView)view.findViewById(R.id.message_time));
				holder.avatar = ((ImageView)view.findViewById(R.id.message_avatar));
				view.findViewById(R.id.message_bubble);
				holder.contentView = ((TextView)view.findViewById(R.id.message_text));
				view.findViewById(R.id.message_extra);
				holder.thumbnail = ((ImageView)view.findViewById(R.id.message_attachment));
				view.setTag(holder);
				convertView = view;
			}
			// The avatar and its click listener are set on every bind, because recycled rows may
			// hold another message's.
			this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, message.avatarUrl, this.avatarSize, this.avatarSize), holder.avatar, this.activity.defaultImage, this.avatarSize, this.avatarSize, null, 0);
			holder.avatar.setOnClickListener(new HistoryAvatarClickListener(this, message));
			// Null or empty content hides the text view. Otherwise the text width is capped at
			// half the screen, e.g. 540 px on a 1080 px screen.
			if ((message.content != null) && (!message.content.equals("")))
			{
				holder.contentView.setVisibility(View.VISIBLE);
				holder.contentView.setMaxWidth(this.activity.screenWidth / 2);
				holder.contentView.setText(message.content);
			}
			else
			{
				holder.contentView.setVisibility(View.GONE);
			}
			// HistoryRefreshRunnable blanks the time of messages close to the previous one, and a
			// blank time hides the time row.
			if (message.time.equals(""))
			{
				holder.titleView.setVisibility(View.GONE);
			}
			else
			{
				holder.titleView.setVisibility(View.VISIBLE);
				holder.titleView.setText(message.time);
			}
			// An attachmentId of 0 means no attachment, so there is no thumbnail to tap.
			if (message.attachmentId == 0L)
			{
				holder.thumbnail.setVisibility(View.GONE);
			}
			else
			{
				holder.thumbnail.setVisibility(View.VISIBLE);
				holder.thumbnail.setOnClickListener(new HistoryImageClickListener(this, message));
			}
		}
		else
		{
			// an item with id 0 is the "load earlier messages" row
			convertView = this.inflater.inflate(R.layout.list_more_item, null);
			convertView.findViewById(R.id.more_progress).setVisibility(View.VISIBLE);
			// Hides the parts of the shared list_more_item layout that this row does not use.
			convertView.findViewById(R.id.pay_logo).setVisibility(View.GONE);
			convertView.findViewById(R.id.row_extra_1).setVisibility(View.GONE);
			convertView.findViewById(R.id.row_extra_2).setVisibility(View.GONE);
			convertView.findViewById(R.id.row_extra_3).setVisibility(View.GONE);
			convertView.findViewById(R.id.row_extra_4).setVisibility(View.GONE);
			convertView.findViewById(R.id.gallery_item_name).setVisibility(View.GONE);
			// While loading, the row is shown without its click listener.
			if (!WeShopMessageHistroyListView.isLoading(owner))
				convertView.setOnClickListener(new HistoryLoadMoreClickListener(this));
		}
		return convertView;
	}
}

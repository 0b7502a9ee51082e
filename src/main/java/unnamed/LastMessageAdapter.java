/*
 * Fills the rows of the conversation list. Each ConversationItem with a non-zero id gets a
 * recycled row with name, unread badge, last message, reformatted time and avatar, and a tap goes
 * to LastMessageItemClickListener. It is built on BaseListAdapter and overrides getItemView. The
 * items list is the view's conversation list, which LastMessageRefreshRunnable appends to before
 * notifying.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client75043.R;
import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.view.WeShopMessageLastListView;

import java.text.ParseException;
import java.util.List;

public final class LastMessageAdapter extends BaseListAdapter
{
	private WeShopMessageLastListView owner;
	BaseActivity activity;
	private LayoutInflater inflater;
	/**
	 * The same list given to the superclass; the counts and lookups below read this reference.
	 */
	private List items;

	public LastMessageAdapter(WeShopMessageLastListView owner, BaseActivity activity, AdapterConfig config, List items)
	{
		super(activity, config, items);
		this.owner = owner;
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
		this.items = items;
	}

	public final int getCount()
	{
		return items.size();
	}

	public final Object getItem(int position)
	{
		return items.get(position);
	}

	public final long getItemId(int position)
	{
		return position;
	}

	@Override
	public final View getItemView(int position, View convertView, ViewGroup parent)
	{
		ConversationItem conversation = (ConversationItem)items.get(position);
		// An item with id 0 is not bound, and the incoming convertView is returned as is.
		if (conversation.id != 0L)
		{
			final LastMessageViewHolder holder;
			// Only a view tagged with a holder is reused; otherwise the row layout is inflated and
			// its views cached in a new holder.
			if ((convertView == null) || (convertView.getTag() == null))
			{
				convertView = this.inflater.inflate(R.layout.conversation_item, null);
				holder = new LastMessageViewHolder(owner);
				holder.avatar = ((ImageView)convertView.findViewById(R.id.conversation_avatar));
				holder.titleView = ((TextView)convertView.findViewById(R.id.conversation_name));
				holder.unreadBadge = ((TextView)convertView.findViewById(R.id.conversation_unread));
				holder.summaryView = ((TextView)convertView.findViewById(R.id.conversation_last));
				holder.timeView = ((TextView)convertView.findViewById(R.id.conversation_time));
				convertView.setTag(holder);
			}
			else
			{
				holder = (LastMessageViewHolder)convertView.getTag();
			}
			holder.titleView.setText(conversation.name);
			// A count of 0 makes the badge INVISIBLE so it keeps its space. Above 99 it reads
			// "99+", so 150 shows "99+" and 7 shows "7".
			if (conversation.unreadCount == 0)
			{
				holder.unreadBadge.setVisibility(View.INVISIBLE);
			}
			else
			{
				holder.unreadBadge.setVisibility(View.VISIBLE);
				if (conversation.unreadCount > 99)
					holder.unreadBadge.setText("99+");
				else holder.unreadBadge.setText(conversation.unreadCount + "");
			}
			holder.summaryView.setText(conversation.lastMessage);

			try
			{
				// The time is reformatted from the input format to the output format. A null,
				// empty or unparsable time shows no time.
				if ((conversation.time != null) && (!conversation.time.equals("")))
					holder.timeView.setText(WeShopMessageLastListView.getOutputDateFormat(owner).format(WeShopMessageLastListView.getInputDateFormat(owner).parse(conversation.time)));
				else
					holder.timeView.setText("");
			}
			catch (ParseException e)
			{
				e.printStackTrace();
				holder.timeView.setText("");
			}
			// The avatar is requested with sizes 0 and 0 and no default image, unlike history
			// rows.
			activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, conversation.avatarUrl, 0, 0), holder.avatar, 0, 0, null, 0);
			// A new listener is set on every bind, so a recycled row opens the conversation it now
			// shows.
			convertView.setOnClickListener(new LastMessageItemClickListener(this, conversation));
		}
		return convertView;
	}
}

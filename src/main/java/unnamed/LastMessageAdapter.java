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

/**
 * Lists conversations with name, unread badge, last message, time and avatar.
 */
public final class LastMessageAdapter extends BaseListAdapter
{
	private WeShopMessageLastListView owner;
	BaseActivity activity;
	private LayoutInflater inflater;
	private List items;

	public LastMessageAdapter(WeShopMessageLastListView paramWeShopMessageLastListView, BaseActivity paramBaseActivity, AdapterConfig paramAdapterConfig, List paramList)
	{
		super(paramBaseActivity, paramAdapterConfig, paramList);
		owner = paramWeShopMessageLastListView;
		activity = paramBaseActivity;
		this.inflater = LayoutInflater.from(paramBaseActivity);
		items = paramList;
	}

	public final int getCount()
	{
		return items.size();
	}

	public final Object getItem(int paramInt)
	{
		return items.get(paramInt);
	}

	public final long getItemId(int paramInt)
	{
		return paramInt;
	}

	@Override
	public final View getItemView(int paramInt, View paramView, ViewGroup paramViewGroup)
	{
		ConversationItem localConversation = (ConversationItem)items.get(paramInt);
		// Id-0 items return the passed view unchanged, which may be null.
		if (localConversation.id != 0L)
		{
			final LastMessageViewHolder localLastMessageViewHolder;
			// A missing view, or one without a holder tag, is inflated anew.
			if ((paramView == null) || (paramView.getTag() == null))
			{
				paramView = this.inflater.inflate(R.layout.conversation_item, null);
				localLastMessageViewHolder = new LastMessageViewHolder(owner);
				localLastMessageViewHolder.avatar = ((ImageView)paramView.findViewById(R.id.conversation_avatar));
				localLastMessageViewHolder.titleView = ((TextView)paramView.findViewById(R.id.conversation_name));
				localLastMessageViewHolder.unreadBadge = ((TextView)paramView.findViewById(R.id.conversation_unread));
				localLastMessageViewHolder.summaryView = ((TextView)paramView.findViewById(R.id.conversation_last));
				localLastMessageViewHolder.timeView = ((TextView)paramView.findViewById(R.id.conversation_time));
				paramView.setTag(localLastMessageViewHolder);
			}
			else
			{
				localLastMessageViewHolder = (LastMessageViewHolder)paramView.getTag();
			}
			localLastMessageViewHolder.titleView.setText(localConversation.name);
			// Zero unread hides the badge but keeps its space. Counts above 99 read "99+", so 150
			// shows "99+".
			if (localConversation.unreadCount == 0)
			{
				localLastMessageViewHolder.unreadBadge.setVisibility(View.INVISIBLE);
			}
			else
			{
				localLastMessageViewHolder.unreadBadge.setVisibility(View.VISIBLE);
				if (localConversation.unreadCount > 99)
					localLastMessageViewHolder.unreadBadge.setText("99+");
				else localLastMessageViewHolder.unreadBadge.setText(localConversation.unreadCount + "");
			}
			localLastMessageViewHolder.summaryView.setText(localConversation.lastMessage);

			try
			{
				// The time is reformatted from the input format to the output format. A null,
				// empty or unparsable time shows no time.
				if ((localConversation.time != null) && (!localConversation.time.equals("")))
					localLastMessageViewHolder.timeView.setText(WeShopMessageLastListView.getOutputDateFormat(owner).format(WeShopMessageLastListView.getInputDateFormat(owner).parse(localConversation.time)));
				else
					localLastMessageViewHolder.timeView.setText("");
			}
			catch (ParseException localParseException)
			{
				localParseException.printStackTrace();
				localLastMessageViewHolder.timeView.setText("");
			}
			activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, localConversation.avatarUrl, 0, 0), localLastMessageViewHolder.avatar, 0, 0, null, 0);
			// The click listener is replaced on every bind so it points at the current
			// conversation.
			paramView.setOnClickListener(new LastMessageItemClickListener(this, localConversation));
		}
		return paramView;
	}
}

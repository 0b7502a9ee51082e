/*
 * Fills the pop-up menu of a BaseMenuBar with one row per action item. Menu types 100, 101, 102
 * and 105 get a fixed icon, label and listener for home, account, refresh and skin. Every other
 * item gets a built-in icon chosen from its action id and title keywords, falls back to a remote
 * icon, and gets a MenuActionClickListener bound to the item. The activity and param fields are
 * package-visible for the click listeners this adapter creates.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client75043.R;
import cn.zhui.client75043.view.BaseMenuBar;

import java.util.ArrayList;

public final class MenuAdapter extends BaseAdapter
{
	final BaseMenuBar menuBar;
	Activity activity;
	private ArrayList items;
	private LayoutInflater inflater;
	String param;

	public MenuAdapter(BaseMenuBar bar, Activity activity, ArrayList items, String param)
	{
		super();
		menuBar = bar;
		this.activity = activity;
		this.items = items;
		this.param = param;
		inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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

	public final View getView(int position, View convertView, ViewGroup parent)
	{
		ActionItem actionitem = (ActionItem)items.get(position);
		if (actionitem != null)
		{
			MenuItemHolder aholder;
			// The instanceof test means a row whose tag holds some other object is inflated afresh
			// instead of failing the cast.
			if (convertView != null && convertView.getTag() != null && (convertView.getTag() instanceof MenuItemHolder))
			{
				aholder = (MenuItemHolder)convertView.getTag();
			}
			else
			{
				MenuItemHolder holder = new MenuItemHolder(this);
				convertView = inflater.inflate(R.layout.menu_item, null);
				holder.icon = (ImageView)convertView.findViewById(R.id.menu_item_icon);
				holder.label = (TextView)convertView.findViewById(R.id.menu_item_text);
				convertView.setTag(holder);
				aholder = holder;
			}
			// Zero means no built-in icon has been picked.
			int iconRes = 0;
			switch (actionitem.menuType)
			{
			// These fixed entries ignore the item's own title and icon and use bundled resources
			// instead.
			case 100:
			aholder.icon.setBackgroundResource(R.drawable.menu_icon_home);
			aholder.label.setText(menuBar.getResources().getString(R.string.menu_home));
			convertView.setOnClickListener(new MenuHomeClickListener(this));
			break;

			case 101:
			{
				aholder.icon.setBackgroundResource(R.drawable.menu_icon_account);
				aholder.label.setText(menuBar.getResources().getString(R.string.menu_account));
				convertView.setOnClickListener(new MenuAccountClickListener(this));
				break;
			}

			case 102:
			aholder.icon.setBackgroundResource(R.drawable.menu_icon_refresh);
			aholder.label.setText(menuBar.getResources().getString(R.string.menu_refresh));
			convertView.setOnClickListener(new MenuRefreshClickListener(this));
			break;

			case 105:
			aholder.icon.setBackgroundResource(R.drawable.menu_icon_skin);
			aholder.label.setText(menuBar.getResources().getString(R.string.menu_skin));
			convertView.setOnClickListener(new MenuSkinClickListener(this));
			break;

			default:
				// pick a built-in icon from the action id and the title text
				try
			{
				Context context = activity;
				int zid = actionitem.zid;
				int actionId = actionitem.actionId;
				String title = actionitem.title;
				// Tests run in order and the first match wins. So action id 401 gets the search
				// icon whatever its title, and an action id 500 whose title holds both the photo
				// and video keywords gets the photo icon.
				if (actionId == 401)
				{
					iconRes = R.drawable.menu_icon_search;
				}
				else if (zid == 5 && actionId == 1 && title.indexOf(context.getString(R.string.menu_keyword_news)) != -1)
				{
					iconRes = R.drawable.menu_icon_news;
				}
				else if (actionId == 500 && title.indexOf(context.getString(R.string.menu_keyword_photo)) != -1)
				{
					iconRes = R.drawable.menu_icon_photo;
				}
				else if (actionId == 500 && title.indexOf(context.getString(R.string.menu_keyword_video)) != -1)
				{
					iconRes = R.drawable.menu_icon_video;
				}
				else if (actionId == 800)
				{
					iconRes = R.drawable.menu_icon_favorite;
				}
				else if (actionId == 500 && title.indexOf(context.getString(R.string.menu_keyword_map)) != -1)
				{
					iconRes = R.drawable.menu_icon_map;
				}
				else if (actionId == 500 && title.indexOf(context.getString(R.string.menu_keyword_music)) != -1)
				{
					iconRes = R.drawable.menu_icon_music;
				}
				else if (actionId == 500 && title.indexOf(context.getString(R.string.menu_keyword_forum)) != -1)
				{
					iconRes = R.drawable.menu_icon_forum;
				}
				else if (title.indexOf(context.getString(R.string.menu_keyword_contact)) != -1 || title.indexOf(context.getString(R.string.menu_keyword_phone)) != -1)
				{
					iconRes = R.drawable.menu_icon_contact;
				}
				else if (title.indexOf(context.getString(R.string.menu_keyword_about)) != -1)
				{
					iconRes = R.drawable.menu_icon_about;
				}
				else if (title.indexOf(context.getString(R.string.menu_keyword_help)) != -1)
				{
					iconRes = R.drawable.menu_icon_help;
				}
				else if (title.indexOf(context.getString(R.string.menu_keyword_share)) != -1)
				{
					iconRes = R.drawable.menu_icon_share;
				}
				else if (actionId == 500)
				{
					iconRes = R.drawable.menu_icon_default;
				}
				else
				{
					iconRes = 0;
				}
			}
			catch (Exception exception) { }
			if (iconRes != 0)
			{
			aholder.icon.setBackgroundResource(iconRes);
			}
			else if (!actionitem.iconUrl.equals(""))
			{
			// The change is written back to the item, so later binds see the new address. A path
			// holding 32x32 is requested as 64x64 and passed to the loader with 128 by 128.
			actionitem.iconUrl = actionitem.iconUrl.replace("32x32", "64x64");
			BaseMenuBar.getImageLoader(menuBar).loadImage(activity, actionitem.iconUrl, aholder.icon, null, 128, 128, null, 0);
			}
			if (!actionitem.title.equals(""))
			{
			aholder.label.setText(actionitem.title);
			}
			// Set on every bind so a recycled row always acts on the item now at this position.
			convertView.setOnClickListener(new MenuActionClickListener(this, actionitem));
			break;
			}
		}
		// A null item returns the recycled view as is, which may be null.
		return convertView;
	}
}

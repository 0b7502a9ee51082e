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

/**
 * Lists menu ActionItems. Fixed menu types get a built-in icon, label and handler; other items get
 * a matched built-in icon, or else one loaded from iconUrl.
 */
public final class MenuAdapter extends BaseAdapter
{
	final BaseMenuBar menuBar;
	Activity activity;
	private ArrayList items;
	private LayoutInflater inflater;
	String param;

	public MenuAdapter(BaseMenuBar bar, Activity activity, ArrayList arraylist, String s)
	{
		super();
		menuBar = bar;
		this.activity = activity;
		items = arraylist;
		param = s;
		inflater = (LayoutInflater)activity.getSystemService("layout_inflater");
	}

	public final int getCount()
	{
		return items.size();
	}

	public final Object getItem(int i)
	{
		return items.get(i);
	}

	public final long getItemId(int i)
	{
		return i;
	}

	public final View getView(int i, View inputview, ViewGroup viewgroup)
	{
		ActionItem actionitem = (ActionItem)items.get(i);
		// A null item returns convertView unchanged, which may itself be null.
		if (actionitem != null)
		{
			MenuItemHolder aholder;
			// convertView is reused only when its tag is a MenuItemHolder; otherwise a fresh row
			// is inflated.
			if (inputview != null && inputview.getTag() != null && (inputview.getTag() instanceof MenuItemHolder))
			{
				aholder = (MenuItemHolder)inputview.getTag();
			}
			else
			{
				MenuItemHolder holder = new MenuItemHolder(this);
				inputview = inflater.inflate(2130903106, null);
				holder.icon = (ImageView)inputview.findViewById(R.id.menu_item_icon);
				holder.label = (TextView)inputview.findViewById(R.id.menu_item_text);
				inputview.setTag(holder);
				aholder = holder;
			}
			// Zero means no built-in icon matched.
			int iconRes = 0;
			switch (actionitem.menuType)
			{
			case 100:
			aholder.icon.setBackgroundResource(2130837615);
			aholder.label.setText(menuBar.getResources().getString(2131165263));
			inputview.setOnClickListener(new MenuHomeClickListener(this));
			break;

			case 101:
			{
				aholder.icon.setBackgroundResource(2130837617);
				aholder.label.setText(menuBar.getResources().getString(2131165242));
				inputview.setOnClickListener(new MenuAccountClickListener(this));
				break;
			}

			case 102:
			aholder.icon.setBackgroundResource(2130837620);
			aholder.label.setText(menuBar.getResources().getString(2131165241));
			inputview.setOnClickListener(new MenuRefreshClickListener(this));
			break;

			case 105:
			aholder.icon.setBackgroundResource(2130837623);
			aholder.label.setText(menuBar.getResources().getString(2131165339));
			inputview.setOnClickListener(new MenuSkinClickListener(this));
			break;

			default:
				// pick a built-in icon from the action id and the title text
				try
			{
				Context context = activity;
				int zid = actionitem.zid;
				int actionId = actionitem.actionId;
				String title = actionitem.title;
				// The checks are tried in order and the first match wins. For example, an action
				// 500 item whose title contains two of the strings gets the icon of the earlier
				// check.
				if (actionId == 401)
				{
					iconRes = 2130837610;
				}
				else if (zid == 5 && actionId == 1 && title.indexOf(context.getString(2131165239)) != -1)
				{
					iconRes = 2130837599;
				}
				else if (actionId == 500 && title.indexOf(context.getString(2131165321)) != -1)
				{
					iconRes = 2130837628;
				}
				else if (actionId == 500 && title.indexOf(context.getString(2131165240)) != -1)
				{
					iconRes = 2130837613;
				}
				else if (actionId == 800)
				{
					iconRes = 2130837611;
				}
				else if (actionId == 500 && title.indexOf(context.getString(2131165322)) != -1)
				{
					iconRes = 2130837622;
				}
				else if (actionId == 500 && title.indexOf(context.getString(2131165227)) != -1)
				{
					iconRes = 2130837621;
				}
				else if (actionId == 500 && title.indexOf(context.getString(2131165230)) != -1)
				{
					iconRes = 2130837614;
				}
				else if (title.indexOf(context.getString(2131165231)) != -1 || title.indexOf(context.getString(2131165232)) != -1)
				{
					iconRes = 2130837608;
				}
				else if (title.indexOf(context.getString(2131165233)) != -1)
				{
					iconRes = 2130837618;
				}
				else if (title.indexOf(context.getString(2131165234)) != -1)
				{
					iconRes = 2130837630;
				}
				else if (title.indexOf(context.getString(2131165235)) != -1)
				{
					iconRes = 2130837629;
				}
				else if (actionId == 500)
				{
					iconRes = 2130837632;
				}
				else
				{
					iconRes = 0;
				}
			}
			catch (Exception exception) { }
			// If matching throws, iconRes is still zero, so the remote icon path is taken.
			if (iconRes != 0)
			{
			aholder.icon.setBackgroundResource(iconRes);
			}
			else if (!actionitem.iconUrl.equals(""))
			{
			// Requests the larger variant by rewriting the size in the URL, so "x/32x32/a.png"
			// becomes "x/64x64/a.png". This also changes the stored item.
			actionitem.iconUrl = actionitem.iconUrl.replace("32x32", "64x64");
			BaseMenuBar.getImageLoader(menuBar).loadImage(activity, actionitem.iconUrl, aholder.icon, null, 128, 128, null, 0);
			}
			// When a reused row gets an empty title or no icon source, it keeps the label or icon
			// from its earlier bind.
			if (!actionitem.title.equals(""))
			{
			aholder.label.setText(actionitem.title);
			}
			inputview.setOnClickListener(new MenuActionClickListener(this, actionitem));
			break;
			}
		}
		return inputview;
	}
}

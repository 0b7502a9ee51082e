/*
 * Adapter for the main option list. Each ListItemData row is inflated from optionlistitem, with
 * its title and icon views cached in a ListItemHolder tag, and its label and icon are set on every
 * call. The icon resource is looked up by the name "icon_menu" plus a number derived from the
 * position. The item type picks one of seven click listeners. Every row also gets a
 * ListItemTouchListener carrying its position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client75043.OptionListActivity;
import cn.zhui.client75043.R;

import java.util.ArrayList;

//主菜单列表适配器
public final class OptionListAdapter extends BaseAdapter
{
	/**
	 * The constructor replaces this with the list it is given.
	 */
	ArrayList items = new ArrayList(); 	//菜单项，主菜单中我们用ListItemData来表示一个列表项，它保存着列表项的显示文本和类型，通过类型我们会识别列表项的功能种类
	private LayoutInflater inflater; 			//布局装载器，可以动态的装载布局文件
	/**
	 * Package-visible so the row listeners can reach the activity.
	 */
	final OptionListActivity activity;
    public OptionListAdapter( OptionListActivity optionlistactivity, Context context, ArrayList list )
    {
    	super();
		activity = optionlistactivity;
		items = list;
        inflater = (LayoutInflater)context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
    }
	
	@Override
	public final int getCount()
	{	
		return items.size();
	}

	@Override
	public final Object getItem( int position )
	{
		return items.get( position );
	}

	@Override
	public final long getItemId( int position )
	{
		// The item's type serves as the row id.
		return ((ListItemData)items.get( position )).type;
	}

	@Override
	public final View getView( int position, View convertView, ViewGroup parent )
	{
		ListItemData itemData = (ListItemData)items.get( position );
		ListItemHolder holder;
		// A null entry skips all setup and returns convertView as it was passed in.
		if ( itemData != null )
		{
			// Any recycled view that has a tag is treated as a ListItemHolder row.
			if ( convertView == null || convertView.getTag() == null )
			{
				//创建列表项布局
				holder = new ListItemHolder( this );
				convertView = inflater.inflate( R.layout.optionlistitem, null );
				//通过布局装载器加载主菜单项布局
				holder.title = (TextView)convertView.findViewById( R.id.title );
				//通过布局装载器加载某一列表项视图结构，并且将文本和图标显示在其上
				holder.icon = (ImageView)convertView.findViewById( R.id.icon );
				convertView.setTag( holder );
			}
			else
			{
				holder = (ListItemHolder)convertView.getTag();
			}
			
			holder.title.setText( itemData.label );
			
			
			// With shiftIcons, position 0 uses icon_menu0 and positions 1 to 5 use the next number
			// up, so position 1 gets icon_menu2 and position 5 gets icon_menu6. Positions above 5
			// get no icon here.
			if (activity.shiftIcons)
			{
				switch (position) 
				{
				case 0:
					holder.icon.setImageResource( DensityUtil.getResourceId( activity, "icon_menu" + position ) );
					break;
				case 1:
					holder.icon.setImageResource( DensityUtil.getResourceId( activity, "icon_menu" + (position+1) ) );
					break;
				case 2:
					holder.icon.setImageResource( DensityUtil.getResourceId( activity, "icon_menu" + (position+1) ) );
					break;
				case 3:
					holder.icon.setImageResource( DensityUtil.getResourceId( activity, "icon_menu" + (position+1) ) );
					break;
				case 4:
					holder.icon.setImageResource( DensityUtil.getResourceId( activity, "icon_menu" + (position+1) ) );
					break;
				case 5:
					holder.icon.setImageResource( DensityUtil.getResourceId( activity, "icon_menu" + (position+1) ) );
					break;
				default:
					break;
				}
			}
			else
				holder.icon.setImageResource( DensityUtil.getResourceId( activity, "icon_menu" + position ) );
			
			// Types 1 to 7 each attach their own listener; other types attach none here.
			switch( itemData.type )
			{
				case 1:
					convertView.setOnClickListener( new OptionClickListener( this ) );
					break;
				case 2:
					//设置
					convertView.setOnClickListener( new SettingsClickListener( this ) );	
					break;
				case 3:
					convertView.setOnClickListener( new ListItemClickTask( this ) );	
					break;
				case 4:
					convertView.setOnClickListener( new ClearCacheClickListener( this ) );
					break;
				case 5:
					convertView.setOnClickListener( new ResetSettingsClickListener( this ) ); 
					break;
				case 6:
					convertView.setOnClickListener( new ChangePasswordClickListener( this ) );
					break;
				case 7:
					convertView.setOnClickListener( new MenuLogoutClickListener( this ) );
					break;
				default:
					break;
			}
			// A new listener is created on each call, so it holds the row's current position.
			convertView.setOnTouchListener( new ListItemTouchListener( this, position ) );
			//设置列表的背景
			activity.optionList.setBackgroundResource( R.drawable.options_background );
		}
		return convertView;
	}
}

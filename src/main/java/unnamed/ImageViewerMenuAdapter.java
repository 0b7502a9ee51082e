/*
 * Adapter for the image viewer's edit menu. Rows are inflated from editmenuitem, and their icon
 * and label views are cached in a MenuItemHolder tag for reuse. Each ActionItem's actionId picks
 * the row's icon, text and click listener: 100 returns to the main screen and 105 loads the
 * original image. The listeners receive this adapter and read its activity and context fields.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client75043.ImageViewerActivity;
import cn.zhui.client75043.R;

import java.util.ArrayList;

//大图显示编辑菜单adapter类，专门用来显示编辑菜单的
public final class ImageViewerMenuAdapter extends BaseAdapter
{
	/**
	 * Package-visible so the menu listeners can reach the viewer.
	 */
	final ImageViewerActivity activity;
	/**
	 * MainMenuClickListener uses this to start the main activity.
	 */
	Context context;
	private ArrayList items;
	private LayoutInflater inflater;
	
	public ImageViewerMenuAdapter( ImageViewerActivity imageviewmenuadapter, Context context, ArrayList arraylist )
	{
		super();
		activity = imageviewmenuadapter;
		this.context = context;
		items = arraylist;	
		inflater = (LayoutInflater)context.getSystemService( "layout_inflater" );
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
		// The id is simply the position.
		return position;
	}

	@Override
	public final View getView( int position, View convertView, ViewGroup parent )
	{
		MenuItemHolder holder;
		// A recycled row is reused only if it carries a MenuItemHolder tag; otherwise a new row is
		// inflated.
		if ( convertView != null && convertView.getTag() != null && convertView.getTag() instanceof MenuItemHolder )
		{
            holder = (MenuItemHolder)convertView.getTag();
        }
		else
		{
			holder = new MenuItemHolder( this );
		    convertView = inflater.inflate( R.layout.editmenuitem, null );
		    holder.icon = (ImageView)convertView.findViewById( R.id.edit_menu_imageview );
		    holder.label = (TextView)convertView.findViewById( R.id.edit_menu_textview );
		    convertView.setTag( holder );
		}
		
		ActionItem actionItem = (ActionItem)items.get( position );
		
		// Only ids 100 and 105 set the row's content here.
		switch ( actionItem.actionId )
		{
			case 100:
				{
					//显示主菜单项
					holder.icon.setBackgroundDrawable( activity.getResources().getDrawable( R.drawable.menu ) );
					holder.label.setText( activity.getResources().getString( R.string.mainoption ) );
					// A new listener is attached on each getView call, replacing the previous one
					// on a recycled row.
					convertView.setOnClickListener( new MainMenuClickListener( this ) );
				}
				break;
			case 105:
				{
					//显示打开原图项
					holder.icon.setBackgroundDrawable( activity.getResources().getDrawable( R.drawable.open ) );
					holder.label.setText( activity.getResources().getString( R.string.originmenu ) );
					convertView.setOnClickListener( new ImageLoadClickListener( this ) );
				}
				break;
		}
		return convertView;
	}
}

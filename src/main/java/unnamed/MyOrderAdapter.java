/*
 * Supplies the rows of the order list, one per order in items. Each row is inflated once and its
 * child views are cached in a MyOrderViewHolder stored as the row's tag, so a recycled row only
 * rebinds its text, image, buttons and listeners. The first order item supplies the image and
 * price. The order's first two actions, when present, become the two buttons on the row.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.R;
import cn.zhui.client75043.view.WeShopMyOrderView;

import java.util.ArrayList;

public final class MyOrderAdapter extends BaseListAdapter
{
	final WeShopMyOrderView orderView;
	/**
	 * Replaced by the list passed to the constructor, and reassigned by the list refresh when
	 * later pages arrive. getCount and getItem read it directly.
	 */
	ArrayList items = new ArrayList();
    BaseActivity activity;

    private LayoutInflater inflater;
	
    public MyOrderAdapter(WeShopMyOrderView view, BaseActivity baseactivity, AdapterConfig adapterconfig, ArrayList arraylist)
    {
        super(baseactivity, adapterconfig, arraylist);
        this.orderView = view;
        activity = baseactivity;
        inflater = (LayoutInflater)baseactivity.getSystemService("layout_inflater");
        items = arraylist;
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
        // The position doubles as the id, so ids shift when orders are inserted before a row.
        return i;
    }

    @Override
    public final View getItemView(int position, View convertView, ViewGroup viewgroup)
    {
        MyOrder myorder1 = (MyOrder)items.get(position);
        // A row is bound only when the order is non-null, has a positive id and has at least one
        // item. Otherwise an empty row is returned.
        if (myorder1 != null && myorder1.id > 0 && myorder1.orderItems != null && myorder1.orderItems.size() > 0)
        {
        	MyOrderViewHolder holder;
            // The empty placeholder returned for an unusable order carries no tag. It is therefore
            // never taken for a bound row, and a fresh row is inflated in its place.
            if (convertView == null || convertView.getTag() == null)
            {
            	holder = new MyOrderViewHolder(this.orderView);
            	
            	convertView = inflater.inflate(R.layout.my_order_item, null);
            	holder.titleView = (TextView)convertView.findViewById(R.id.order_title);
                holder.imageView = (ImageView)convertView.findViewById(R.id.order_image);
                holder.subtitleView = (TextView)convertView.findViewById(R.id.order_subtitle);
                holder.priceView = (TextView)convertView.findViewById(R.id.order_price);
                holder.countView = (TextView)convertView.findViewById(R.id.order_total);
                // Despite the field names, firstActionView shows the item count and countView
                // shows the order total, as set below.
                holder.firstActionView = (TextView)convertView.findViewById(R.id.order_count);
                holder.secondActionView = (TextView)convertView.findViewById(R.id.order_action_1);
                holder.detailView = (TextView)convertView.findViewById(R.id.order_action_2);
                
                convertView.setTag(holder);
            }
            else
            {
                holder = (MyOrderViewHolder)convertView.getTag();
            }
            
            holder.titleView.setText(myorder1.title);
            activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, ((OrderItem)myorder1.orderItems.get(0)).imageUrl, 0, 0), holder.imageView, 0, 0, null, 0);
            holder.subtitleView.setText(myorder1.subtitle);
            holder.priceView.setText(((OrderItem)myorder1.orderItems.get(0)).price);
            holder.countView.setText(myorder1.totalAmount.format());
            // Every '#' in the item_count string is replaced by the number of order items; for
            // example, 3 items turns '#' into '3'.
            holder.firstActionView.setText(activity.getString(R.string.item_count).replace("#", String.valueOf(myorder1.orderItems.size())));
            // Visibility is set on both branches because a recycled row may still show buttons
            // from the order it displayed before.
            if (myorder1.actions != null && myorder1.actions.size() > 0)
            {
            	holder.secondActionView.setVisibility(View.VISIBLE);
            	holder.secondActionView.setText(((ActionItem)myorder1.actions.get(0)).title);
            	holder.secondActionView.setOnClickListener(new MyOrderFirstActionClickListener(this, myorder1));
            }
            else
            {
            	holder.secondActionView.setVisibility(View.GONE);
            }
            // The second button needs at least two actions and shows actions[1].
            if (myorder1.actions != null && myorder1.actions.size() >= 2)
            {
            	holder.detailView.setVisibility(View.VISIBLE);
            	holder.detailView.setText(((ActionItem)myorder1.actions.get(1)).title);
            	holder.detailView.setOnClickListener(new MyOrderSecondActionClickListener(this, myorder1));
            }
            else
            {
            	holder.detailView.setVisibility(View.GONE);
            }
            // The whole row gets its own click listener for the order, separate from the two
            // buttons.
            convertView.setOnClickListener(new MyOrderItemClickListener(this, myorder1));
        }
        else
        {
            convertView = new View(activity);
        }
        return convertView;
    }
}

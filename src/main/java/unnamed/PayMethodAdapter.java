/*
 * Lists the pay activity's payment methods. Each row shows a logo looked up by payId and the
 * method's label, and a click on a row goes to PayMethodClickListener with that row's position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client75043.R;
import cn.zhui.client75043.WeShopPayActivity;

import java.util.ArrayList;

public final class PayMethodAdapter extends BaseAdapter
{
    final WeShopPayActivity activity;
    Context context;
    ArrayList items;
    private LayoutInflater inflater;

    public PayMethodAdapter(WeShopPayActivity weshoppayactivity, Context context1)
    {
        activity = weshoppayactivity;
        // The list is the activity's own payMethods rather than a copy, so later changes there
        // show up once the adapter is notified.
        items = weshoppayactivity.payMethods;
        context = context1;
        inflater = (LayoutInflater)context.getSystemService("layout_inflater");
    }

    @Override
    public final int getCount()
    {
        return items.size();
    }

    @Override
    public final Object getItem(int i)
    {
        return items.get(i);
    }

    @Override
    public final long getItemId(int i)
    {
        // The position doubles as the row id.
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        // A new row is inflated on every call rather than reusing the old view, and each call
        // attaches a fresh click listener for that position.
        view = inflater.inflate(R.layout.pay_method_item, null);
        ImageView imageview = (ImageView)view.findViewById(R.id.pay_logo);
        TextView textview = (TextView)view.findViewById(R.id.pay_label);

        // The logo is found by name: payId 2 looks up the drawable paylogo_2. If no drawable has
        // that name, getIdentifier returns 0.
        int paynameimgId = activity.getResources().getIdentifier((new StringBuilder("paylogo_")).append(((PayMethod)items.get(i)).payId).toString(), "drawable", activity.getPackageName());
        imageview.setImageResource(paynameimgId);
        textview.setText(((PayMethod)items.get(i)).label);
        view.setOnClickListener(new PayMethodClickListener(this, i));
        return view;
    }
}

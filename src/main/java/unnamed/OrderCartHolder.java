/*
 * Presents a list of shop groups, each a List of CartRow, as one flat list of text rows. Positions
 * run through the groups in order. With group sizes 2 and 3 there are 5 rows, and position 3 is
 * the second row of the second group.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.R;

/**
 * 结算页的商品行：按店分组，每组第一行带店名和运费。
 */
public final class OrderCartHolder extends BaseAdapter {
	private BaseActivity activity;
	private List shopGroups;

	public OrderCartHolder(BaseActivity activity, List shopGroups) {
		this.activity = activity;
		this.shopGroups = shopGroups;
	}

	public int getCount() {
		int count = 0;
		for (Object group : shopGroups)
			count += ((List) group).size();
		return count;
	}

	/**
	 * Subtracts each group's size until the position falls inside a group. A position past the end
	 * returns null.
	 */
	public Object getItem(int position) {
		for (Object group : shopGroups) {
			if (position < ((List) group).size())
				return ((List) group).get(position);
			position -= ((List) group).size();
		}
		return null;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		TextView text = convertView != null ? (TextView) convertView
				: (TextView) activity.getLayoutInflater().inflate(R.layout.sp, parent, false);
		CartRow row = (CartRow) getItem(position);
		// A row starts a group when it is at position 0 or its shopId differs from the previous
		// row's. Only then is the shop name prefixed.
		boolean first = position == 0 || ((CartRow) getItem(position - 1)).shopId != row.shopId;
		// The shipping line is appended only when shippingTitle is non-empty.
		text.setText((first ? row.shopName + "\n" : "") + row.goods
				+ (row.shippingTitle.equals("") ? "" : "\n" + row.shippingTitle + "  " + row.shippingValue));
		return text;
	}
}

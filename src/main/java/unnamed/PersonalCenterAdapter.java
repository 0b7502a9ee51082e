/*
 * Turns a raw list of DynamicItem or ShopItem objects into TextView rows. DynamicItem rows show
 * their detail content and do nothing when tapped. Every other entry is treated as a ShopItem. Its
 * row shows the title and price and dispatches the item's action when tapped.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.R;
import cn.zhui.client75043.view.WeShopPersonalCenterView;

/**
 * 个人中心列表的行：订单、退款的内容，或通用列表的条目（点击打开它的动作）。
 */
public class PersonalCenterAdapter extends BaseAdapter {
	private BaseActivity activity;
	public ArrayList items;

	public PersonalCenterAdapter(WeShopPersonalCenterView view, BaseActivity activity, ArrayList items) {
		this.activity = activity;
		this.items = items;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows are reused; the inflated layout's root must be a TextView, or the cast
		// fails.
		TextView row = convertView != null ? (TextView) convertView
				: (TextView) activity.getLayoutInflater().inflate(R.layout.sp, parent, false);
		Object item = items.get(position);
		if (item instanceof DynamicItem) {
			row.setText(((DynamicItem) item).detail.content);
			// The listener is cleared because a recycled row may still hold an earlier ShopItem
			// listener.
			row.setOnClickListener(null);
		} else {
			// Any entry that is not a DynamicItem must be a ShopItem, or this cast throws.
			final ShopItem shopItem = (ShopItem) item;
			// Two spaces separate the title from the currency and price text.
			row.setText(shopItem.title + "  " + shopItem.price.getDisplayText());
			row.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// An item without an action ignores the tap.
					if (shopItem.action != null)
						ActionDispatcher.dispatch(activity, shopItem.action, null);
				}
			});
		}
		return row;
	}
}

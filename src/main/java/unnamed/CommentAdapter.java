/*
 * Adapter that shows each fan's name in a single TextView row, inflated from the page's activity.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client75043.R;
import cn.zhui.client75043.view.WeShopDetailPageView;

/**
 * 收藏了商品的人（至多6个）。
 */
public class CommentAdapter extends BaseAdapter {
	private WeShopDetailPageView page;
	private ArrayList<ItemDetailResponse.Fan> items;

	public CommentAdapter(WeShopDetailPageView page, ArrayList<ItemDetailResponse.Fan> items) {
		this.page = page;
		// The list is kept by reference, so changes to it appear on the next refresh.
		this.items = items;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		// The row id is the fan's own id, not the position.
		return items.get(position).id;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses convertView as-is. The inflated layout's root must be a TextView, or the cast
		// fails.
		TextView name = convertView != null ? (TextView) convertView
				: (TextView) WeShopDetailPageView.getActivity(page).getLayoutInflater().inflate(R.layout.sp, parent, false);
		name.setText(items.get(position).name);
		return name;
	}
}

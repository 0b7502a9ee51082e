/*
 * Adapts the list of ShareItem entries to the share list view, inflating the shareitem layout for
 * each row. Rows are recycled through a ShareItemHolder stored as the view's tag, so findViewById
 * runs only when a new row is created.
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
import cn.zhui.client75043.ShareActivity;

import java.util.List;

public final class ShareItemAdapter extends BaseAdapter {
	private ShareActivity activity;
	private List items;
	private LayoutInflater inflater;
	private Context context;

	public ShareItemAdapter(ShareActivity activity, Context context,
			List items) {
		this.activity = activity;
		this.context = context;
		this.items = items;
		this.inflater = LayoutInflater.from(this.context);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position doubles as the id.
		return position;
	}

	@Override
	public final View getView(int position, View view, ViewGroup viewGroup) {
		ShareItemHolder holder;
		// When there is no recycled row, inflate a new one and cache its icon and label views in a
		// holder.
		if (view == null) {
			holder = new ShareItemHolder(activity);
			view = inflater.inflate(R.layout.shareitem, null);
			holder.icon = ((ImageView) view.findViewById(R.id.share_item_icon));
			holder.label = ((TextView) view.findViewById(R.id.share_item_label));
			view.setTag(holder);
		} else {
			holder = (ShareItemHolder) view.getTag();
		}
		ShareItem item = (ShareItem) items.get(position);
		// iconRes is an Integer that is unboxed here, so a null icon throws.
		holder.icon.setImageResource(item.iconRes);
		holder.label.setText(item.label);
		return view;
	}
}

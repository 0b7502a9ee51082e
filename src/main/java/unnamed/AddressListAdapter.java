/*
 * Adapter for the address management list. Count and items are read from the management view's
 * address data on every call, so the rows follow whatever list that view currently holds. Each row
 * binds the name, the full address and a default marker, and gets new select and edit listeners
 * that carry the row's position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.R;
import cn.zhui.client75043.view.WeShopReceiverAddressMgtView;

public final class AddressListAdapter extends BaseAdapter {
	BaseActivity activity;
	private LayoutInflater inflater;
	final WeShopReceiverAddressMgtView mgtView;

	public AddressListAdapter(WeShopReceiverAddressMgtView mgtView,
			BaseActivity activity) {
		this.mgtView = mgtView;
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
	}

	public final int getCount() {
		return WeShopReceiverAddressMgtView.getAddressData(this.mgtView).addresses.size();
	}

	public final Object getItem(int position) {
		return WeShopReceiverAddressMgtView.getAddressData(this.mgtView).addresses.get(position);
	}

	/**
	 * The position doubles as the id, so an id follows the slot, not the address.
	 */
	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		AddressViewHolder holder;
		// Rows are inflated and their views looked up once; a recycled row reuses the
		// AddressViewHolder kept in its tag.
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.address_item, null);
			holder = new AddressViewHolder(this.mgtView);
			holder.selectView = ((TextView) convertView.findViewById(R.id.address_select));
			holder.editView = ((TextView) convertView.findViewById(R.id.address_edit));
			holder.addressView = ((TextView) convertView.findViewById(R.id.address_full));
			holder.nameView = ((TextView) convertView.findViewById(R.id.address_name));
			holder.defaultView = ((TextView) convertView.findViewById(R.id.address_default));
			convertView.setTag(holder);
		} else {
			holder = (AddressViewHolder) convertView.getTag();
		}
		ReceiverAddressData receiverData = (ReceiverAddressData) WeShopReceiverAddressMgtView.getAddressData(this.mgtView).addresses
				.get(position);
		// GONE rather than INVISIBLE, so a non-default row keeps no space for the marker.
		if (receiverData.isDefault)
			holder.defaultView.setVisibility(View.VISIBLE);
		else
			holder.defaultView.setVisibility(View.GONE);
		holder.addressView.setText(receiverData.fullAddress);
		holder.nameView.setText(receiverData.receiverName);
		// Listeners are replaced on every bind because a recycled row may now show a different
		// position.
		holder.selectView.setOnClickListener(new SelectAddressClickListener(this, position));
		holder.editView.setOnClickListener(new EditAddressClickListener(this, position));
		return convertView;
	}
}

/*
 * Adapter for the city picker, backed by the list passed in, that reads the current level from the
 * picker view. Each row shows the item's name, a background that marks header rows by level, and
 * new touch and click listeners bound to its position. CityItemTouchListener repeats the same
 * background rules to restore the colour after a press.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client75043.R;
import cn.zhui.client75043.view.WeShopSelectCityView;

import java.util.ArrayList;

public final class CityListAdapter extends BaseAdapter {
	final WeShopSelectCityView activity;
	public ArrayList cities = new ArrayList();
	private LayoutInflater inflater;

	public CityListAdapter(WeShopSelectCityView selectCityView, Context context,
			ArrayList cities) {
		this.activity = selectCityView;
		this.cities = cities;
		this.inflater = ((LayoutInflater) context.getSystemService("layout_inflater"));
	}

	public final int getCount() {
		return this.cities.size();
	}

	public final Object getItem(int position) {
		return this.cities.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		CityItem cityItem = (CityItem) this.cities.get(position);
		// For a null item the convertView passed in is returned unchanged, which may itself be
		// null.
		if (cityItem != null) {
			CityViewHolder holder;
			// A recycled view is reused only when its tag is a CityViewHolder; anything else is
			// replaced by a newly inflated row.
			if ((convertView != null) && (convertView.getTag() != null)
					&& ((convertView.getTag() instanceof CityViewHolder))) {
				holder = (CityViewHolder) convertView.getTag();
			} else {
				holder = new CityViewHolder(this, (byte) 0);
				convertView = this.inflater.inflate(R.layout.city_item, null);
				holder.nameView = ((TextView) convertView.findViewById(R.id.city_name));
				convertView.setTag(holder);
			}
			// Both branches set the text, so a recycled row never keeps the previous city's name.
			if (!cityItem.name.equals(""))
				holder.nameView.setText(cityItem.name);
			else
				holder.nameView.setText("");
			convertView.setOnTouchListener(new CityItemTouchListener(this, position));
			// Level 1 marks row 0 as header; level 2 marks row 0 as header and row 1 with the
			// header colour at half alpha; any other level paints every row plainly. Keep in step
			// with CityItemTouchListener.
			switch (WeShopSelectCityView.getLevel(this.activity)) {
			case 1:
				if (position == 0)
					convertView.setBackgroundResource(R.color.city_header);
				else
					convertView.setBackgroundResource(R.color.city_row);
				break;
			case 2:
				if (position == 0)
					convertView.setBackgroundResource(R.color.city_header);
				else if (position == 1)
					convertView.setBackgroundColor(Color.parseColor(WeShopSelectCityView
							.getActivity(this.activity).getString(R.color.city_header).replace("#ff", "#7f")));
				else
					convertView.setBackgroundResource(R.color.city_row);
				break;
			default:
				convertView.setBackgroundResource(R.color.city_row);
				break;
			}
			// A new listener per bind, because a recycled view may now hold a different position.
			convertView.setOnClickListener(new CityItemClickListener(this, position));
		}
		return convertView;
	}
}

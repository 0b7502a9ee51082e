/*
 * Gives a city row press feedback: ACTION_DOWN paints the pressed colour, and any other action
 * except MOVE restores the normal background, chosen by level and position with the same rules as
 * CityListAdapter.
 */
package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client75043.R;
import cn.zhui.client75043.view.WeShopSelectCityView;

final class CityItemTouchListener implements View.OnTouchListener {
	private CityListAdapter adapter;
	private int position;

	CityItemTouchListener(CityListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			view.setBackgroundColor(view.getResources().getColor(R.color.city_pressed));
		else if (event.getAction() != MotionEvent.ACTION_MOVE)
			switch (WeShopSelectCityView.getLevel(this.adapter.activity)) {
			case 1:
				if (this.position == 0)
					view.setBackgroundResource(R.color.city_header);
				else
					view.setBackgroundResource(R.color.city_row);
				break;
			case 2:
				if (this.position == 0)
					view.setBackgroundResource(R.color.city_header);
				else if (this.position == 1)
					view.setBackgroundColor(Color.parseColor(WeShopSelectCityView
							.getActivity(this.adapter.activity).getString(R.color.city_header).replace("#ff", "#7f")));
				else
					view.setBackgroundResource(R.color.city_row);
				break;
			default:
				view.setBackgroundResource(R.color.city_row);
			}
		// Returning false leaves the event unconsumed, so the row's click listener still fires.
		return false;
	}
}

/*
 * Handles a tap on a city picker row, decided by the picker's level and the row position. Rows at
 * or past the level are choices: below level 2 a tap loads the next level in LoadCityListTask,
 * while at level 2 the city is appended to the selected list and returned with 10000. Rows before
 * the level close the screen, and row 0 at level 2 also returns 10001.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.zhui.client75043.view.WeShopSelectCityView;

final class CityItemClickListener implements View.OnClickListener {
	final CityListAdapter adapter;
	final int position;

	CityItemClickListener(CityListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public final void onClick(View view) {
		Intent intent;
		WeShopSelectCityView.getProgressDialog(this.adapter.activity).show();
		if (this.position >= WeShopSelectCityView.getLevel(this.adapter.activity)) {
			if (WeShopSelectCityView.getLevel(this.adapter.activity) < 2) {
				new Thread(new LoadCityListTask(this)).start();
				// LoadCityListTask closes the dialog when the load ends.
				return;
			} else {
				// The whole selected list, not just this city, is returned as preCity.
				WeShopSelectCityView.getSelectedCities(this.adapter.activity).add(this.adapter.cities.get(this.position));
				intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putParcelableArrayList("preCity", WeShopSelectCityView.getSelectedCities(this.adapter.activity));
				intent.putExtras(bundle);
				WeShopSelectCityView.getActivity(this.adapter.activity).setResult(10000, intent);
				WeShopSelectCityView.getActivity(this.adapter.activity).finish();
			}
		} else
			if (this.position == 1) {
				WeShopSelectCityView.getActivity(this.adapter.activity).finish();
			} else if (this.position == 0) {
				if (WeShopSelectCityView.getLevel(this.adapter.activity) == 2) {
					WeShopSelectCityView.getActivity(this.adapter.activity).setResult(10001);
				}
				WeShopSelectCityView.getActivity(this.adapter.activity).finish();
			}
		WeShopSelectCityView.getProgressDialog(this.adapter.activity).dismiss();
	}
}

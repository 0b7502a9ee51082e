/*
 * Runs when a city row is picked. It fetches that city's children and, if there are any, opens a
 * city selection screen one level deeper with the chosen path placed ahead of the children;
 * otherwise, or on a failed status, it shows a notice dialog. The view's selected-city list is
 * shared state: the picked city is pushed onto it only long enough to build the extras, then
 * popped again. The progress dialog is dismissed on both the normal and the exception path.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.R;
import cn.zhui.client75043.view.WeShopSelectCityView;

import java.util.ArrayList;

final class LoadCityListTask implements Runnable
{
	private CityItemClickListener cityHolder;
	
	LoadCityListTask(
			CityItemClickListener cityHolder
	) {
		this.cityHolder = cityHolder;
	}
	
	@Override
	public final void run()
	{
		try {
			AddressRequest result = ApiClient
					.getCityList(WeShopSelectCityView.getActivity(cityHolder.adapter.activity), ((CityItem) cityHolder.adapter.cities.get(cityHolder.position)).id);
			
			if(!result.status.success)
			{
				new AlertDialog.Builder(
						WeShopSelectCityView.getActivity(cityHolder.adapter.activity)
					)
				   .setIcon(R.drawable.alert_icon)
				   .setTitle(R.string.notice_title)
				   .setMessage(result.status.message)
				   .setNeutralButton(
						   R.string.cancel, 
						   new CityLoadErrorListener(this)
				   )
				   .show();
			}
			else
			{
				if(result.hasChildren)
				{
					WeShopSelectCityView
						.getSelectedCities(cityHolder.adapter.activity)
						.add(cityHolder.adapter.cities.get(cityHolder.position));
					
					Intent intent = new Intent(WeShopSelectCityView.getActivity(cityHolder.adapter.activity), BaseActivity.class);
					
					Bundle b = new Bundle();
					// Puts the whole selected path, including the city just picked, ahead of the
					// fetched children, so it comes first in the list sent to the next screen.
					result.cities.addAll(
							0,
							WeShopSelectCityView.getSelectedCities(cityHolder.adapter.activity)
					);
					
					b.putSerializable(
							"cityListInfo", 
							result
					);
					// The next screen is one level deeper; for example, level 2 here sends 3.
					b.putInt(
							"level", 
							WeShopSelectCityView.getLevel(cityHolder.adapter.activity) + 1
					);

					// A copy is stored because the list itself is changed just below; storing the
					// list directly would let that removal alter the extras.
					b.putParcelableArrayList(
							"preCity", 
							(ArrayList<CityItem>) WeShopSelectCityView
								.getSelectedCities(cityHolder.adapter.activity)
								.clone()
					);

					// Pops the city pushed above, so the shared list is back to its state before
					// this pick.
					WeShopSelectCityView
						.getSelectedCities(cityHolder.adapter.activity)
						.remove(WeShopSelectCityView.getSelectedCities(cityHolder.adapter.activity).size() - 1);
					
					intent.putExtras(b);
					ActionItem actionItem = new ActionItem();
					// The opened screen gets a fresh action item carrying only the id 200005.
					actionItem.actionId = 200005;
					intent.putExtra(
							"ActionItem", 
							actionItem
					);
					WeShopSelectCityView
						.getActivity(cityHolder.adapter.activity)
						.startActivityForResult(
								intent, 
								60234
					);
				}
				else
				{
					new AlertDialog.Builder(
							WeShopSelectCityView.getActivity(cityHolder.adapter.activity)
						)
					   .setIcon(R.drawable.alert_icon)
					   .setTitle(R.string.notice_title)
					   .setMessage(R.string.lack_of_information)
					   .setNeutralButton(
							   R.string.cancel, 
							   new CityEmptyListener(this)
					   )
					   .show();
				}
			}
			WeShopSelectCityView
				.getProgressDialog(cityHolder.adapter.activity)
				.dismiss();
		} catch(Exception e) {
			WeShopSelectCityView
				.getProgressDialog(cityHolder.adapter.activity)
				.dismiss();
			e.printStackTrace();
		}
	}
}

/*
 * Runs on a worker thread started by a region row click. It loads the top-level regions, then
 * either reports an error, skips the picker, or opens the first picker level.
 */
package unnamed;

import android.content.Intent;

import java.util.ArrayList;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.view.WeShopReceiverAddressAddView;

/**
 * 取省一级地区，打开地区选择的第一级（200005，level 0）；结果10000回到地址表单。
 */
final class ReceiverAddressOwner implements Runnable {
	final RegionClickListener parent;

	ReceiverAddressOwner(RegionClickListener parent) {
		this.parent = parent;
	}

	public final void run() {
		BaseActivity activity = WeShopReceiverAddressAddView.getActivity(parent.view);
		try {
			AddressRequest request = ApiClient.getCityList(activity, 0);
			// A failed request posts AddressUpdateTask to the view's handler, so the failure is
			// shown on that handler's thread.
			if (!request.status.success) {
				WeShopReceiverAddressAddView.getHandler(parent.view).post(new AddressUpdateTask(this, request));
			} else if (request.cities.size() == 0) {
				// When no regions come back, AddressPostTask runs directly on this worker thread.
				new AddressPostTask(this).run();
			} else {
				ActionItem item = new ActionItem();
				item.actionId = 200005;
				// The picker receives the region list, level 0, an empty list of earlier picks and
				// an ActionItem with id 200005. Its result returns under request code 60234.
				activity.startActivityForResult(new Intent(activity, BaseActivity.class).putExtra("cityListInfo", request)
						.putExtra("level", 0).putParcelableArrayListExtra("preCity", new ArrayList<CityItem>())
						.putExtra("ActionItem", item), 60234);
			}
		} catch (Exception e) {
			// Exceptions are only printed, so a failed load leaves the form unchanged.
			e.printStackTrace();
		}
	}
}

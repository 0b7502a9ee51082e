/*
 * Takes the user from the order screen back to the main activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client75043.main;
import cn.zhui.client75043.view.WeShopMyOrderView;

public final class MyOrderHomeClickListener implements View.OnClickListener
{
	private WeShopMyOrderView orderView;

	public MyOrderHomeClickListener(WeShopMyOrderView view) {
		this.orderView = view;
	}

	public final void onClick(View v)
	{
		Intent intent = new Intent(WeShopMyOrderView.getActivity(this.orderView), main.class);
		// CLEAR_TOP finishes the activities above an existing main instance, and SINGLE_TOP lets
		// that instance receive the intent instead of being recreated.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		WeShopMyOrderView.getActivity(this.orderView).startActivity(intent);
	}
}

/*
 * Shows the shopping cart as one flat text list in which each shop name is followed by that shop's
 * lines, then the goods total and a checkout button. Checkout starts the activity again with the
 * cart and a new titled action. The result callback closes this page when checkout reports an
 * order.
 */
package cn.zhui.client75043.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.R;
import unnamed.ActionItem;
import unnamed.ActivityResultCallback;
import unnamed.ShopCartListResponse;

/**
 * 购物车：按店列出商品、单价和数量，下面是合计和去结算。
 */
public class WeShopCartView extends LinearLayout {

	public WeShopCartView(Context context) {
		super(context);
	}

	public void bindData(final BaseActivity activity, final ShopCartListResponse cart) {
		inflate(activity, R.layout.weshop_cart, this);
		ArrayList<String> rows = new ArrayList<String>();
		// Shop headers and item lines share one list. E.g. a shop with two lines gives three rows:
		// the shop name, then each line as title, spec, price × number.
		for (ShopCartListResponse.CartShop shop : cart.shops) {
			rows.add(shop.shopName);
			for (ShopCartListResponse.CartLine line : shop.lines)
				rows.add(line.title + " " + line.spec + "  " + line.price.format() + " × " + line.num);
		}
		((ListView) findViewById(R.id.cart_list)).setAdapter(new ArrayAdapter<String>(activity, R.layout.sp, rows));
		((TextView) findViewById(R.id.cart_total)).setText(activity.getString(R.string.total) + cart.goodsAmount.format());
		// Each tap builds a fresh checkout action carrying only a title. Request code 60234 is not
		// read by this page's result callback.
		findViewById(R.id.cart_checkout).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				ActionItem checkout = new ActionItem();
				checkout.title = activity.getString(R.string.checkout);
				activity.startActivityForResult(new Intent(activity, BaseActivity.class).putExtra("OrderCart", cart)
						.putExtra("ActionItem", checkout), 60234);
			}
		});
		// 结算页下了单（10009）后购物车已空，关掉本页。
		activity.resultCallback = new ActivityResultCallback() {
			public void onActivityResult(int requestCode, int resultCode, Intent data) {
				if (resultCode == 10009)
					activity.finish();
			}
		};
	}
}

/*
 * Holds the views of both halves of one shop home row, so ShopHomeAdapter can reuse a row from its
 * tag without looking them up again; the constructor keeps nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client75043.view.WeShopShopHomeView;

public final class ShopItemHolder {
	LinearLayout firstContainer;
	LinearLayout secondContainer;
	RelativeLayout firstLayout;
	RelativeLayout secondLayout;
	ImageView firstImage;
	ImageView secondImage;
	TextView firstTitle;
	TextView firstPrice;
	TextView secondTitle;
	TextView secondPrice;
	
	ShopItemHolder(WeShopShopHomeView view){
		
	}
}

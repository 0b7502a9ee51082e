/*
 * Feeds a list view with rows of two shop items each: every element of items is an ItemPair, and
 * getView binds its first and second ShopItem into one inflated row. Each half gets an image box
 * sized from the screen width, an image loaded through the activity's image loader, a title, a
 * price text and a ShopItemClickListener. Rows are recycled through a ShopItemHolder kept in each
 * view's tag.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.R;
import cn.zhui.client75043.view.WeShopShopHomeView;

import java.util.ArrayList;

public final class ShopHomeAdapter extends BaseAdapter{
	private ArrayList items;
	private LayoutInflater inflater;
	
	BaseActivity activity;
	
	private WeShopShopHomeView view;
	
	public ShopHomeAdapter(WeShopShopHomeView view, BaseActivity activity, ArrayList items){
		this.items = new ArrayList();
		this.view = view;
		this.activity = activity;
		// The given list is held by reference; setItems swaps in another list, and getCount and
		// getView read whichever list is current.
		this.items = items;
		inflater = LayoutInflater.from(this.activity);
	}
	
	public final void setItems(ArrayList items){
		this.items = items;
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		// Both items are read before the row is bound; the pair at this position must exist, and
		// second may be null.
		ShopItem firstItem = ((ItemPair)items.get(position)).first;
		ShopItem secondItem = ((ItemPair)items.get(position)).second;
		
		ShopItemHolder holder;
		View v = null;
		// A new row looks up all ten child views once and keeps them in the holder; a recycled row
		// takes its holder from the tag.
		if(convertView == null){
			holder = new ShopItemHolder(view);
			v = inflater.inflate(R.layout.we_shop_shop_home_item, null);
			holder.firstContainer = (LinearLayout)v.findViewById(R.id.we_shop_shop_home_item_first_container);
			holder.firstImage = (ImageView)v.findViewById(R.id.we_shop_shop_home_item_first_image);
			holder.firstTitle = (TextView)v.findViewById(R.id.we_shop_shop_home_item_first_title);
			holder.firstPrice = (TextView)v.findViewById(R.id.we_shop_shop_home_item_first_price);
			holder.firstLayout = (RelativeLayout)v.findViewById(R.id.we_shop_shop_home_item_first_image_container);
			holder.secondLayout = (RelativeLayout)v.findViewById(R.id.we_shop_shop_home_item_second_image_container);
			holder.secondContainer = (LinearLayout)v.findViewById(R.id.we_shop_shop_home_item_second_container);
			holder.secondImage = (ImageView)v.findViewById(R.id.we_shop_shop_home_item_second_image);
			holder.secondTitle = (TextView)v.findViewById(R.id.we_shop_shop_home_item_second_title);
			holder.secondPrice = (TextView)v.findViewById(R.id.we_shop_shop_home_item_second_price);
			v.setTag(holder);
		}else{
			v = convertView;
			holder = (ShopItemHolder)v.getTag();
		}
		
		if(firstItem == null){
			return null;
		}
		
		RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams)holder.firstImage.getLayoutParams();
		LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams)holder.firstLayout.getLayoutParams();
		// The box height is half the screen width minus 30dp. For example, on a 1080px screen
		// where dipToPx gives 90 for 30dp, the height is (1080 - 90) / 2 = 495px; both the image
		// and its container get this height.
		relativeParams.height = (WeShopShopHomeView.getScreenWidth(view) - DensityUtil.dipToPx(activity, 30.0F)) / 2;
		linearParams.height = (WeShopShopHomeView.getScreenWidth(view) - DensityUtil.dipToPx(activity, 30.0F)) / 2;
		holder.firstLayout.setLayoutParams(linearParams);
		holder.firstImage.setLayoutParams(relativeParams);
		// The image is requested at half the screen width minus 15dp, a little more than its box:
		// with 45px for 15dp, (1080 - 45) / 2 = 517px after integer division. The item needs at
		// least one image URL.
		activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, firstItem.imageUrls.get(0), (WeShopShopHomeView.getScreenWidth(view) - DensityUtil.dipToPx(activity, 15.0F)) / 2, (WeShopShopHomeView.getScreenWidth(view) - DensityUtil.dipToPx(activity, 15.0F)) / 2), 
				holder.firstImage, (WeShopShopHomeView.getScreenWidth(view) - DensityUtil.dipToPx(activity, 15.0F)) / 2, (WeShopShopHomeView.getScreenWidth(view) - DensityUtil.dipToPx(activity, 15.0F)) / 2, null, 0);
		holder.firstTitle.setText(firstItem.title);
		holder.firstPrice.setText(firstItem.price.getDisplayText());
		// Listeners are replaced on every bind, so taps on a recycled row go to the items it shows
		// now.
		holder.firstContainer.setOnClickListener(new ShopItemClickListener(this, firstItem));
		if(secondItem == null){
			// INVISIBLE, not GONE, keeps the empty half's space in the row.
			holder.secondContainer.setVisibility(View.INVISIBLE);
		}else{
			holder.secondContainer.setVisibility(View.VISIBLE);
			relativeParams = (RelativeLayout.LayoutParams)holder.secondImage.getLayoutParams();
			linearParams = (LinearLayout.LayoutParams)holder.secondLayout.getLayoutParams();
			relativeParams.height = (WeShopShopHomeView.getScreenWidth(view) - DensityUtil.dipToPx(activity, 30.0F)) / 2;
			linearParams.height = (WeShopShopHomeView.getScreenWidth(view) - DensityUtil.dipToPx(activity, 30.0F)) / 2;
			holder.secondLayout.setLayoutParams(linearParams);
			holder.secondImage.setLayoutParams(relativeParams);
			activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, secondItem.imageUrls.get(0), (WeShopShopHomeView.getScreenWidth(view) - DensityUtil.dipToPx(activity, 15.0F)) / 2, (WeShopShopHomeView.getScreenWidth(view) - DensityUtil.dipToPx(activity, 15.0F)) / 2), 
					holder.secondImage, (WeShopShopHomeView.getScreenWidth(view) - DensityUtil.dipToPx(activity, 15.0F)) / 2, (WeShopShopHomeView.getScreenWidth(view) - DensityUtil.dipToPx(activity, 15.0F)) / 2, null, 0);
			holder.secondTitle.setText(secondItem.title);
			holder.secondPrice.setText(secondItem.price.getDisplayText());
			holder.secondContainer.setOnClickListener(new ShopItemClickListener(this, secondItem));
		}
		return v;
	}

}

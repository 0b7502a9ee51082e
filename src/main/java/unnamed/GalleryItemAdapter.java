/*
 * Builds gallery cells from the gallery's item list, choosing between two layouts per item. Items
 * whose template type is 1 get the product layout, which shows image, name, price and
 * struck-through original price. Any other item gets the image layout with title and summary. Each
 * layout keeps its own holder in the view's tag, and a recycled view is rebuilt when its tag
 * belongs to the other layout. Image sizes come from the gallery's image width and height getters.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.R;
import cn.zhui.client75043.view.CListGalleryView;

import java.util.ArrayList;

/**
 * Adapter over the gallery items. Template type 1 gets a product layout. Every other item,
 * including one without a template, gets the image layout with title and summary.
 */
public final class GalleryItemAdapter extends BaseAdapter {
	private BaseActivity activity;
	/**
	 * Read once in the constructor; the adapter keeps using whatever list that call returned.
	 */
	ArrayList items;
	private CListGalleryView gallery;
	/**
	 * Taken from the activity's system service and reused for every inflate.
	 */
	private LayoutInflater inflater;

	GalleryItemAdapter(CListGalleryView paramCListGalleryView, BaseActivity paramBaseActivity) {
		this.gallery = paramCListGalleryView;
		// Must be called with the gallery whose items this adapter shows, since the click listener
		// reads the same getter.
		this.items = CListGalleryView.getGalleryItems(paramCListGalleryView);
		this.activity = paramBaseActivity;
		this.inflater = ((LayoutInflater) paramBaseActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int paramInt) {
		return this.items.get(paramInt);
	}

	@Override
	public final long getItemId(int paramInt) {
		// Positions serve as ids, so ids shift whenever the list is cleared on reload.
		return paramInt;
	}

	/**
	 * The product branch sets i to 1 when it fills the view; otherwise control falls through to
	 * the image layout below.
	 */
	@Override
	public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		GalleryItem galleryItem = (GalleryItem) this.items.get(paramInt);
		// i records whether the product layout was filled. While it stays 0, the image layout is
		// used.
		int i = 0;
		View localView;
		// A null template and type 0 both skip the switch and go straight to the image layout.
		if ((galleryItem.template != null) && (galleryItem.template.type != 0)) {
			switch (galleryItem.template.type) {
			case 1: {
				GalleryListHolder2 holder2;
				// A recycled view is reused only when its tag holds the matching holder type,
				// because both layouts pass through this adapter.
				if ((paramView != null) && (paramView.getTag() != null) && (paramView.getTag() instanceof GalleryListHolder2)) {
					holder2 = (GalleryListHolder2) paramView.getTag();
				} else {
					// The byte argument is ignored by the holder.
					holder2 = new GalleryListHolder2(this, (byte) 0);
					// Inflated without a parent, so the layout's root layout parameters are not
					// applied from a parent.
					paramView = this.inflater.inflate(R.layout.gallery_product_item, null);
					holder2.image = ((ImageView) paramView.findViewById(R.id.gallery_image));
					holder2.name = ((TextView) paramView.findViewById(R.id.gallery_item_name));
					holder2.price = ((TextView) paramView.findViewById(R.id.gallery_price));
					holder2.originalPrice = ((TextView) paramView.findViewById(R.id.gallery_original_price));
					// Name width is three fifths of the screen, so 1080 pixels give 648.
					holder2.name.getLayoutParams().width = (3 * this.activity.screenWidth / 5);
					paramView.setTag(holder2);
				}
				// Every field sets its visibility in both branches, because a recycled holder may
				// still carry the previous item's state.
				if (!galleryItem.template.product.imageUrl.equals("")) {
					holder2.image.setVisibility(View.VISIBLE);
					// The product image is a square with the gallery's image width as its side.
					// Height 0 is passed to the URL builder and loader.
					holder2.image.getLayoutParams().width = CListGalleryView.getImageWidth(this.gallery);
					holder2.image.getLayoutParams().height = CListGalleryView.getImageWidth(this.gallery);
					this.activity.imageLoader.loadImage(this.activity,
							ApiClient.getImageUrl(this.activity, galleryItem.template.product.imageUrl, CListGalleryView.getImageWidth(this.gallery), 0), holder2.image,
							this.activity.defaultImage, CListGalleryView.getImageWidth(this.gallery), 0, null, 0);
				} else {
					holder2.image.setVisibility(View.GONE);
				}
				if (!galleryItem.template.product.name.equals("")) {
					holder2.name.setVisibility(View.VISIBLE);
					// The product name is rendered as HTML, so tags in it are not shown as text.
					holder2.name.setText(Html.fromHtml(galleryItem.template.product.name));
				} else {
					holder2.name.setVisibility(View.GONE);
				}
				if (!galleryItem.template.product.price.equals("")) {
					holder2.price.setVisibility(View.VISIBLE);
					// This resource string selects the price format. "0" prefixes the raw price.
					// "2" formats the price and appends a suffix. Any other value formats the
					// price and prefixes it.
					if (this.activity.getString(R.string.price_format).equals("0")) {
						holder2.price.setText(this.activity.getString(R.string.currency) + galleryItem.template.product.price);
					} else if (this.activity.getString(R.string.price_format).equals("2")) {
						// Both the "2" branch and the default branch format the price with
						// DensityUtil before adding text.
						String str3 = DensityUtil.formatPrice(galleryItem.template.product.price);
						holder2.price.setText(str3 + "\u5186");
					} else {
						String str2 = DensityUtil.formatPrice(galleryItem.template.product.price);
						holder2.price.setText(this.activity.getString(R.string.currency) + str2);
					}
				} else {
					holder2.price.setVisibility(View.GONE);
				}
				// The original price is left out when it is "0" or empty. It is shown unformatted.
				if (!galleryItem.template.product.originalPrice.equals("0") && !galleryItem.template.product.originalPrice.equals("")) {
					holder2.originalPrice.setVisibility(View.VISIBLE);
					holder2.originalPrice.setText(this.activity.getString(R.string.currency) + galleryItem.template.product.originalPrice);
					// strike-through for the original price
					holder2.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
				} else {
					holder2.originalPrice.setVisibility(View.GONE);
				}
				i = 1;
				localView = paramView;
				break;
			}
			// Any type other than 0 and 1 leaves i at 0 and is drawn with the image layout.
			default:
				localView = paramView;
				break;
			}
		} else {
			// No template, or type 0, also keeps i at 0.
			localView = paramView;
		}
		// Runs for every item not drawn as a product, including a recycled product view that now
		// needs the image layout.
		if (i == 0) {
			// Logs each time the image layout branch runs, not only when a view is created.
			ApiClient.log("大图轮播列表 view new");
			GalleryImageHolder localGalleryImageHolder;
			// The instanceof test rejects a recycled product view, so a new image view is inflated
			// in its place.
			if ((localView != null) && (localView.getTag() != null) && (localView.getTag() instanceof GalleryImageHolder)) {
				localGalleryImageHolder = (GalleryImageHolder) localView.getTag();
			} else {
				localGalleryImageHolder = new GalleryImageHolder(this, (byte) 0);
				localView = this.inflater.inflate(R.layout.gallery_image_item, null);
				localGalleryImageHolder.image = ((ImageView) localView.findViewById(R.id.gallery_image));
				// The minimum width and height both use the image width. The image request also
				// passes the image height.
				localGalleryImageHolder.image.setMinimumHeight(CListGalleryView.getImageWidth(this.gallery));
				localGalleryImageHolder.image.setMinimumWidth(CListGalleryView.getImageWidth(this.gallery));
				localGalleryImageHolder.title = ((TextView) localView.findViewById(R.id.gallery_title));
				localGalleryImageHolder.summary = ((TextView) localView.findViewById(R.id.gallery_summary));
				localView.setTag(localGalleryImageHolder);
			}
			// Loaded on every call, with both width and height, unlike the product image which
			// passes height 0.
			this.activity.imageLoader.loadImage(this.activity,
					ApiClient.getImageUrl(this.activity, galleryItem.imageUrl, CListGalleryView.getImageWidth(this.gallery), CListGalleryView.getImageHeight(this.gallery)), localGalleryImageHolder.image,
					this.activity.defaultImage, CListGalleryView.getImageWidth(this.gallery), CListGalleryView.getImageHeight(this.gallery), null, 0);
			// Title and summary are rendered as HTML, and each view is hidden when its text is
			// empty.
			if (galleryItem.title.equals("")) {
				localGalleryImageHolder.title.setVisibility(View.GONE);
			} else {
				localGalleryImageHolder.title.setVisibility(View.VISIBLE);
				localGalleryImageHolder.title.setText(Html.fromHtml(galleryItem.title));
			}
			if (galleryItem.summary.equals("")) {
				localGalleryImageHolder.summary.setVisibility(View.GONE);
			} else {
				localGalleryImageHolder.summary.setVisibility(View.VISIBLE);
				localGalleryImageHolder.summary.setText(Html.fromHtml(galleryItem.summary));
			}
		}
		// Either the product view, a recycled image view or a newly inflated image view.
		return localView;
	}
}

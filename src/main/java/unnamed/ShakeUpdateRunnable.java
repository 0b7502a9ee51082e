/*
 * Fills the shake view's result area for the current item, choosing among four layouts by the
 * view's item type. It then shows the result area and clears the loading flag. Each case loads
 * images through the activity's image loader, sets its texts and attaches a click listener that
 * dispatches the item's first action. Nothing happens if no item is set. A type that matches no
 * case still shows the result area without filling any layout.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.R;
import cn.zhui.client75043.view.CShakeView;

public final class ShakeUpdateRunnable implements Runnable
{
	final CShakeView view;
	
	public ShakeUpdateRunnable(CShakeView cShakeView)
	{
		view = cShakeView;
	}

	@Override
	public final void run()
	{
		if (CShakeView.getItem(view) != null)
		{
			// The type decides which part of the item's detail is read: commodity, card or banner,
			// with case 19 reading only the card's image. Each case touches only its own layout's
			// views.
			switch (CShakeView.getItemType(view))
			{
			case 11:
				// The commodity image is requested and loaded at the view's square image size,
				// with the activity's default image passed to the loader.
				CShakeView.getActivity(view).imageLoader.loadImage(CShakeView.getActivity(view), ApiClient.getImageUrl(CShakeView.getActivity(view), CShakeView.getItem(view).detail.commodity.imageUrl, CShakeView.getImageSize(view), CShakeView.getImageSize(view)), CShakeView.getCommodityImage(view), CShakeView.getActivity(view).defaultImage, CShakeView.getImageSize(view), CShakeView.getImageSize(view), null, 0);
				CShakeView.getCommodityName(view).setText(CShakeView.getItem(view).detail.commodity.name);
				// The price text is the currency string followed by the value, so "¥" and 12.5
				// give "¥12.5".
				CShakeView.getCommodityValue(view).setText(CShakeView.getActivity(view).getString(R.string.currency) + CShakeView.getItem(view).detail.commodity.value);
				CShakeView.getCommodityLayout(view).setOnClickListener(new ShakeButtonClickListener(this));
				break;

			case 12:
				// The avatar uses a fixed 32dp size converted by DensityUtil.dipToPx rather than
				// the view's image size, and the same size goes into both the URL and the loader.
				int size = DensityUtil.dipToPx(CShakeView.getActivity(view), 32.0F);
				CShakeView.getActivity(view).imageLoader.loadImage(CShakeView.getActivity(view), ApiClient.getImageUrl(CShakeView.getActivity(view), CShakeView.getItem(view).detail.card.avatarUrl, size, size), CShakeView.getCardAvatar(view), CShakeView.getActivity(view).defaultAvatar, size, size, null, 0);
				// A colon follows the author name, so "admin" shows as "admin:".
				CShakeView.getCardAuthor(view).setText(CShakeView.getItem(view).detail.card.author + ":");
				CShakeView.getCardContent(view).setText(CShakeView.getItem(view).detail.card.content);
				// An empty imageUrl hides the card image with GONE. Otherwise it is made visible,
				// which undoes the hiding left by an earlier card with no image.
				if (!CShakeView.getItem(view).detail.card.imageUrl.equals(""))
				{
					CShakeView.getCardImage(view).setVisibility(View.VISIBLE);
					CShakeView.getActivity(view).imageLoader.loadImage(CShakeView.getActivity(view), ApiClient.getImageUrl(CShakeView.getActivity(view), CShakeView.getItem(view).detail.card.imageUrl, CShakeView.getImageSize(view), CShakeView.getImageSize(view)), CShakeView.getCardImage(view), CShakeView.getActivity(view).defaultImage, CShakeView.getImageSize(view), CShakeView.getImageSize(view), null, 0);
				}
				else
				{
					CShakeView.getCardImage(view).setVisibility(View.GONE);
				}
				CShakeView.getCardLayout(view).setOnClickListener(new ShakeCardClickListener(this));
				break;

			case 18:
				CShakeView.getActivity(view).imageLoader.loadImage(CShakeView.getActivity(view), ApiClient.getImageUrl(CShakeView.getActivity(view), CShakeView.getItem(view).detail.banner.imageUrl, CShakeView.getImageSize(view), CShakeView.getImageSize(view)), CShakeView.getBannerImage(view), CShakeView.getActivity(view).defaultImage, CShakeView.getImageSize(view), CShakeView.getImageSize(view), null, 0);
				CShakeView.getBannerTitle(view).setText(CShakeView.getItem(view).detail.banner.title);
				// Both branches set the flag image, so a reused view never keeps the previous
				// banner's checked state.
				if (CShakeView.getItem(view).detail.banner.checked)
				{
					CShakeView.getBannerFlag(view).setImageResource(R.drawable.flag_checked);
				}
				else
				{
					CShakeView.getBannerFlag(view).setImageResource(R.drawable.flag_unchecked);
				}
				CShakeView.getBannerSubtitle(view).setText(CShakeView.getItem(view).detail.banner.subtitle);
				CShakeView.getBannerDescription(view).setText(CShakeView.getItem(view).detail.banner.description);
				CShakeView.getBannerLayout(view).setOnClickListener(new ShakeBannerClickListener(this));
				break;

			case 19:
				// This case reads the card's imageUrl and sends taps to ShakeMoreClickListener.
				CShakeView.getActivity(view).imageLoader.loadImage(CShakeView.getActivity(view), ApiClient.getImageUrl(CShakeView.getActivity(view), CShakeView.getItem(view).detail.card.imageUrl, CShakeView.getImageSize(view), CShakeView.getImageSize(view)), CShakeView.getPictureImage(view), CShakeView.getActivity(view).defaultImage, CShakeView.getImageSize(view),CShakeView.getImageSize(view), null, 0);
				CShakeView.getPictureLayout(view).setOnClickListener(new ShakeMoreClickListener(this));
				break;
			}
			
			// 显示卡片UI
			CShakeView.getResultLayout(view).setVisibility(View.VISIBLE);
			// The loading flag set in ShakeLoadRunnable is cleared only after the result area has
			// been filled and shown.
			CShakeView.setLoading(view, false);
		}
	}
}

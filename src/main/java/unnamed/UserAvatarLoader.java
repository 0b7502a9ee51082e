/*
 * Runnable that marks 200009 as the user info view's pending action, then asks the activity's
 * image loader to fill the round avatar view with the user's avatar.
 */
package unnamed;

import cn.zhui.client75043.component.RoundImageView;
import cn.zhui.client75043.view.WeShopUserInfoView;

public final class UserAvatarLoader implements Runnable
{
	private DynamicItem userData;
	private WeShopUserInfoView userInfoView;
	private RoundImageView avatarView;
	
	public UserAvatarLoader(WeShopUserInfoView userInfoView,
							DynamicItem userData, RoundImageView avatarView)
	{
		this.userInfoView = userInfoView;
		this.userData = userData;
		this.avatarView = avatarView;
	}
	
	@Override
	public final void run()
	{
		WeShopUserInfoView.setPendingAction(userInfoView, 200009);
		// The same 70 dp size, converted to pixels, is passed both when building the image URL and
		// as the width and height given to the loader.
		WeShopUserInfoView.getActivity(userInfoView).imageLoader
				.loadImage(WeShopUserInfoView.getActivity(userInfoView), 
						ApiClient.getImageUrl(WeShopUserInfoView.getActivity(userInfoView), userData.user.avatarUrl, 
								DensityUtil.dipToPx(WeShopUserInfoView.getActivity(userInfoView), 70.0F), DensityUtil.dipToPx(WeShopUserInfoView.getActivity(userInfoView), 70.0F)), 
								avatarView, 
								DensityUtil.dipToPx(WeShopUserInfoView.getActivity(userInfoView), 70.0F), 
								DensityUtil.dipToPx(WeShopUserInfoView.getActivity(userInfoView), 70.0F), 
								null, 
								0);
	}
}

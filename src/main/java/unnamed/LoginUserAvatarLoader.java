/*
 * Asks the activity's image loader to fetch the avatar of the user held by a WeShopUserInfoView
 * into that view's avatar image. Each 70dp value is converted to pixels with the activity's
 * density, so at density 3.0 it becomes 210 px.
 */
package unnamed;

import cn.zhui.client75043.view.WeShopUserInfoView;

/**
 * Loads the user's avatar as a 70dp square. The same pixel size is used for the URL and the decode
 * target. It touches views, so run it on the UI thread.
 */
public final class LoginUserAvatarLoader implements Runnable {
	private WeShopUserInfoView view;
	
	public LoginUserAvatarLoader(WeShopUserInfoView view){
		this.view = view;
	}
	@Override
	public final void run() {
		// The view, user info and activity are all fetched through WeShopUserInfoView's static
		// accessors when run executes, so it uses whatever user the view holds at that moment.
		WeShopUserInfoView.getActivity(view).imageLoader.loadImage(WeShopUserInfoView.getActivity(view), ApiClient.getImageUrl(WeShopUserInfoView.getActivity(view), WeShopUserInfoView.getUserInfo(view).avatarUrl, DensityUtil.dipToPx(
        WeShopUserInfoView.getActivity(view), 70.0F), DensityUtil.dipToPx(WeShopUserInfoView.getActivity(view), 70.0F)), WeShopUserInfoView.getAvatarView(view), DensityUtil.dipToPx(WeShopUserInfoView.getActivity(view), 70.0F), DensityUtil
        .dipToPx(WeShopUserInfoView.getActivity(view), 70.0F), null, 0);
	}
}

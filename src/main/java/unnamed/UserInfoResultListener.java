/*
 * Handles results for request code 60234 only. Result code 10099 with the extra isFromUserInfo set
 * to true finishes the activity. After that, whatever the result code, the view's pending action
 * picks the next step: 232 refreshes the view and 200009 starts a UserInfoLoadTask on a new
 * thread.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client75043.view.WeShopUserInfoView;

public final class UserInfoResultListener implements ActivityResultCallback {
	final WeShopUserInfoView view;
	public UserInfoResultListener(WeShopUserInfoView view){
		this.view = view;
	}
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if( requestCode == 60234 )
        {
            if( resultCode == 10099 )
            {
                if( data != null && data.getBooleanExtra("isFromUserInfo", false) )
                {
                    WeShopUserInfoView.getActivity(view).finish();
                }
            }
            if (WeShopUserInfoView.getPendingAction(view) == 232) {
            	WeShopUserInfoView.refresh(view);
            }
            if(WeShopUserInfoView.getPendingAction(view) == 200009){
            	new Thread(new UserInfoLoadTask(this)).start();
            }
                
        }
	}
}

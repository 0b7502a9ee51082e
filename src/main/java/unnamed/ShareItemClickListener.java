/*
 * Handles a tap on a share option by showing a new loading dialog and running ShareRequestTask for
 * the tapped index on a background thread. Types 1 and 2 are stopped with an error message
 * instead, but only when the API handle exists and reports its app missing. A null handle lets
 * them through.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client75043.MyApplication;
import cn.zhui.client75043.R;
import cn.zhui.client75043.ShareActivity;

public final class ShareItemClickListener implements AdapterView.OnItemClickListener
{
  final ShareActivity activity;
  public ShareItemClickListener(ShareActivity shareActivity)
  {
    this.activity = shareActivity;
  }

  public final void onItemClick(AdapterView parent, View view, int index, long id) {
	int type = ((ShareItem) ShareActivity.getShareItems(activity).get(index)).shareType;
    // WeChat share types need the WeChat app installed
    if (((type != 1) && (type != 2)) || (MyApplication.wxApi == null) || (MyApplication.wxApi.isWXAppInstalled())) {
    	ShareActivity.setProgressDialog(activity, LoadingDialog.create(this.activity));
    	ShareActivity.getProgressDialog(activity).show();
		new Thread(new ShareRequestTask(this, index)).start();
	}else {
		ShareActivity.showMessage(activity, this.activity, activity.getString(R.string.share_error_no_weixin));
    }
  }
}

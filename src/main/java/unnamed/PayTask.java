/*
 * Opens WeShopPayActivity for a result after pulling the trade and seller ids out of the
 * ActionItem's actionParam. A LoadingDialog is shown when the task is constructed and dismissed in
 * onPostExecute. doInBackground does the parsing, starts the activity and returns null.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.WeShopPayActivity;

/**
 * 解析参数并跳转支付页面的任务类，
 */
public final class PayTask extends AsyncTask {
	
	private LoadingDialog progressDialog;
	
	private Context context;

	private ActionItem actionItem;		 //ActionItem对象。
	
	public PayTask(Context context, ActionItem actionItem) {
		this.context = context;
		this.actionItem = actionItem;
		
		progressDialog = LoadingDialog.create(context);
		progressDialog.show();
	}
	@Override
	protected final Object doInBackground(Object[] params) {
		
		long tid = 0;
		long sellerUid = 0;
		// actionParam is read as "key=value" pairs joined by '&', e.g. "TID=12&toUID=34"; a key that
		// is missing stays 0.
		String[] paramList = actionItem.actionParam.split("&");
		for (int i = 0; i < paramList.length; i++) {
			// A pair matches when the key appears anywhere in it. The value is the second piece of
			// split("="), and a non-numeric value throws NumberFormatException.
			if (paramList[i].indexOf("TID") >= 0) {
				tid = Long.parseLong(paramList[i].split("=")[1]);
			}else if(paramList[i].indexOf("toUID") >= 0){
				sellerUid = Long.parseLong(paramList[i].split("=")[1]);
			}
		}
		
		Intent intent = new Intent(context, WeShopPayActivity.class);
		intent.putExtra("TID", tid);
		intent.putExtra("toUID", sellerUid);
		// ResultCode 60235 goes to the pay activity as an extra, apart from the request code 60234
		// used to start it.
		intent.putExtra("ResultCode", 60235);
		((BaseActivity)context).startActivityForResult(intent, 60234);
		
		return null;
	}
	
	/* (non-Javadoc)
	 * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
	 */
	@Override
	protected final void onPostExecute(Object result) {

		progressDialog.dismiss();
		
		super.onPostExecute(result);
	}
}

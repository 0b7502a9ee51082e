/*
 * Loads logistics information for an ActionItem in the background, using its actionParam. It then
 * either opens a BaseActivity with the result or embeds a WeShopLogisticView in a given container.
 * A LoadingDialog is shown as soon as the task is constructed and is dismissed at the end of
 * onPostExecute on every branch. loadLogisticInfo stores the response in the result field and also
 * returns it as the onPostExecute argument, so both refer to the same object.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.R;
import cn.zhui.client75043.component.LayoutRelative;
import cn.zhui.client75043.view.WeShopLogisticView;

/**
 * 异步加载物流信息任务类，
 */
public final class LogisticInfoTask extends AsyncTask {
	
	private LoadingDialog progressDialog;
	
	private Context context;
	private Intent intent;			     //Activity跳转意图。

	private ActionItem actionItem;		 //ActionItem对象。
	/**
	 * mode picks the display. 0 starts the activity, 1 starts it for a result with request code
	 * 60234, and any other positive value builds the intent but starts nothing. A negative value
	 * embeds the view instead.
	 */
	private int mode;					 //模式。
	private InnerItem innerItem; 		 //软件内连子项。

	private LogisticResponse result;                      //物流响应对象。
	private LayoutRelative container;                         //显示WeShopLogisticView的容器。
	private RelativeLayout.LayoutParams layoutParams;						//LayoutParams。

	
	/**
	 * 构造方法。
	 * 
	 * @param context：Context。
	 * @param action：ActionItem对象。
	 * @param mode：模式。
	 * @param innerItem：软件内连子项。
	 * @param container：显示容器。
	 * @param layoutParams：LayoutParams。　
	 */
	public LogisticInfoTask(Context context, ActionItem action, int mode, InnerItem innerItem,
			LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = action;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		
		progressDialog = LoadingDialog.create(context);
		progressDialog.show();
	}
	
	
	/**
	 * 异步任务加载物流信息。
	 * 
	 */
	@Override
	protected final Object doInBackground(Object[] params) {
		return loadLogisticInfo();
	}
	/* (non-Javadoc)
	 * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
	 */
	@Override
	protected final void onPostExecute(Object result) {
		LogisticResponse logisticResponse = (LogisticResponse)result;
		
		if (logisticResponse != null) {
			if (logisticResponse.status.success) {
				//显示内连页面。
				if (mode >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("LogisticInfo", this.result);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					
					// Unless the action asks to keep history, the new activity gets
					// FLAG_ACTIVITY_NO_HISTORY so it is not kept in the back stack; setFlags
					// replaces any flags the intent already had.
					if (!actionItem.keepHistory) {
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					
					if (mode == 0) {
						context.startActivity(intent);
					}
					else if (mode == 1) {
						((Activity)context).startActivityForResult(intent, 60234);
					}
				}
				//显示内嵌View。
				else {
					// Embedded mode needs the container and layoutParams given to the constructor,
					// and a context that is a BaseActivity for bindData.
					WeShopLogisticView logisticView = new WeShopLogisticView(context);
					logisticView.setLayoutParams(layoutParams);
					logisticView.bindData((BaseActivity)context, this.result);
					container.addView(logisticView);
				}
			}else {
				// A failed status shows the server's message with its status. This branch casts
				// context to BaseActivity, while the null branch below needs only an Activity.
				ActionDispatcher.showError(((BaseActivity)context), logisticResponse.status.message,
						logisticResponse.status);
			}
	    }else {
			ActionDispatcher.showError(((Activity)context), context.getString(R.string.load_failed), null);
		}

		progressDialog.dismiss();
		
		super.onPostExecute(logisticResponse);
	}
	
	
	/**
	 * 加载物流信息。
	 * 
	 * @return 返回LogisticResponse对象，如果发生异常，则返回当前已有的结果（可能为null）。
	 */
	private LogisticResponse loadLogisticInfo() {
		try {
			// An exception is only printed and leaves result as it was, null on a first run, which
			// onPostExecute reports as load_failed.
			result = ApiClient.getLogisticInfo(context, actionItem.actionParam);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		
		return result;
	}
}

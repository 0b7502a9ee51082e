package cn.zhui.client75043;

import unnamed.ApiClient;
import unnamed.DensityUtil;
import unnamed.LoadPageRunnable;
import unnamed.LoadingHolder;
import unnamed.NotifyDialogRunnable;
import unnamed.PageModel;
import unnamed.ShowErrorDialogRunnable;

/**
 * 首页加载：等自动注册完成，取首页模型，交给界面线程显示；有未看过的通知时弹出。
 */
public final class HomeLoader implements Runnable {
	public final main activity;

	HomeLoader(main activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			if (main.getLatch() != null)
				main.getLatch().await();
			if (!DensityUtil.isNetworkAvailable(activity)) {
				main.setLoadingState(activity, false);
				main.getHandler().post(new LoadingHolder(this));
				return;
			}
			PageModel model = ApiClient.loadHomePage(activity, main.getSettings(activity).getString("NotifyLastID", ""));
			if (!model.status.success)
				throw new Exception(model.status.message);
			activity.pageModel = model;
			main.getHandler().post(new LoadPageRunnable(activity));
			if (!model.noticeId.equals(""))
				main.getHandler().post(new NotifyDialogRunnable(activity, model.noticeUrl, model.noticeMessage,
						model.noticeId, model.noticeDate));
		} catch (Exception e) {
			e.printStackTrace();
			main.setLoadingState(activity, false);
			main.getHandler().post(new ShowErrorDialogRunnable(activity, e));
		}
	}
}

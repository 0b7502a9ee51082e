/*
 * Background part of logout. It builds the logout URL from the server base, the page extension and
 * the common parameters, then requests it. Depending on the StatusInfo result, it posts a success
 * or failure poster to the activity's handler.
 */
package unnamed;

import cn.zhui.client75043.OptionListActivity;

final class LogoutTask implements Runnable {
	final LogoutConfirmListener parent;
    LogoutTask(LogoutConfirmListener parent) {
		this.parent = parent;
	}
    public final void run() {
      try {
          OptionListActivity activity = this.parent.parent.listener.activity;
          String fullUrl = AppConfig.getServerUrl(activity, "") + "/weshop/login/WsUserLogout." + AppConfig.pageExtension;
          fullUrl += "?" + AppConfig.getCommonParams(activity);
    	  ActionResult result = new ActionResult(HttpClient.request(activity, fullUrl, 0, true, false).getJSONObject("StatusInfo"));
    	  if (result.success)
    	      parent.parent.listener.activity.handler.post(new LogoutSuccessPoster(this));
    	  else
    	      parent.parent.listener.activity.handler.post(new LogoutFailurePoster(this));
        
      } catch (Exception e) {
        // Any exception, such as a network error or a missing StatusInfo object, is reported the
        // same way as a refused logout.
        e.printStackTrace();
        parent.parent.listener.activity.handler.post(new LogoutFailurePoster(this));
      }
    }
}

/*
 * TimerTask that toggles the soft keyboard through the view's activity. It shows the keyboard when
 * it is hidden and hides it when it is shown, so running it twice undoes itself.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import cn.zhui.client75043.view.WeShopShopHomeView;

import java.util.TimerTask;

public final class ShowKeyboardDelayTask extends TimerTask {
	private WeShopShopHomeView view;
	
	public ShowKeyboardDelayTask(WeShopShopHomeView view) {
		this.view = view;
	}

	public final void run() {
    	 InputMethodManager inputMgr = (InputMethodManager) WeShopShopHomeView.getActivity(this.view).getSystemService(Context.INPUT_METHOD_SERVICE);
    	 inputMgr.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);   	
     }			
}

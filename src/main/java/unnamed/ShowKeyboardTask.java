/*
 * Toggles the soft keyboard when a Timer runs it, with no show flags and a hide-not-always flag,
 * so it does not hide a keyboard that was shown with SHOW_FORCED.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import cn.zhui.client75043.view.WeShopShopHomeView;

import java.util.TimerTask;

public final class ShowKeyboardTask extends TimerTask { 
	private WeShopShopHomeView view;
	
	public ShowKeyboardTask(WeShopShopHomeView view) {
		this.view = view;
	}

	public final void run() {
    	 InputMethodManager inputMgr = (InputMethodManager) WeShopShopHomeView.getActivity(this.view).getSystemService(Context.INPUT_METHOD_SERVICE);
    	 inputMgr.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);   	
     }			
}

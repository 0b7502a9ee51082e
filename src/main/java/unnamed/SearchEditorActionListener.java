package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client75043.view.WeShopShopHomeView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
	private WeShopShopHomeView view;
	
	public SearchEditorActionListener(WeShopShopHomeView view) {
		super();
		this.view = view;
	}

	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			// 3 is EditorInfo.IME_ACTION_SEARCH. Any other action passes through untouched.
			if(actionId == EditorInfo.IME_ACTION_SEARCH){
				WeShopShopHomeView.a(this.view, true);
				WeShopShopHomeView.b(this.view, false);
				InputMethodManager imm = (InputMethodManager) WeShopShopHomeView.b(this.view)  
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(WeShopShopHomeView.b(this.view).getCurrentFocus()  
								.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				WeShopShopHomeView.a(this.view, 0);
				// The typed text is stored before the box is cleared below. Otherwise the search
				// would see an empty string.
				if(!WeShopShopHomeView.c(this.view).getText().equals("")){
					WeShopShopHomeView.a(this.view, WeShopShopHomeView.c(this.view).getText().toString());
				}else{
					WeShopShopHomeView.a(this.view, "");
				}
				this.view.search(WeShopShopHomeView.d(this.view), "", WeShopShopHomeView.e(this.view));
				// After the search the stored string is reset to "". The box then shrinks to wrap
				// content and loses focusability.
				WeShopShopHomeView.a(this.view, "");
				RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) WeShopShopHomeView.c(this.view).getLayoutParams();
				lp.width = RelativeLayout.LayoutParams.WRAP_CONTENT; 
				WeShopShopHomeView.c(this.view).setText("");
				WeShopShopHomeView.c(this.view).setLayoutParams(lp);
				WeShopShopHomeView.c(this.view).setFocusable(false);
			}
			// Returning false lets the default editor-action handling run as well.
			return false;
	}
}

/*
 * Runs a keyword search from the soft keyboard's search action. It resets the category, searches
 * with the box's text and no tag, then empties the box and shrinks it back to its idle state.
 * Other editor actions are ignored.
 */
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
			if(actionId == EditorInfo.IME_ACTION_SEARCH){
				// A new search is flagged before the request, for SearchSuccessTask to clear after
				// it updates the adapter.
				WeShopShopHomeView.setNewSearch(this.view, true);
				WeShopShopHomeView.setEditing(this.view, false);
				InputMethodManager imm = (InputMethodManager) WeShopShopHomeView.getActivity(this.view)  
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(WeShopShopHomeView.getActivity(this.view).getCurrentFocus()  
								.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				WeShopShopHomeView.setCategoryId(this.view, 0);
				if(!WeShopShopHomeView.getKeywordView(this.view).getText().equals("")){
					WeShopShopHomeView.setKeyword(this.view, WeShopShopHomeView.getKeywordView(this.view).getText().toString());
				}else{
					WeShopShopHomeView.setKeyword(this.view, "");
				}
				this.view.search(WeShopShopHomeView.getCategoryId(this.view), "", WeShopShopHomeView.getKeyword(this.view));
				// The stored keyword is cleared once search() has been given its value; the box is
				// then emptied, narrowed to wrap content and made unfocusable.
				WeShopShopHomeView.setKeyword(this.view, "");
				RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) WeShopShopHomeView.getKeywordView(this.view).getLayoutParams();
				lp.width = RelativeLayout.LayoutParams.WRAP_CONTENT; 
				WeShopShopHomeView.getKeywordView(this.view).setText("");
				WeShopShopHomeView.getKeywordView(this.view).setLayoutParams(lp);
				WeShopShopHomeView.getKeywordView(this.view).setFocusable(false);
			}
			// Returning false also leaves the action to the default handling.
			return false;
	}
}

/*
 * Touch handler that closes the keyword box's edit state when other parts of the view are touched.
 * It works on the WeShopShopHomeView it is given, through that view's static accessors.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.zhui.client75043.view.WeShopShopHomeView;

/**
 * Every touch calls onContentTouched and hides the panel. If the search box holds only whitespace,
 * it collapses to wrap content, becomes unfocusable and the keyboard is hidden.
 */
public final class SearchClearTouchListener implements View.OnTouchListener {
	private WeShopShopHomeView view;

	public SearchClearTouchListener(WeShopShopHomeView view) {
		super();
		this.view = view;
	}

	@Override
	public final boolean onTouch(final View v, MotionEvent event) {
		
		WeShopShopHomeView.getActivity(this.view).onContentTouched();
		WeShopShopHomeView.getPanel(this.view).hide();
		// The text is trimmed, so a box holding only spaces counts as empty; a box with real text
		// keeps its width, its focus and the keyboard.
		if("".equals(WeShopShopHomeView.getKeywordView(this.view).getText().toString().trim())){
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) WeShopShopHomeView.getKeywordView(this.view).getLayoutParams();
			// The same LayoutParams object is changed and set back, so the box remeasures to its
			// content.
			lp.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
			WeShopShopHomeView.getKeywordView(this.view).setLayoutParams(lp);
			WeShopShopHomeView.getKeywordView(this.view).setFocusable(false);
			WeShopShopHomeView.setEditing(this.view, false);
			InputMethodManager imm = (InputMethodManager) WeShopShopHomeView.getActivity(this.view)
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(WeShopShopHomeView.getKeywordView(this.view).getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
		// Returning false leaves the touch unconsumed, so the touched view still handles it.
		return false;
	}
}

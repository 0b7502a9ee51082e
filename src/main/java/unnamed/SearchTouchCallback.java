/*
 * Callback through the TouchListener interface that ends empty keyword editing when the shop home
 * content is touched. Unlike the View listeners it returns nothing, so it cannot consume the
 * event.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.zhui.client75043.view.WeShopShopHomeView;

/**
 * Same steps as SearchFocusTouchListener but the panel is left as it is. A box holding only
 * whitespace collapses and the keyboard is hidden.
 */
public final class SearchTouchCallback implements TouchListener {
	private WeShopShopHomeView view;
	
	public SearchTouchCallback(WeShopShopHomeView view) {
		this.view = view;
	}

	@Override
	public final void onTouchEvent(MotionEvent event) {
		WeShopShopHomeView.getActivity(this.view).onContentTouched();
		// Prints the current keyword text to standard output on every touch.
		System.out.println("search_et ==" + WeShopShopHomeView.getKeywordView(this.view).getText());
		// After trimming, a box holding only spaces counts as empty; otherwise only the activity
		// notice and the print happen.
		if("".equals(WeShopShopHomeView.getKeywordView(this.view).getText().toString().trim())){
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) WeShopShopHomeView.getKeywordView(this.view).getLayoutParams();
			// The width goes back to wrap content by editing and resetting the box's own
			// LayoutParams.
			lp.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
			WeShopShopHomeView.getKeywordView(this.view).setLayoutParams(lp);
			WeShopShopHomeView.getKeywordView(this.view).setFocusable(false);
			WeShopShopHomeView.setEditing(this.view, false);
			InputMethodManager imm = (InputMethodManager) WeShopShopHomeView.getActivity(this.view)
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(WeShopShopHomeView.getKeywordView(this.view).getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
}

/*
 * Lets the user drag a view up and down together with the side menu, and treats a release without
 * movement as a back action. The gesture state (last Y, dragging, moved) is stored on the
 * HTML-mode activity, so each gesture relies on ACTION_DOWN having reset it first.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client75043.HtmlModeActivity;
import cn.zhui.client75043.R;

final class HtmlModeTouchListener implements View.OnTouchListener {
	final HtmlModeHolder host;

	HtmlModeTouchListener(final HtmlModeHolder holder) {
		this.host = holder;
	}

	public final boolean onTouch(View view, MotionEvent event) {
		boolean handled = false;
		switch (event.getAction()) {
		// Starts a new gesture. Clearing moved here means a release with no real drag counts as a
		// tap.
		case MotionEvent.ACTION_DOWN:
			HtmlModeActivity.setLastTouchY(host.parent.activity, (int) event.getRawY());
			HtmlModeActivity.setDragging(host.parent.activity, true);
			HtmlModeActivity.setMoved(host.parent.activity, false);
			break;
		case MotionEvent.ACTION_MOVE:
			int rawY = (int) event.getRawY();
			int deltaY = rawY - HtmlModeActivity.getLastTouchY(host.parent.activity);
			int left = view.getLeft();
			int menuLeft = HtmlModeActivity.getSideMenu(host.parent.activity).getLeft();
			int top = deltaY + view.getTop();
			int right = view.getRight();
			int menuRight = HtmlModeActivity.getSideMenu(host.parent.activity).getRight();
			int bottom = deltaY + view.getBottom();
			if (!HtmlModeActivity.isDragging(host.parent.activity))
				break;
			// Both shifts equal deltaY, so a move of 5 pixels or less is skipped. For example, a
			// delta of 3 leaves the views in place, while a delta of 6 moves them and marks the
			// gesture as moved.
			if (Math.abs(top - view.getTop()) <= 5) {
				int bottomShift = Math.abs(bottom - view.getBottom());
				if (bottomShift <= 5)
					break;
			}
			// Clamping keeps the height the same. With a height of 400 and a computed top of -20,
			// top becomes 0 and bottom becomes 400. The max-bottom check that follows does the
			// same at the lower edge.
			if (top < 0) {
				top = 0;
				bottom = top + view.getHeight();
			}
			if (bottom > HtmlModeActivity.getMaxBottom(host.parent.activity)) {
				bottom = HtmlModeActivity.getMaxBottom(host.parent.activity);
				top = bottom - view.getHeight();
			}
			view.layout(left, top, right, bottom);
			HtmlModeActivity.getSideMenu(host.parent.activity).layout(menuLeft, top, menuRight, bottom);
			// The reference Y advances only when the views actually move, so small skipped steps
			// add up until together they pass the 5-pixel threshold.
			HtmlModeActivity.setLastTouchY(host.parent.activity, (int) event.getRawY());
			HtmlModeActivity.setMoved(host.parent.activity, true);
			break;
		case MotionEvent.ACTION_UP:
			// On release after a drag, the gesture simply ends. On a tap, the web view goes back
			// in its history if it can; otherwise an exit confirmation dialog is shown.
			if (HtmlModeActivity.isMoved(host.parent.activity)) {
				HtmlModeActivity.setDragging(host.parent.activity, false);
			} else if (host.parent.activity.webView.canGoBack()) {
				host.parent.activity.webView.goBack();
				handled = true;
			}
			else {
				// show exit dialog
				AlertDialog.Builder alert = new AlertDialog.Builder(
						host.parent.activity).setIcon(R.drawable.alert_icon).setTitle(
						R.string.quit).setMessage(R.string.Is_sure_you_exit)
						.setPositiveButton(R.string.sure, new ExitConfirmListener(this)).setNegativeButton(R.string.cancel,
								new ExitCancelListener(this));
				alert.show();
			}
			break;
		default:
			break;
		}
		// Only the back navigation reports the event as consumed; every other case returns false.
		return handled;
	}
}

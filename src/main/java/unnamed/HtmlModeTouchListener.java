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
		case MotionEvent.ACTION_DOWN:
			HtmlModeActivity.setLastTouchY(host.parent.activity, (int) event.getRawY());
			HtmlModeActivity.setDragging(host.parent.activity, true);
			HtmlModeActivity.setMoved(host.parent.activity, false);
			break;
		case MotionEvent.ACTION_MOVE:
			int i = (int) event.getRawY();
			int j = i - HtmlModeActivity.getLastTouchY(host.parent.activity);
			int k = view.getLeft();
			int m = HtmlModeActivity.getSideMenu(host.parent.activity).getLeft();
			int n = j + view.getTop();
			int i1 = view.getRight();
			int i2 = HtmlModeActivity.getSideMenu(host.parent.activity).getRight();
			int i3 = j + view.getBottom();
			if (!HtmlModeActivity.isDragging(host.parent.activity))
				break;
			if (Math.abs(n - view.getTop()) <= 5) {
				int i5 = Math.abs(i3 - view.getBottom());
				if (i5 <= 5)
					break;
			}
			if (n < 0) {
				n = 0;
				i3 = n + view.getHeight();
			}
			if (i3 > HtmlModeActivity.getMaxBottom(host.parent.activity)) {
				i3 = HtmlModeActivity.getMaxBottom(host.parent.activity);
				n = i3 - view.getHeight();
			}
			view.layout(k, n, i1, i3);
			HtmlModeActivity.getSideMenu(host.parent.activity).layout(m, n, i2, i3);
			HtmlModeActivity.setLastTouchY(host.parent.activity, (int) event.getRawY());
			HtmlModeActivity.setMoved(host.parent.activity, true);
			break;
		case MotionEvent.ACTION_UP:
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
		return handled;
	}
}

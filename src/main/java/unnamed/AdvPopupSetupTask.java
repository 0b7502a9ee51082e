/*
 * Builds the splash advert popup on the UI thread. It swaps the activity's content to the root
 * layout and adds a full-screen, centred, vertical layout coloured from the popup settings. For
 * icon types 0 and 1 it also places an image view in that layout and starts an asynchronous load
 * of the popup image URL into the view. The layout is stored on PhoneGap so that the fade, hide
 * and touch handlers can reach it later.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zhui.client75043.PhoneGap;

final class AdvPopupSetupTask implements Runnable {
	final SplashAdvTask splashTask;

	AdvPopupSetupTask(SplashAdvTask task) {
		this.splashTask = task;
	}

	public final void run() {
		splashTask.phoneGap.setContentView(PhoneGap.getRootLayout(splashTask.phoneGap));
		PhoneGap.setAdvLayout(splashTask.phoneGap, new LinearLayout(splashTask.phoneGap));
		PhoneGap.getAdvLayout(splashTask.phoneGap).setLayoutParams(
				new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		PhoneGap.getAdvLayout(splashTask.phoneGap).setGravity(Gravity.CENTER);

		PhoneGap.getAdvLayout(splashTask.phoneGap).setOrientation(LinearLayout.VERTICAL);
		PhoneGap.getAdvLayout(splashTask.phoneGap).setBackgroundColor(
				splashTask.phoneGap.advPopup.backgroundColor);
		// A touch anywhere on the layout dismisses it early, but only when the popup settings
		// allow it.
		if (splashTask.phoneGap.advPopup.touchToClose) {
			PhoneGap.getAdvLayout(splashTask.phoneGap).setOnTouchListener(
					new AdvTouchDismissListener(this));
		}
		// Any other icon type leaves the layout empty and never attaches it to the root layout.
		switch (splashTask.phoneGap.advPopup.iconType) {
		case 0:
		case 1:
			PhoneGap.setAdvImage(splashTask.phoneGap, new ImageView(splashTask.phoneGap));
			PhoneGap.getAdvImage(splashTask.phoneGap).setLayoutParams(
					new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			PhoneGap.getAdvLayout(splashTask.phoneGap).addView(PhoneGap.getAdvImage(splashTask.phoneGap));
			PhoneGap.getRootLayout(splashTask.phoneGap).addView(PhoneGap.getAdvLayout(splashTask.phoneGap));
			AdvIconLoadTask loadTask = new AdvIconLoadTask(splashTask.phoneGap,
					splashTask.phoneGap, PhoneGap.getAdvImage(splashTask.phoneGap),
					splashTask.phoneGap.advPopup.actions);
			loadTask.execute(new String[] { splashTask.phoneGap.advPopup.imageUrl });
			break;
		default:
			break;
		}
	}
}

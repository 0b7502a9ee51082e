/*
 * Runs the splash advert sequence on a background thread, coordinating with the UI thread through
 * two latches on PhoneGap. It decides whether the popup is due and waits on the load latch. If the
 * image loaded, it schedules the timed hide and records the show time. It then registers the
 * plugin, waits on the dismiss latch, and only after that loads the intent URL.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client75043.PhoneGap;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class SplashAdvTask implements Runnable {
	final PhoneGap phoneGap;
	public SplashAdvTask(PhoneGap phoneGap) {
		this.phoneGap = phoneGap;
	}

	public final void run() {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		Date date = new Date();

		// Check AdvPopup
		SharedPreferences prefs = phoneGap.getSharedPreferences("login", Context.MODE_PRIVATE);
		PhoneGap.setPrefsHelper(phoneGap, new PrefsHelper(prefs));
		try {
			if (phoneGap.advPopup != null) {
				String dateStr = PhoneGap.getPrefsHelper(phoneGap).getString("LastAdvPopupDate", "1900-01-01 00:00:00");
				Date lastPopupDate = simpleDateFormat.parse(dateStr);
				// The popup is due once intervalMinutes have passed since the last recorded show.
				// With no record, the 1900 default date makes it due at once.
				lastPopupDate.setTime(lastPopupDate.getTime() + phoneGap.advPopup.intervalMinutes
						* 1000 * 60);
				if (lastPopupDate.before(date))
					phoneGap.handler.post(new AdvPopupSetupTask(this));
				else PhoneGap.getAdvLoadLatch().countDown();
			} else PhoneGap.getAdvLoadLatch().countDown();
			// wait until the popup image has loaded or was skipped
			PhoneGap.getAdvLoadLatch().await();
			// The show time is recorded only when the image actually loaded. Otherwise the dismiss
			// latch is released here, so the later await does not block.
			if (PhoneGap.isAdvImageLoaded(phoneGap)) {
				phoneGap.handler.post(new AdvHideTask(this));
				PhoneGap.getPrefsHelper(phoneGap).put("LastAdvPopupDate",
						simpleDateFormat.format(date));
			} else PhoneGap.getAdvDismissLatch().countDown();

			phoneGap.handler.post(new PluginRegistrationTask(this));
			// wait until the popup has been dismissed
			PhoneGap.getAdvDismissLatch().await();

			phoneGap.handler.post(new IntentUrlLoadTask(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

/*
 * Hides the splash advert layout with a one-second fade from opaque to transparent. It then
 * releases the dismiss latch, so a thread waiting for the advert to close can continue.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client75043.PhoneGap;

public final class AdvFadeOutTask implements Runnable {
	private PhoneGap phoneGap;
	public AdvFadeOutTask(PhoneGap phoneGap) {
		this.phoneGap = phoneGap;
	}
	
	public final void run() {
		AlphaAnimation anim = new AlphaAnimation(1.0F, 0.0F);
		anim.setDuration(1000L);
		PhoneGap.getAdvLayout(phoneGap).startAnimation(anim);
		PhoneGap.getAdvLayout(phoneGap).setVisibility(View.GONE);
		PhoneGap.getAdvDismissLatch().countDown();
	}
}

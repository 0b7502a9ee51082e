/*
 * Callback that receives a raw MotionEvent; it returns nothing, so it cannot report consumption.
 */
package unnamed;

import android.view.MotionEvent;

public interface TouchCallback {
	void onTouch(MotionEvent event);
}

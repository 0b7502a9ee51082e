/*
 * Same shape as TouchCallback under another method name; implementers receive each MotionEvent.
 */
package unnamed;

import android.view.MotionEvent;

public interface TouchListener {
	void onTouchEvent(MotionEvent event);
}

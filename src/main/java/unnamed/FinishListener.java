/*
 * A callback with one method that is called when some work finishes.
 */
package unnamed;

public interface FinishListener {
	void onFinish();
}

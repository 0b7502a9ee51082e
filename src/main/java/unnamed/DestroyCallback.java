/*
 * A single no-argument callback, onDestroy, for its holders to call.
 */
package unnamed;

public interface DestroyCallback {
	void onDestroy();
}

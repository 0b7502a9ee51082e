/*
 * Callback interface with a single no-argument method, onAction.
 */
package unnamed;

public interface ActionCallback {
	void onAction();
}

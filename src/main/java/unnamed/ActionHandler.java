/*
 * Interface with a single no-argument method, handle.
 */
package unnamed;

public interface ActionHandler {
	void handle();
}

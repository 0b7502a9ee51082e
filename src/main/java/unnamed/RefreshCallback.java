package unnamed;

/**
 * Callback asked to reload its content, taking no arguments.
 */
public interface RefreshCallback {
	void onReload();
}

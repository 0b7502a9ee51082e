package unnamed;

/**
 * Callback reporting a scroll with the first, visible and total counts.
 */
public interface ScrollCallback {
	void onScroll(int first, int visible, int total);
}

/*
 * Callback reporting a scroll with the first, visible and total counts.
 */
package unnamed;

public interface PageScrollListener {
	void onPageScrolled(int first, int visible, int total);
}

/*
 * Callback that receives the new quantity whenever it changes.
 */
package unnamed;

public interface QuantityChangeListener {
	void onQuantityChanged(int quantity);
}

/*
 * Callback that receives a changed integer value.
 */
package unnamed;

public interface RangeListener {
	void onValueChanged(int value);
}

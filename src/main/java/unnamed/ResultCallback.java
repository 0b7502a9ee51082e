package unnamed;

/**
 * Callback that receives an integer result code.
 */
public interface ResultCallback {
	void onResult(int code);
}

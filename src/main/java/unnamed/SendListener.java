package unnamed;

/**
 * Callback for a send event; it takes no arguments.
 */
public interface SendListener {
	void onSend();
}

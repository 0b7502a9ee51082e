package unnamed;

import android.os.Bundle;

/**
 * Callback that writes its state into the given Bundle.
 */
public interface SaveStateCallback {
	void saveToBundle(Bundle bundle);
}

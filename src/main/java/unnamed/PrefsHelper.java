/*
 * Wraps one SharedPreferences for simple reads and writes. A missing boolean reads false and a
 * missing string reads empty unless a default is given.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * SharedPreferences的读写封装。
 */
public class PrefsHelper {
	private SharedPreferences preferences;

	public PrefsHelper(SharedPreferences preferences) {
		this.preferences = preferences;
	}

	public boolean getBoolean(String key) {
		return preferences.getBoolean(key, false);
	}

	public String getString(String key) {
		return preferences.getString(key, "");
	}

	public String getString(String key, String defValue) {
		return preferences.getString(key, defValue);
	}

	/** 保存字符串或布尔值。 */
	public void put(String key, Object value) {
		SharedPreferences.Editor editor = preferences.edit();
		if (value instanceof Boolean)
			editor.putBoolean(key, (Boolean) value);
		else
			editor.putString(key, String.valueOf(value));
		// commit writes synchronously, so put returns only after the value is stored.
		editor.commit();
	}
}

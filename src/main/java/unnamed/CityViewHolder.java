/*
 * Holds the name view of one region row. The constructor stores nothing.
 */
package unnamed;

import android.widget.TextView;

/**
 * 地区行的名称。
 */
final class CityViewHolder {
	TextView nameView;

	CityViewHolder(CityListAdapter adapter, byte unused) {
	}
}

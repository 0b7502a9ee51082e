// Stand-in for the Baidu location SDK's client. While started, requestLocation() reports the
// device's last known network location (Android's LocationManager) to the registered listeners,
// or null when the device has none.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import java.util.ArrayList;

public class LocationClient {
	private final Context context;
	private final ArrayList<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private boolean started;

	public LocationClient(Context context) {
		this.context = context;
	}

	public void registerLocationListener(BDLocationListener listener) {
		if (!listeners.contains(listener))
			listeners.add(listener);
	}

	public void start() {
		started = true;
	}

	public void stop() {
		started = false;
	}

	public boolean isStarted() {
		return started;
	}

	/** 0 when a request was made, 1 when the client is not started. */
	public int requestLocation() {
		if (!started)
			return 1;
		Location fix = ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
				.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		// Listeners are called synchronously inside this call, unlike the SDK, whose fix arrives
		// later from its location service.
		for (BDLocationListener listener : listeners)
			listener.onReceiveLocation(fix == null ? null : new BDLocation(fix));
		return 0;
	}
}

/*
 * Feeds location fixes to the main activity. When no page model exists yet, the first fix, or a
 * disabled provider, is the signal to start loading content.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationProvider;
import android.os.Bundle;

import cn.zhui.client75043.main;

public final class LocationUpdateListener implements LocationListener {
    private main activity;

    public LocationUpdateListener(main activity) {
        this.activity = activity;
    }

    @Override
    public final void onLocationChanged(Location location) {
        main.setLastLocation(activity, location);
        // Stored as "latitude,longitude", for example "31.2,121.5", read back from the location
        // just saved.
        AppConfig.lastLocation = main.getCurrentLocation(activity).getLatitude() + ","
                + main.getCurrentLocation(activity).getLongitude();
        // A null page model means content has not been loaded yet. Once it has, later fixes only
        // update the stored location.
        if (main.getPageModel(this.activity) == null) {
            ApiClient.log("locationManager.removeUpdates");
            // Only the network provider's updates are removed here; other providers keep
            // delivering fixes.
            if ("network".equals(location.getProvider())) {
                main.getLocationManager(activity).removeUpdates(this);
            }
            // isLoadStarted keeps several early fixes from starting the load thread more than
            // once.
            if (!main.isLoadStarted(activity)) {
                ApiClient.log("loadContent 3");
                main.setLoadingState(activity, true);
                new Thread(main.getLoadTask(activity)).start();
            }
        }
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
        // Status changes are only logged.
        switch (status) {
            case LocationProvider.OUT_OF_SERVICE:
                ApiClient.warn("GPS", "当前GPS状态为服务区外状态");
                break;
            case LocationProvider.TEMPORARILY_UNAVAILABLE:
                ApiClient.warn("GPS", "当前GPS状态为暂停服务状态");
                break;
            case LocationProvider.AVAILABLE:
                ApiClient.warn("GPS", "当前GPS状态为可见状态");
                break;
        }
    }

    @Override
    public final void onProviderEnabled(String s) {
    }

    @Override
    public final void onProviderDisabled(String s) {
        // When a provider is turned off, loading starts anyway, unless a page model already exists
        // or a load has begun.
        if (main.getPageModel(this.activity) == null && !main.isLoadStarted(this.activity)) {
            main.setLoadingState(activity, true);
            new Thread(main.getLoadTask(activity)).start();
        }
    }
}

package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Baidu's location client (not served; it is a device service). start() reports one
 * fix, taken from the setting "baidu.location.fix" (a system property: "city,district,latitude,
 * longitude"), else a failure (TypeCriteriaException). Results arrive on the main thread.
 */
public class LocationClient {
    public static final String FIX_SETTING = "baidu.location.fix";

    private final List<BDLocationListener> listeners = new ArrayList<>();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
        started = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!started) {
                return;
            }
            BDLocation location = BDLocation.fromSetting(System.getProperty(FIX_SETTING));
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        });
    }

    public void stop() {
        started = false;
    }
}

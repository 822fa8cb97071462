// Stand-in for Baidu location: start() reports one network fix whose city comes from a setting, not from a device.
package com.baidu.location;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    /** Default-preferences key a test may set to choose the reported city. */
    public static final String KEY_STUB_LOCATION_CITY = "KEY_STUB_LOCATION_CITY";

    private final Context context;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option;
    private boolean started;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * The option is only stored and nothing here reads it, whereas the library's client uses it to
     * configure locating, such as whether an address with the city is returned.
     */
    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        started = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                BDLocation location = new BDLocation();
                location.setLocType(BDLocation.TypeNetWorkLocation);
                location.setCity(city());
                for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                    if (started && listeners.contains(listener)) {
                        listener.onReceiveLocation(location);
                    }
                }
            }
        });
    }

    public void stop() {
        started = false;
    }

    /**
     * The city comes from the default-preferences key first, then the manifest meta-data entry
     * LOCATION_CITY, then a fixed city, never from a real lookup as in the library.
     */
    private String city() {
        String city = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .getString(KEY_STUB_LOCATION_CITY, null);
        if (city != null) {
            return city;
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.getString("LOCATION_CITY") != null) {
                return info.metaData.getString("LOCATION_CITY");
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return "上海市";
    }
}

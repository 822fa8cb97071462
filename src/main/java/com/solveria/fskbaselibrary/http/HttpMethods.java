package com.solveria.fskbaselibrary.http;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.solveria.fskbaselibrary.base.FSKBaseApplication;
import com.solveria.fskbaselibrary.enviroment.SharedPreferenceManager;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Creates Retrofit services against the server address setting: the saved KEY_API_BASE_URL
 * preference, else the manifest meta-data API_BASE_URL. The address is read for every service, so
 * a change takes effect on the next request; one Retrofit serves while it stays the same.
 */
public class HttpMethods {
    public static final String KEY_API_BASE_URL = "KEY_API_BASE_URL";
    private static final HttpMethods INSTANCE = new HttpMethods();
    private final OkHttpClient client = new OkHttpClient();
    private Retrofit retrofit;

    public static HttpMethods getInstance() {
        return INSTANCE;
    }

    public synchronized <T> T createService(Class<T> service) {
        String baseUrl = getBaseUrl();
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return retrofit.create(service);
    }

    public static String getBaseUrl() {
        String url = SharedPreferenceManager.getInstance().getString(KEY_API_BASE_URL);
        if (!TextUtils.isEmpty(url)) {
            return url;
        }
        FSKBaseApplication app = FSKBaseApplication.getInstance();
        try {
            ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData.getString("API_BASE_URL");
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}

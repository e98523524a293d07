package com.dalrator.apps.wuliushijie.base;

import android.app.Application;
import android.content.Context;

import com.dalrator.apps.wuliushijie.service.LocationService;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The app's Application: keeps the application Context for the static helpers (PrefUtil,
 * ToastUtil, ...), sets up the image loaders the screens use and the location service.
 */
public class MyApplication extends Application {
    private static Context context;
    /** Shared location client, e.g. for VicinityActivity. */
    public LocationService locationService;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        // SimpleDraweeView (splash and qualification screens) needs Fresco set up first.
        Fresco.initialize(this);
        locationService = new LocationService(context);
    }
}

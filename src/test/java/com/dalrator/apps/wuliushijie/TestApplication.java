package com.dalrator.apps.wuliushijie;

import com.dalrator.apps.wuliushijie.base.MyApplication;

/** The app's Application under the host: Robolectric gives no native library folder, which Fresco's loader needs. */
public class TestApplication extends MyApplication {
    @Override
    public void onCreate() {
        getApplicationInfo().nativeLibraryDir = System.getProperty("java.io.tmpdir");
        super.onCreate();
    }
}

package com.welvofen.rsaggrawalmathsolution11th;

import android.app.Application;

/**
 * The application named in the manifest. It creates the AppOpenManager, which shows the app's ad
 * each time the app comes to the foreground.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        new AppOpenManager(this);
    }
}

/*
 * Keeps a reference to the activity most recently started or resumed, and drops it when that same
 * activity is destroyed. When the process lifecycle reports ON_START, it opens the ad dialog on
 * that activity. The constructor registers both the activity callbacks and the process observer,
 * so the single instance that App.onCreate builds serves the whole process.
 */
package com.welvofen.rsaggrawalmathsolution11th;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import ads.AdDialog;

/**
 * Shows the app's ad on the activity in front whenever the app comes to the foreground. The
 * activity callbacks keep that activity; the process lifecycle's ON_START reaches onStart()
 * through AppOpenManager_LifecycleAdapter.
 */
public class AppOpenManager extends LifecycleCallbacksBase {
    private Activity currentActivity;

    public AppOpenManager(Application application) {
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Null before any activity has started, and again after the tracked activity is destroyed
        // and until another one starts.
        if (currentActivity != null) {
            AdDialog.show(currentActivity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Compares by identity, so destroying an older activity after a newer one took over leaves
        // the newer reference in place.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}

package com.welvofen.rsaggrawalmathsolution11th;

import android.app.Application;

import androidx.lifecycle.LifecycleObserver;

/**
 * Abstract type combining LifecycleObserver with ActivityLifecycleCallbacks; it declares no members.
 */
public abstract class LifecycleCallbacksBase implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
}

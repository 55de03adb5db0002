package com.welvofen.rsaggrawalmathsolution11th;

import android.app.Application;

import androidx.lifecycle.l_2;

/**
 * Abstract type combining l_2 with ActivityLifecycleCallbacks; it declares no members.
 */
public abstract class LifecycleCallbacksBase implements l_2, Application.ActivityLifecycleCallbacks {
}

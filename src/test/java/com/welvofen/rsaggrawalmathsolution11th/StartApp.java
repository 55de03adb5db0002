/*
 * Boots the app in Robolectric in the platform's order. First, each content provider in the
 * package info is set up by class name and authority. Then the package's launch intent names the
 * launcher activity, which is created, started, resumed and shown. After the main looper idles, it
 * prints that activity's class name, toolbar title, each row's number and text, and whether a
 * dialog was shown.
 */
package com.welvofen.rsaggrawalmathsolution11th;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (see README): runs the app the way Android does, its manifest's providers first, then
 * its MAIN/LAUNCHER activity, and prints what the first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        // Providers are installed before any activity exists, the same order a process start uses
        // on a device.
        for (ProviderInfo p : pm.getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider((Class<ContentProvider>) Class.forName(p.name), p.authority);
        }
        // Taken from the package manager rather than a named class, so the test follows whatever
        // activity the manifest marks as MAIN/LAUNCHER.
        Intent launch = pm.getLaunchIntentForPackage(app.getPackageName());
        Class<Activity> launcher = (Class<Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Started " + launcher.getSimpleName());
        System.out.println("Toolbar: " + ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        RecyclerView list = activity.findViewById(R.id.recycler_view_allert_list);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Rows are created and bound directly through the adapter with view type 0, without
            // any layout pass, so every row prints whatever the screen size.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(row, i);
            System.out.println(((TextView) row.itemView.findViewById(R.id.number)).getText() + ". "
                    + ((TextView) row.itemView.findViewById(R.id.listTextView)).getText());
        }
        // getLatestDialog reports any dialog shown during the test, not only the app-open ad.
        System.out.println("App-open ad dialog showing: "
                + (org.robolectric.shadows.ShadowDialog.getLatestDialog() != null));
    }
}

package com.welvofen.rsaggrawalmathsolution11th;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

/**
 * Network checks shared by the online screens.
 */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    /**
     * True when there is an active network and it is connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public static void showNoNetworkMessage(Context context) {
        Toast.makeText(context, "No Internet Connection !! Please connect and try again.", Toast.LENGTH_SHORT).show();
    }
}

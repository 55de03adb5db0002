// Stand-in for the ads SDK's ad listener (the ads SDK is not served here): onAdFailedToLoad on a
// failed load, onAdLoaded on a loaded ad.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded() {
    }
}

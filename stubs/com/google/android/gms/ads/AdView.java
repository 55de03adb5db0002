// Stand-in for the ads SDK's banner view (the ads SDK is not served here; an ad service is not
// rebuilt). It is a plain placeholder: a solid strip with the word "Ad". Loading reports
// onAdLoaded() to the listener, posted to the main thread; a destroyed view reports nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    private AdListener listener;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(0xFF455A64);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize size) {
        float density = getResources().getDisplayMetrics().density;
        setMinHeight((int) (size.heightDp * density));
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed && listener != null) {
                listener.onAdLoaded();
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }

    /** The placeholder has nothing to pause. */
    public void pause() {
    }

    /** The placeholder has nothing to resume. */
    public void resume() {
    }
}

// Stand-in for the ads SDK's banner view (the ads SDK is not served here; an ad service is not
// rebuilt). It is a plain placeholder: a solid strip with the word "Ad". Loading reports h()
// (loaded) to the listener, posted to the main thread; a destroyed view reports nothing.
package D0;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class i_2 extends TextView {
    private d_2 listener;
    private boolean destroyed;

    public i_2(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(0xFF455A64);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(h_2 size) {
        float density = getResources().getDisplayMetrics().density;
        setMinHeight((int) (size.heightDp * density));
    }

    public void setAdListener(d_2 listener) {
        this.listener = listener;
    }

    /** Loads the ad. */
    public void b(g_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed && listener != null) {
                listener.h();
            }
        });
    }

    /** Destroys the ad. */
    public void a() {
        destroyed = true;
    }

    /** Pauses the ad; the placeholder has nothing to pause. */
    public void c() {
    }

    /** Resumes the ad; the placeholder has nothing to resume. */
    public void d() {
    }
}

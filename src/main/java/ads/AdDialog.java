package ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.welvofen.rsaggrawalmathsolution11th.R;

/**
 * Shows the app's ad, a banner with a close button, in a dialog, and runs an action once the
 * dialog is closed, however it is closed.
 */
public class AdDialog {
    private final Runnable onClosed;

    public AdDialog(Runnable onClosed) {
        this.onClosed = onClosed;
    }

    /**
     * Shows the ad with nothing to run after it.
     */
    public static void show(Activity activity) {
        new AdDialog(null).show(activity, true);
    }

    /**
     * @param cancelable whether back or a touch outside may close the dialog
     */
    public void show(Activity activity, boolean cancelable) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(activity.getString(R.string.admob_banner_id));
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, 320));
        adView.loadAd(new AdRequest.Builder().build());

        Button close = new Button(activity);
        close.setText("CLOSE");
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(adView);
        layout.addView(close);

        AlertDialog dialog = new AlertDialog.Builder(activity).setView(layout).create();
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setOnDismissListener(d -> {
            adView.destroy();
            if (onClosed != null) {
                onClosed.run();
            }
        });
        close.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}

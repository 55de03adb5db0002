// Stand-in for the ads SDK's ad size (the ads SDK is not served here): an adaptive banner of the
// given width in dp, 50 dp high.
package D0;

import android.content.Context;

public class h_2 {
    final int widthDp;
    final int heightDp;

    private h_2(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    public static h_2 a(Context context, int widthDp) {
        return new h_2(widthDp, 50);
    }
}

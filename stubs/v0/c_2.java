// Stand-in for an initialiser of the ads SDK called beside MobileAds (the ads SDK is not served
// here); it has nothing to set up.
package v0;

import android.content.Context;

public class c_2 {
    public static void b(Context context) {
    }
}

// Stand-in for the ads SDK's load error (the ads SDK is not served here).
package com.google.android.gms.ads;

public class LoadAdError {
}

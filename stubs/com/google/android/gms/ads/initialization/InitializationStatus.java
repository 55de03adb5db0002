// Stand-in for the ads SDK's initialization status (the ads SDK is not served here).
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}

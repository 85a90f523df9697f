// Stand-in for the ad service (Google Mobile Ads), which is not served here: told when an ad has loaded.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}

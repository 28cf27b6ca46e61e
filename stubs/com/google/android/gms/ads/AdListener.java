/* Stand-in for the ad SDK, which is not served: the callbacks that InterstitialAd calls. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
    public void onAdClosed() {
    }
}

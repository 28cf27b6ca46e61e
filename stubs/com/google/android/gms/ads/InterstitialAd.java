/*
 * Stand-in for the ad SDK, which is not served: nothing goes to a network. An ad counts as loaded
 * once loadAd was called; show() closes it at once, calling onAdClosed, and it is loaded no more.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }
    public void setAdUnitId(String adUnitId) {
    }
    public void setAdListener(AdListener listener) {
        adListener = listener;
    }
    public void loadAd(AdRequest request) {
        loaded = true;
    }
    public boolean isLoaded() {
        return loaded;
    }
    public void show() {
        loaded = false;
        adListener.onAdClosed();
    }
}

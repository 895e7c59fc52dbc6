// Stand-in for com.google.android.gms.ads.InterstitialAd of the Google Mobile Ads SDK
// (play-services-ads), not the real library. Nothing ever loads: isLoaded() stays false,
// so the app's own no-ad path runs, and the listener is never called.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A full-screen ad that never loads.
 */
public final class InterstitialAd {

    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}

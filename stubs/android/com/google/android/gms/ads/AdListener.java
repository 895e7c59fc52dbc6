// Stand-in for com.google.android.gms.ads.AdListener of the Google Mobile Ads SDK
// (play-services-ads), not the real library. No ad ever loads, so no callback is ever fired.
package com.google.android.gms.ads;

/**
 * Ad events; every method is empty and the callers override the ones they need.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }
}

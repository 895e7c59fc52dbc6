// Stand-in for com.google.android.gms.ads.AdSize of the Google Mobile Ads SDK
// (play-services-ads), not the real library. Only the member the app calls.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * The size asked for a banner. Nothing is ever shown, so only the width in dp is kept.
 */
public final class AdSize {

    private final int width;

    private AdSize(int width) {
        this.width = width;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width);
    }
}

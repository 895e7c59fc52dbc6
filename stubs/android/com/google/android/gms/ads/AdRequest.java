// Stand-in for com.google.android.gms.ads.AdRequest of the Google Mobile Ads SDK
// (play-services-ads), not the real library. The ad service is not rebuilt: a request carries nothing.
package com.google.android.gms.ads;

/**
 * An empty ad request, made only through {@link Builder}.
 */
public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}

// Stand-in for the ad service's publisher interstitial: no ad server is reachable here, so no ad ever loads.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public class PublisherInterstitialAd {
    public PublisherInterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd(PublisherAdRequest request) {
    }

    public boolean isLoaded() {
        // Always false, unlike the real ad, which becomes loaded after loadAd.
        return false;
    }

    public void show() {
    }
}

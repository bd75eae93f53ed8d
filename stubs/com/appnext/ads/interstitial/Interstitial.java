/*
 * Stand-in for the Appnext ad SDK, which no registry here serves: with no ad server, nothing loads.
 */
package com.appnext.ads.interstitial;

import android.content.Context;

import com.appnext.core.callbacks.OnAdLoaded;

public class Interstitial {

    public Interstitial(Context context, String placementId) {
    }

    /** No ad ever loads here, so the callback is never called. */
    public void setOnAdLoadedCallback(OnAdLoaded onAdLoaded) {
    }

    /** No ad server answers here, so nothing is shown. */
    public void loadAd() {
    }

    public void showAd() {
    }
}

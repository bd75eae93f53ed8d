/*
 * Stand-in for the Appnext ad SDK (see ads.interstitial.Interstitial): told when an ad has loaded.
 */
package com.appnext.core.callbacks;

import com.appnext.core.AppnextAdCreativeType;

public interface OnAdLoaded {

    void adLoaded(String bannerId, AppnextAdCreativeType creativeType);
}

/*
 * Stand-in for the Appnext ad SDK, which no registry here serves: with no ad server, nothing loads.
 */
package com.appnext.banners;

import android.content.Context;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {

    public BannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
    }

    public void setBannerSize(BannerSize bannerSize) {
    }

    /** No ad server answers here, so the banner stays empty. */
    public void loadAd(BannerAdRequest request) {
    }
}

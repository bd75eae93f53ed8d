/*
 * Holds the AdMob identifiers: a base ID plus one each for banner, interstitial and native ads,
 * all null until set.
 */
package com.test.hotstarcricket021.models;

import java.io.Serializable;

public class AdMobData  implements Serializable {

    /**
     * Gson uses field names as JSON keys, so renaming a field stops cached data from filling it.
     */
    private String baseID;
    private String bannerID;
    private String interstetialID;
    private String nativeID;

    public String getBaseID() {
        return baseID;
    }

    public String getNativeID() {
        return nativeID;
    }

    public void setNativeID(String nativeID) {
        this.nativeID = nativeID;
    }

    public void setBaseID(String baseID) {
        this.baseID = baseID;
    }

    public String getBannerID() {
        return bannerID;
    }

    public void setBannerID(String bannerID) {
        this.bannerID = bannerID;
    }

    public String getInterstetialID() {
        return interstetialID;
    }

    public void setInterstetialID(String interstetialID) {
        this.interstetialID = interstetialID;
    }
}

/*
 * Holds the Facebook identifiers: a placement ID plus banner, interstitial and native IDs, all
 * null until set.
 */
package com.test.hotstarcricket021.models;

import java.io.Serializable;

public class FBData implements Serializable {

    /**
     * Gson maps these field names to JSON keys, so renaming one makes previously cached values
     * read back as null.
     */
    private String placementID;
    private String bannerID;
    private String interstetialID;
    private String nativeID;

    public String getPlacementID() {
        return placementID;
    }

    public void setPlacementID(String placementID) {
        this.placementID = placementID;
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

    public String getNativeID() {
        return nativeID;
    }

    public void setNativeID(String nativeID) {
        this.nativeID = nativeID;
    }
}

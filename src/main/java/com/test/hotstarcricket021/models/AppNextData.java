/*
 * Holds the AppNext banner and interstitial identifiers, both null until set.
 */
package com.test.hotstarcricket021.models;

import java.io.Serializable;

public class AppNextData implements Serializable {


    /**
     * These names are the JSON keys in cached data.
     */
    private String bannerID;
    private String interstetialID;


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

/*
 * Groups the chosen provider name with one settings object each for AdMob, AppNext and Facebook;
 * CacheManager stores the whole graph as JSON.
 */
package com.test.hotstarcricket021.models;

import java.io.Serializable;

public class AdData implements Serializable {

    /**
     * Unlike the provider objects, this field gets no value in the constructor and stays null
     * until set.
     */
    private String adProvider;

    private AdMobData adMobData;
    private AppNextData appNextData;
    private FBData facebookData;


    /**
     * Gson uses this no-argument constructor when reading, so a provider absent from stored JSON
     * keeps its empty object here instead of being null.
     */
    public AdData() {
        adMobData = new AdMobData();
        appNextData = new AppNextData();
        facebookData = new FBData();
    }

    public AppNextData getAppNextData() {
        return appNextData;
    }

    public void setAppNextData(AppNextData appNextData) {
        this.appNextData = appNextData;
    }

    public FBData getFacebookData() {
        return facebookData;
    }

    public void setFacebookData(FBData facebookData) {
        this.facebookData = facebookData;
    }

    public String getAdProvider() {
        return adProvider;
    }

    public void setAdProvider(String adProvider) {
        this.adProvider = adProvider;
    }

    public AdMobData getAdMobData() {
        return adMobData;
    }

    public void setAdMobData(AdMobData adMobData) {
        this.adMobData = adMobData;
    }
}

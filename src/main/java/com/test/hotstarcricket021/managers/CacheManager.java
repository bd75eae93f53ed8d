/*
 * Persists one AdData object as a JSON string in the private preferences file named by MAIN_DATA,
 * and reads it back with Gson.
 */
package com.test.hotstarcricket021.managers;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.test.hotstarcricket021.models.AdData;

public class CacheManager {

    private static final String MAIN_DATA = "main_data";
    private static final String CACHE_ADS = "cache_ads";


    public static void setCurrentAdData(Context context, AdData adData){
        SharedPreferences preferences = context.getSharedPreferences(MAIN_DATA, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String jsonData = new Gson().toJson(adData);
        editor.putString(CACHE_ADS, jsonData);
        // apply writes to disk in the background, but the in-memory preferences change at once, so
        // a later read in the same process sees the new value.
        editor.apply();
    }

    public static AdData getCurrentAdData(Context context, AdData adData){
        SharedPreferences preferences = context.getSharedPreferences(MAIN_DATA, Context.MODE_PRIVATE);
        // Before anything has been saved, the default empty string is parsed, and Gson returns
        // null for empty input, so callers must handle a null result.
        String datatext = preferences.getString(CACHE_ADS, "");
        AdData data = new Gson().fromJson(datatext, AdData.class);
        return data;
    }
}

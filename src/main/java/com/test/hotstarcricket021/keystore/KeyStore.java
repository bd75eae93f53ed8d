/*
 * String constants shared as keys, so code that writes a value and code that reads it use the same
 * spelling.
 */
package com.test.hotstarcricket021.keystore;

public class KeyStore {
    public static final String CONTENT_URL = "content_url";
    public static final String AD_DATA = "ad_data";
    public static final String CONTENT_TEXT = "content_text";
    public static final String DATA_CONTENT = "data";

    /**
     * One identifier per ad provider, matching the three provider settings objects that AdData
     * holds.
     */
    public static final String PROVIDER_ADMOB = "provider_admob";
    public static final String PROVIDER_FB = "provider_fb";
    public static final String PROVIDER_APPNEXT = "provider_appnext";

    public static final String KEY_BUTTON_ONE = "button_one";
    public static final String KEY_BUTTON_TWO = "button_two";
    public static final String KEY_BUTTON_THREE = "button_three";

    public static final String KEY_CONTENTS = "contents";

}

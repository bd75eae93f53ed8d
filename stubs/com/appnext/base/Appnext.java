/*
 * Stand-in for the Appnext ad SDK, which no registry here serves: with no ad server, nothing loads.
 */
package com.appnext.base;

import android.content.Context;

public class Appnext {

    public static void init(Context context) {
    }
}

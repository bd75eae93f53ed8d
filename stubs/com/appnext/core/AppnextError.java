/*
 * Stand-in for the Appnext ad SDK, which no registry here serves: with no ad server, nothing loads.
 */
package com.appnext.core;

public class AppnextError {

    private final String errorMessage;

    public AppnextError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}

/*
 * Stand-in for the Appnext ad SDK, which no registry here serves: with no ad server, nothing loads.
 */
package com.appnext.core;

public enum AppnextAdCreativeType {
}

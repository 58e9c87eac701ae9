/*
 * Process-wide static copy of the first fetched config item's ad ids and links, plus two flags:
 * whether a fetch has filled the ids, and whether the splash may show its interstitial.
 */
package com.jalvovex.my11circleguideapp;

/**
 * Ad ids and links that a config fetch takes from the first element of its "data" array.
 */
public class AdConfig {

    public static String ADMOB_INTER_AD;
    public static String ADMOB_BANNER_AD;
    public static String ADMOB_NATIVE_AD;
    public static String MOREAPPS;
    public static String STARTAPPAD;
    public static String PRIVACY_POLICY;

    /**
     * True once a fetch has set the ids above.
     */
    public static boolean ADMOB_FETCH_IDS = false;

    /**
     * The splash runs its AdMob interstitial only while this is true.
     */
    public static boolean isActive_adMob = true;
}

package com.jalvovex.my11circleguideapp;

/**
 * Ad state shared by the screens of one process.
 */
public class AdState {

    /**
     * Set when the user closes the promo screen; the start screen then no longer opens it.
     */
    public static boolean gameInterClosed = false;
}

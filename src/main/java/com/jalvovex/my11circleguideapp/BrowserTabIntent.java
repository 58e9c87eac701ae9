/*
 * Pairs an intent with the options bundle to start it with; both final fields are set once by the
 * constructor, which stores them as given.
 */
package com.jalvovex.my11circleguideapp;

import android.content.Intent;
import android.os.Bundle;

/**
 * A browser tab request: the intent to start and the options bundle to start it with.
 */
public class BrowserTabIntent {

    public final Intent intent;

    public final Bundle options;

    public BrowserTabIntent(Intent intent, Bundle options) {
        this.intent = intent;
        this.options = options;
    }
}

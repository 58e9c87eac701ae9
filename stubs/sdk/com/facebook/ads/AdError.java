// Stand-in for the Audience Network SDK's AdError (the SDK is not rebuilt here).
package com.facebook.ads;

public class AdError {

    /**
     * Holds only a message, unlike the Audience Network AdError, which also carries an error code
     * read through getErrorCode.
     */
    public final String message;

    public AdError(String message) {
        this.message = message;
    }
}

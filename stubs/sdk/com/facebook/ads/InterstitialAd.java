// Stand-in for the Audience Network SDK's InterstitialAd (the SDK is not rebuilt here). loadAd
// reports on the main looper, so a listener set after it still hears: loaded for a non-empty
// placement id, an error for an empty one. show, from any thread, reports the ad dismissed.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {

    private final Handler main = new Handler(Looper.getMainLooper());
    private final String placementId;
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        main.post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                listener.onError(this, new AdError("empty placement id"));
            } else {
                listener.onAdLoaded(this);
            }
        });
    }

    /**
     * Always returns true, even with no ad loaded, unlike the Audience Network SDK, which then
     * returns false.
     */
    public boolean show() {
        main.post(() -> listener.onInterstitialDismissed(this));
        return true;
    }
}

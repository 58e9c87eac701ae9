// Stand-in for the appnext SDK's Interstitial (the SDK is not rebuilt here). loadAd reports on the
// main looper: loaded for a non-empty placement id, an error for an empty one. showAd reports the
// ad closed.
package com.appnext.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;

public class Interstitial {

    private final Handler main = new Handler(Looper.getMainLooper());
    private final String placementId;
    private OnAdLoaded onAdLoaded;
    private OnAdError onAdError;
    private OnAdClosed onAdClosed;

    public Interstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    /**
     * The clicked callback is dropped, so no click is ever reported, unlike the appnext SDK, which
     * calls it when the ad is tapped.
     */
    public void setOnAdClickedCallback(OnAdClicked onAdClicked) {
    }

    public void setOnAdClosedCallback(OnAdClosed onAdClosed) {
        this.onAdClosed = onAdClosed;
    }

    public void setOnAdErrorCallback(OnAdError onAdError) {
        this.onAdError = onAdError;
    }

    public void setOnAdLoadedCallback(OnAdLoaded onAdLoaded) {
        this.onAdLoaded = onAdLoaded;
    }

    public void loadAd() {
        main.post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                onAdError.adError("empty placement id");
            } else {
                onAdLoaded.adLoaded(placementId, AppnextAdCreativeType.STATIC);
            }
        });
    }

    public void showAd() {
        main.post(() -> onAdClosed.onAdClosed());
    }
}

// Stand-in for the AdMob SDK's InterstitialAd (the SDK is not rebuilt here). loadAd reports on the
// main looper, so a listener set after it still hears: loaded for a non-empty unit id, an error
// for an empty one. show reports the ad closed.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private static final int ERROR_CODE_INVALID_REQUEST = 1;

    private final Handler main = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener listener = new AdListener() {
    };

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        main.post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                listener.onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
            } else {
                listener.onAdLoaded();
            }
        });
    }

    /**
     * Reports closed without onAdOpened, even with nothing loaded, unlike AdMob, which shows only
     * a loaded ad, opening it first.
     */
    public void show() {
        main.post(() -> listener.onAdClosed());
    }
}

// Stand-in for the appnext SDK's OnAdLoaded callback (the SDK is not rebuilt here).
package com.appnext.core.callbacks;

import com.appnext.core.AppnextAdCreativeType;

public interface OnAdLoaded {
    void adLoaded(String bannerId, AppnextAdCreativeType appnextAdCreativeType);
}

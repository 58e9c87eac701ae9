// Stand-in for the appnext SDK's OnAdError callback (the SDK is not rebuilt here).
package com.appnext.core.callbacks;

public interface OnAdError {
    void adError(String error);
}

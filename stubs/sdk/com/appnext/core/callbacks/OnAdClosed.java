// Stand-in for the appnext SDK's OnAdClosed callback (the SDK is not rebuilt here).
package com.appnext.core.callbacks;

public interface OnAdClosed {
    void onAdClosed();
}

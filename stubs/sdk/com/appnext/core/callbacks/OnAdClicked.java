// Stand-in for the appnext SDK's OnAdClicked callback (the SDK is not rebuilt here).
package com.appnext.core.callbacks;

public interface OnAdClicked {
    void adClicked();
}

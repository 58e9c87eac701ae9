// Stand-in for the appnext SDK's AppnextAdCreativeType (the SDK is not rebuilt here).
package com.appnext.core;

public enum AppnextAdCreativeType {
    STATIC
}

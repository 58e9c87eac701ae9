// Stand-in for the Audience Network SDK's Ad (the SDK is not rebuilt here).
package com.facebook.ads;

/**
 * Declares no methods, unlike the Audience Network Ad, which has destroy and getPlacementId.
 */
public interface Ad {
}

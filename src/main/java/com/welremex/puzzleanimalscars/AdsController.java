/*
 * Lets game code show or hide ads and request an interstitial through a platform-supplied
 * implementation.
 */
package com.welremex.puzzleanimalscars;

public interface AdsController {
    void showAds(boolean show);

    void showInterstitial();
}

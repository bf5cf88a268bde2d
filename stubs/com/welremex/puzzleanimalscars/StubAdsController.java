// Stand-in for the phone's ad service (banner and interstitial ads), which is not rebuilt here:
// it shows no ads and only logs each call.
package com.welremex.puzzleanimalscars;

import com.badlogic.gdx.Gdx;

public class StubAdsController implements AdsController {
    @Override
    public void showAds(boolean show) {
        Gdx.app.log("Ads", "showAds(" + show + ")");
    }

    @Override
    public void showInterstitial() {
        Gdx.app.log("Ads", "showInterstitial()");
    }
}

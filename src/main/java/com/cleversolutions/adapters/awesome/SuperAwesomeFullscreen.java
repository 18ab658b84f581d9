/*
 * Wraps one of two SDK fullscreen classes as a host agent, chosen at construction; load and play
 * pass straight to it, and events go through one SuperAwesomeListener.
 */
package com.cleversolutions.adapters.awesome;

import com.cleversolutions.ads.mediation.MediationAgent;

import tv.superawesome.sdk.publisher.SAAd;
import tv.superawesome.sdk.publisher.SAInterstitialAd;
import tv.superawesome.sdk.publisher.j;

public final class SuperAwesomeFullscreen extends MediationAgent {

    final SAAd ad;

    public SuperAwesomeFullscreen(int placementId, boolean isVideo, boolean isRewarded) {
        SuperAwesomeListener listener = new SuperAwesomeListener(this, isRewarded);
        // isVideo picks j, otherwise SAInterstitialAd; isRewarded only decides whether the end
        // event reports completion.
        this.ad = isVideo ? new j(placementId, listener) : new SAInterstitialAd(placementId, listener);
    }

    @Override
    public void requestAd() {
        this.ad.load();
    }

    @Override
    public void showAd() {
        this.ad.play();
    }
}

/*
 * Wraps either the SDK's interstitial or its rewarded ad as a host agent, chosen by a flag at
 * construction; cache loads, show displays, and one callback serves both.
 */
package com.cleversolutions.adapters.chartboost;

import com.chartboost.sdk.Mediation;
import com.chartboost.sdk.ads.Ad;
import com.chartboost.sdk.ads.Interstitial;
import com.chartboost.sdk.ads.Rewarded;
import com.cleversolutions.ads.mediation.MediationAgent;

public class ChartboostInterstitial extends MediationAgent {

    private final Ad ad;

    public ChartboostInterstitial(String location, Mediation mediation) {
        this(location, mediation, false);
    }

    /**
     * Package-private so that ChartboostRewarded can pass true; the public constructor always
     * passes false.
     */
    ChartboostInterstitial(String location, Mediation mediation, boolean rewarded) {
        ChartboostCallback callback = new ChartboostCallback(this);
        this.ad = rewarded ? new Rewarded(location, callback, mediation)
                : new Interstitial(location, callback, mediation);
    }

    @Override
    public void requestAd() {
        this.ad.cache();
    }

    @Override
    public void showAd() {
        this.ad.show();
    }
}

/*
 * The rewarded variant only sets the flag that makes the parent build the SDK's rewarded ad.
 */
package com.cleversolutions.adapters.chartboost;

import com.chartboost.sdk.Mediation;

public final class ChartboostRewarded extends ChartboostInterstitial {

    public ChartboostRewarded(String location, Mediation mediation) {
        super(location, mediation, true);
    }
}

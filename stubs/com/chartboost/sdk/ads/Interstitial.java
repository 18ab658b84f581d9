// Stand-in for the Chartboost SDK.
package com.chartboost.sdk.ads;

import com.chartboost.sdk.Mediation;
import com.chartboost.sdk.callbacks.AdCallback;

public final class Interstitial extends Ad {
    /**
     * Ignores location and mediation, which the SDK uses.
     */
    public Interstitial(String location, AdCallback callback, Mediation mediation) {
        super(callback, false);
    }
}

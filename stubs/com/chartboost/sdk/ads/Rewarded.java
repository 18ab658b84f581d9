// Stand-in for the Chartboost SDK.
package com.chartboost.sdk.ads;

import com.chartboost.sdk.Mediation;
import com.chartboost.sdk.callbacks.AdCallback;

public final class Rewarded extends Ad {
    /**
     * Ignores location and mediation, which the SDK uses.
     */
    public Rewarded(String location, AdCallback callback, Mediation mediation) {
        super(callback, true);
    }
}

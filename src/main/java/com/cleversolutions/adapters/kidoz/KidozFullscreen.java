/*
 * Builds an a_2 from the given a_2.a_3 value and a KidozListener, then passes load and show
 * straight to it.
 */
package com.cleversolutions.adapters.kidoz;

import com.cleversolutions.ads.mediation.MediationAgent;
import com.kidoz.sdk.api.a_2;

public final class KidozFullscreen extends MediationAgent {

    private final a_2 ad;

    public KidozFullscreen(a_2.a_3 type) {
        this.ad = new a_2(type, new KidozListener(this));
    }

    @Override
    public void requestAd() {
        this.ad.load();
    }

    @Override
    public void showAd() {
        this.ad.show();
    }
}

/*
 * Wraps the SDK's banner as a host banner agent under a location and a mediation value, and hands
 * its view to the host; cache loads and show displays.
 */
package com.cleversolutions.adapters.chartboost;

import com.chartboost.sdk.Mediation;
import com.chartboost.sdk.ads.Banner;
import com.cleversolutions.ads.mediation.MediationBanner;
import com.cleversolutions.internal.services.ServiceLocator;

public final class ChartboostBanner extends MediationBanner {

    private final Banner banner;

    public ChartboostBanner(String location, Mediation mediation) {
        // The context comes from ServiceLocator, so the host activity must be registered before
        // construction.
        this.banner = new Banner(ServiceLocator.getContextService().getContext(), location,
                new ChartboostCallback(this), mediation);
        setView(this.banner.view);
    }

    @Override
    public void requestAd() {
        this.banner.cache();
    }

    @Override
    public void showAd() {
        this.banner.show();
    }
}

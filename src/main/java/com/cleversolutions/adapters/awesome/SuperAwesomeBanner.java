/*
 * Wraps the SDK's banner as a host banner agent: it is built on the host activity's context, its
 * view goes to the host, and load and play pass straight through.
 */
package com.cleversolutions.adapters.awesome;

import com.cleversolutions.ads.mediation.MediationBanner;
import com.cleversolutions.internal.services.ServiceLocator;

import tv.superawesome.sdk.publisher.SABannerAd;

public final class SuperAwesomeBanner extends MediationBanner {

    final SABannerAd banner;

    public SuperAwesomeBanner(int placementId) {
        // The context comes from ServiceLocator, so the host activity must be registered first;
        // false stops the banner's end event from completing anything.
        this.banner = new SABannerAd(ServiceLocator.getContextService().getContext(), placementId,
                new SuperAwesomeListener(this, false));
        setView(this.banner.view);
    }

    @Override
    public void requestAd() {
        this.banner.load();
    }

    @Override
    public void showAd() {
        this.banner.play();
    }
}

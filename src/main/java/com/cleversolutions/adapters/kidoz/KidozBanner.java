/*
 * Wraps the SDK's banner view as a host banner agent, built on the host activity's context with
 * events routed through KidozListener; load and show pass straight through.
 */
package com.cleversolutions.adapters.kidoz;

import com.cleversolutions.ads.mediation.MediationBanner;
import com.cleversolutions.internal.services.ServiceLocator;
import com.kidoz.sdk.api.KidozBannerView;

public final class KidozBanner extends MediationBanner {

    private final KidozBannerView banner;

    public KidozBanner() {
        this.banner = new KidozBannerView(ServiceLocator.getContextService().getContext(),
                new KidozListener(this));
        setView(this.banner.view);
    }

    @Override
    public void requestAd() {
        this.banner.load();
    }

    @Override
    public void showAd() {
        this.banner.show();
    }
}

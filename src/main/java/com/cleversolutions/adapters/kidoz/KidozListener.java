/*
 * Each SDK ad callback becomes exactly one agent event, and the load error is passed on as the
 * failure message; no callback here calls onShowFailed.
 */
package com.cleversolutions.adapters.kidoz;

import com.cleversolutions.ads.mediation.MediationAgent;
import com.kidoz.sdk.api.interfaces.KidozAdListener;

/** Turns the SDK's ad events into the agent's events. */
final class KidozListener implements KidozAdListener {

    private final MediationAgent agent;

    KidozListener(MediationAgent agent) {
        this.agent = agent;
    }

    @Override
    public void onLoaded() {
        agent.onAdLoaded();
    }

    @Override
    public void onLoadFailed(String error) {
        agent.onAdFailedToLoad(error);
    }

    @Override
    public void onOpened() {
        agent.onAdShown();
    }

    @Override
    public void onClicked() {
        agent.onAdClicked();
    }

    @Override
    public void onRewarded() {
        // Every agent gets completion from this callback, banners included.
        agent.onAdCompleted();
    }

    @Override
    public void onClosed() {
        agent.onAdClosed();
    }
}

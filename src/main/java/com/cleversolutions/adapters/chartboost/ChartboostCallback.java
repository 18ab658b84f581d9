/*
 * Each SDK callback maps to one agent event; the load and show callbacks carry an error string
 * that picks success or failure.
 */
package com.cleversolutions.adapters.chartboost;

import com.chartboost.sdk.callbacks.AdCallback;
import com.cleversolutions.ads.mediation.MediationAgent;

/** Turns the SDK's callbacks into the agent's events. */
final class ChartboostCallback implements AdCallback {

    private final MediationAgent agent;

    ChartboostCallback(MediationAgent agent) {
        this.agent = agent;
    }

    @Override
    public void onAdLoaded(String error) {
        // Only null means success: any non-null string, even an empty one, is reported as a
        // failure with that text.
        if (error == null) {
            agent.onAdLoaded();
        } else {
            agent.onAdFailedToLoad(error);
        }
    }

    @Override
    public void onAdShown(String error) {
        if (error == null) {
            agent.onAdShown();
        } else {
            agent.onShowFailed(error);
        }
    }

    @Override
    public void onAdClicked() {
        agent.onAdClicked();
    }

    @Override
    public void onRewardEarned() {
        agent.onAdCompleted();
    }

    @Override
    public void onAdDismiss() {
        agent.onAdClosed();
    }
}

/*
 * Each SDK event for a placement becomes at most one agent call, and failures carry fixed
 * messages. An event with no case here never reaches the agent.
 */
package com.cleversolutions.adapters.awesome;

import com.cleversolutions.ads.mediation.MediationAgent;

import tv.superawesome.sdk.publisher.SAListener;

/** Turns the SDK's events into the agent's events; a video's end completes a rewarded ad. */
final class SuperAwesomeListener implements SAListener {

    private final MediationAgent agent;
    private final boolean isRewarded;

    SuperAwesomeListener(MediationAgent agent, boolean isRewarded) {
        this.agent = agent;
        this.isRewarded = isRewarded;
    }

    @Override
    public void onEvent(int placementId, Event event) {
        switch (event) {
            case LOADED:
                agent.onAdLoaded();
                break;
            case LOAD_FAILED:
                // The placement id goes into the message, so placement 8 gives "No fill for
                // placement 8".
                agent.onAdFailedToLoad("No fill for placement " + placementId);
                break;
            case SHOWN:
                agent.onAdShown();
                break;
            case SHOW_FAILED:
                agent.onShowFailed("Not loaded");
                break;
            case CLICKED:
                agent.onAdClicked();
                break;
            case ENDED:
                // Banners pass false, so for them the end event reports nothing.
                if (isRewarded) {
                    agent.onAdCompleted();
                }
                break;
            case CLOSED:
                agent.onAdClosed();
        }
    }
}

// Stand-in for the Chartboost SDK: an ad that caches and shows.
package com.chartboost.sdk.ads;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.callbacks.AdCallback;

public abstract class Ad {

    final AdCallback callback;
    private final boolean rewarded;
    private boolean cached;

    Ad(AdCallback callback, boolean rewarded) {
        this.callback = callback;
        this.rewarded = rewarded;
    }

    public void cache() {
        cached = Chartboost.isSdkStarted();
        callback.onAdLoaded(cached ? null : "SESSION_NOT_STARTED");
    }

    /** Shown, then the reward for a rewarded ad, then dismissed; fails with nothing cached. */
    public void show() {
        if (!cached) {
            callback.onAdShown("NO_CACHED_AD");
            return;
        }
        cached = false;
        callback.onAdShown(null);
        if (rewarded) {
            callback.onRewardEarned();
        }
        callback.onAdDismiss();
    }
}

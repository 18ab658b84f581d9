// Stand-in for the Kidoz SDK: an ad that loads and shows.
package com.kidoz.sdk.api;

import com.kidoz.sdk.api.interfaces.KidozAdListener;

public abstract class KidozAd {

    final KidozAdListener listener;
    private final boolean rewarded;

    KidozAd(KidozAdListener listener, boolean rewarded) {
        this.listener = listener;
        this.rewarded = rewarded;
    }

    public void load() {
        if (KidozSDK.initialised) {
            listener.onLoaded();
        } else {
            listener.onLoadFailed("SDK not initialised");
        }
    }

    /** Opened, then the reward for rewarded video, then closed. */
    public void show() {
        listener.onOpened();
        if (rewarded) {
            listener.onRewarded();
        }
        listener.onClosed();
    }
}

// Stand-in for the Chartboost SDK: an ad's events; error is null on success.
package com.chartboost.sdk.callbacks;

public interface AdCallback {
    void onAdLoaded(String error);

    void onAdShown(String error);

    void onAdClicked();

    void onRewardEarned();

    void onAdDismiss();
}

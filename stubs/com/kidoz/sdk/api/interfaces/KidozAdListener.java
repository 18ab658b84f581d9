// Stand-in for the Kidoz SDK.
package com.kidoz.sdk.api.interfaces;

public interface KidozAdListener {
    void onLoaded();

    void onLoadFailed(String error);

    void onOpened();

    void onClicked();

    void onRewarded();

    void onClosed();
}

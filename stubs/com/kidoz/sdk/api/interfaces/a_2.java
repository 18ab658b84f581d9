// Stand-in for the Kidoz SDK.
package com.kidoz.sdk.api.interfaces;

public interface a_2 {
    void onInitSuccess();

    void onInitError(String error);
}

// Stand-in for the Kidoz SDK: keeps what it is handed and initializes at once.
package com.kidoz.sdk.api;

import android.app.Activity;

import com.kidoz.sdk.api.general.d;

import org.greenrobot.eventbus.EventBus;

public final class KidozSDK {

    public static boolean initialised;
    public static boolean loggingEnabled;

    public static String getSDKVersion() {
        return "8.9.7";
    }

    public static boolean isInitialised() {
        return initialised;
    }

    /** Posts the init event on EventBus: 1 once initialised, 3 when the id or the token is empty. */
    public static void initialize(Activity activity, String appId, String token) {
        initialised = !appId.isEmpty() && !token.isEmpty();
        EventBus.getDefault().post(new d(initialised ? 1 : 3));
    }

    public static void setLoggingEnabled(boolean enabled) {
        loggingEnabled = enabled;
    }
}

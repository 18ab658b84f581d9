// Stand-in for the Chartboost SDK: keeps what it is handed and starts at once.
package com.chartboost.sdk;

import android.content.Context;

import com.chartboost.sdk.callbacks.StartCallback;
import com.chartboost.sdk.events.StartError;

import java.util.HashMap;
import java.util.Map;

public final class Chartboost {

    public static final Map<Class<?>, Object> consents = new HashMap<>();
    public static LoggingLevel loggingLevel;
    public static boolean started;

    public static void addDataUseConsent(Context context, Object consent) {
        consents.put(consent.getClass(), consent);
    }

    public static String getSDKVersion() {
        return "9.2.1";
    }

    public static boolean isSdkStarted() {
        return started;
    }

    public static void setLoggingLevel(LoggingLevel level) {
        loggingLevel = level;
    }

    /** Starts when both the id and the signature are given, else reports INVALID_CREDENTIALS. */
    public static void startWithAppId(Context context, String appId, String signature, StartCallback callback) {
        started = !appId.isEmpty() && !signature.isEmpty();
        callback.onStartCompleted(started ? null : new StartError(StartError.Code.INVALID_CREDENTIALS));
    }
}

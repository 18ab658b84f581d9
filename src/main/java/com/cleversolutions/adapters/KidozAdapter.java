/*
 * Connects the Kidoz SDK to CAS. prepareSettings reads AppID and Token, getVerifyError validates
 * them, and initMain registers on the default EventBus and then initializes the SDK with the
 * current activity. The result arrives either as an EventBus event handled in onHandleEvent or
 * through onInitSuccess and onInitError; both of those unregister from EventBus and then call
 * onInitialized. Banners need at least 320x50, and interstitial and rewarded ads both use
 * KidozFullscreen with different type constants.
 */
package com.cleversolutions.adapters;

import android.app.Activity;

import com.cleversolutions.adapters.kidoz.KidozFullscreen;
import com.cleversolutions.adapters.kidoz.KidozBanner;
import com.cleversolutions.adapters.kidoz.KidozLogging;
import com.cleversolutions.ads.AdSize;
import com.cleversolutions.ads.mediation.AdapterInfo;
import com.cleversolutions.ads.mediation.AdapterSettings;
import com.cleversolutions.ads.mediation.MediationAdapter;
import com.cleversolutions.ads.mediation.MediationAgent;
import com.cleversolutions.ads.mediation.MediationBanner;
import com.kidoz.sdk.api.KidozSDK;
import com.kidoz.sdk.api.interfaces.a_2;

import kotlin.NotImplementedError;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;

public final class KidozAdapter extends MediationAdapter implements a_2 {

    /**
     * Empty until prepareSettings sets it; getVerifyError requires a length from 1 to 48.
     */
    private String appToken = "";

    public KidozAdapter() {
        super("Kidoz");
    }

    @Override
    public String getAdapterVersion() {
        return "8.9.7.4";
    }

    @Override
    public String getRequiredVersion() {
        return "";
    }

    /**
     * With AppID "12345" and a 10-character token the result is ""; with AppID "abc" it is "App Id
     * must be an integer"; a 49-character token fails on size before the id is ever parsed.
     */
    @Override
    public String getVerifyError() {
        if (this.getAppID().length() == 0) {
            return "App Id is empty";
        } else {
            if (this.appToken.length() != 0) {
                if (this.appToken.length() > 48) {
                    return "App Token must have 1-48 size";
                }

                try {
                    Long.parseLong(this.getAppID());
                    return "";
                } catch (NumberFormatException e) {
                    return "App Id must be an integer";
                }
            } else {
                return "App Token must have 1-48 size";
            }
        }
    }

    @Override
    public String getVersionAndVerify() {
        return KidozSDK.getSDKVersion();
    }

    @Override
    public MediationBanner initBanner(AdapterInfo info, AdSize size) {
        // Sizes below 320 wide or 50 high throw NotImplementedError instead of falling back to the
        // base implementation.
        if (size.getHeight() >= 50 && size.getWidth() >= 320) {
            return new KidozBanner();
        } else {
            throw new NotImplementedError();
        }
    }

    @Override
    public MediationAgent initInterstitial(AdapterInfo info) {
        return new KidozFullscreen(com.kidoz.sdk.api.a_2.a_3.INTERSTITIAL);
    }

    @Override
    public void initMain() throws JSONException {
        Activity activity = this.getContextService().getActivity();
        this.onDebugModeChanged(this.getSettings().isDebugMode());
        // Registering happens before initialize, so the init event cannot arrive while nothing is
        // listening; if the SDK is already initialised, onInitSuccess unregisters right away.
        EventBus.getDefault().register(this);
        if (KidozSDK.isInitialised()) {
            this.onInitSuccess();
        } else {
            KidozSDK.initialize(activity, this.getAppID(), this.appToken);
        }

    }

    @Override
    public MediationAgent initRewarded(AdapterInfo info) {
        return new KidozFullscreen(com.kidoz.sdk.api.a_2.a_3.REWARDED_VIDEO);
    }

    @Override
    public void onDebugModeChanged(boolean enabled) {
        com.kidoz.sdk.api.general.utils.a_2.a(enabled);
        KidozLogging.enabled = enabled;
        KidozSDK.setLoggingEnabled(enabled);
    }

    // Initialization result delivered by the Kidoz SDK through EventBus
    @Subscribe
    public final void onHandleEvent(com.kidoz.sdk.api.general.d event) {
        // Value 1 reports success, while 2 and 3 report failure with fixed messages; any other
        // value makes no call and leaves the adapter registered.
        switch(event.a()) {
            case 1:
                this.onInitSuccess();
                break;
            case 2:
                this.onInitError("No server result");
                break;
            case 3:
                this.onInitError("Validation exception");
        }

    }

    @Override
    public void onInitError(String error) {
        // Unregistering first means later EventBus events cannot report initialization a second
        // time.
        EventBus.getDefault().unregister(this);
        this.onInitialized(false, error);
    }

    @Override
    public void onInitSuccess() {
        EventBus.getDefault().unregister(this);
        this.onInitialized(true, "");
    }

    @Override
    public void prepareSettings(AdapterInfo info) throws JSONException {
        // Once both values are set, later calls keep them. If either one is empty, both are read
        // again from "AppID" and "Token", and a missing key gives "".
        if (this.getAppID().length() != 0) {
            if (this.appToken.length() != 0) {
                return;
            }
        }

        AdapterSettings settings = info.getSettings();
        this.setAppID(settings.optString("AppID", ""));
        this.appToken = settings.optString("Token", "");
    }
}

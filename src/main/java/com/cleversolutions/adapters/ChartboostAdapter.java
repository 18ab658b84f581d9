/*
 * Connects the Chartboost SDK to the CAS mediation framework. prepareSettings reads the app id and
 * signature, getVerifyError checks their lengths and the Android version, and initMain applies
 * privacy consent and the logging level before starting the SDK. The start result arrives later in
 * onStartCompleted, which reports it through onInitialized. Banner, interstitial and rewarded
 * agents are built from per-format placement ids and all share one Mediation descriptor.
 */
package com.cleversolutions.adapters;

import android.content.Context;
import android.os.Build;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.LoggingLevel;
import com.chartboost.sdk.Mediation;
import com.chartboost.sdk.callbacks.StartCallback;
import com.chartboost.sdk.events.StartError;
import com.chartboost.sdk.privacy.model.CCPA;
import com.chartboost.sdk.privacy.model.COPPA;
import com.chartboost.sdk.privacy.model.GDPR;
import com.chartboost.sdk.view.CBImpressionActivity;
import com.cleversolutions.adapters.chartboost.ChartboostBanner;
import com.cleversolutions.adapters.chartboost.ChartboostInterstitial;
import com.cleversolutions.adapters.chartboost.ChartboostRewarded;
import com.cleversolutions.ads.android.CAS;
import com.cleversolutions.ads.AdSize;
import com.cleversolutions.ads.mediation.AdapterException;
import com.cleversolutions.ads.mediation.AdapterInfo;
import com.cleversolutions.ads.mediation.AdapterSettings;
import com.cleversolutions.ads.mediation.MediationAdapter;
import com.cleversolutions.ads.mediation.MediationAgent;
import com.cleversolutions.ads.mediation.MediationBanner;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.json.JSONException;

public final class ChartboostAdapter extends MediationAdapter implements StartCallback {

    /**
     * Identifies CAS and its SDK version to Chartboost; the same instance is handed to every
     * banner, interstitial and rewarded agent this adapter creates.
     */
    private final Mediation mediation;
    /**
     * Stays empty until prepareSettings fills it, so until then isEarlyInit returns false and
     * getVerifyError reports it as missing.
     */
    private String appSignature;

    public ChartboostAdapter() {
        super("Chartboost");
        this.mediation = new Mediation("CAS", CAS.getSDKVersion(), "9.2.1.0");
        this.appSignature = "";
    }

    /**
     * Sends each of the three CAS privacy flags for this network to Chartboost, but only when that
     * flag is set; a null flag makes no consent call for that standard.
     */
    private final void applyPrivacySettings(Context context) {
        Boolean gdpr = getPrivacySettings().getGdpr("Chartboost");
        if (gdpr != null) {
            Chartboost.addDataUseConsent(context, new GDPR(gdpr
                    ? GDPR.GDPR_CONSENT.BEHAVIORAL : GDPR.GDPR_CONSENT.NON_BEHAVIORAL));
        }

        Boolean ccpa = getPrivacySettings().getCcpa("Chartboost");
        if (ccpa != null) {
            // A true flag maps to OPT_OUT_SALE and false maps to OPT_IN_SALE.
            Chartboost.addDataUseConsent(context, new CCPA(ccpa
                    ? CCPA.CCPA_CONSENT.OPT_OUT_SALE : CCPA.CCPA_CONSENT.OPT_IN_SALE));
        }

        Boolean coppa = getPrivacySettings().getCoppa("Chartboost");
        if (coppa != null) {
            Chartboost.addDataUseConsent(context, new COPPA(coppa));
        }
    }

    @Override
    public String getAdapterVersion() {
        return "9.2.1.0";
    }

    @Override
    public KClass<?> getNetworkClass() {
        return Reflection.getOrCreateKotlinClass(CBImpressionActivity.class);
    }

    @Override
    public String getRequiredVersion() {
        return "9.2.1";
    }

    @Override
    public String getVerifyError() {
        // The checks run in order and return the first failure, and an empty string means
        // everything passed; for example, a 24-character app id with a 39-character signature
        // returns "Invalid App signature Id".
        if (this.getAppID().length() == 0) {
            return "App Id is empty";
        } else if (this.getAppID().length() != 24) {
            return "Invalid App Id";
        } else {
            if (this.appSignature.length() == 0) {
                return "App Signature is empty";
            } else if (this.appSignature.length() != 40) {
                return "Invalid App signature Id";
            } else {
                return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ? "Not supported below LOLLIPOP" : "";
            }
        }
    }

    @Override
    public String getVersionAndVerify() {
        return Chartboost.getSDKVersion();
    }

    @Override
    public MediationBanner initBanner(AdapterInfo info, AdSize size) throws AdapterException, JSONException {
        // Sizes shorter than 50 are passed to the base implementation; taller ones get a
        // Chartboost banner for the "banner_Id" placement, read with getString, which is declared
        // to throw JSONException.
        if (size.getHeight() < 50) {
            return super.initBanner(info, size);
        } else {
            return new ChartboostBanner(info.getSettings().getString("banner_Id"), this.mediation);
        }
    }

    @Override
    public MediationAgent initInterstitial(AdapterInfo info) throws JSONException {
        AdapterSettings settings = info.getSettings();
        return new ChartboostInterstitial(settings.getString("inter_Id"), this.mediation);
    }

    @Override
    public void initMain() {
        Context context = this.getContextService().getContext();
        this.applyPrivacySettings(context);
        this.onDebugModeChanged(this.getSettings().isDebugMode());
        // Privacy and logging are applied before this point, so they are in place before any start
        // call. If the SDK is already started, success is reported at once; otherwise the result
        // comes back later through this adapter's StartCallback.
        if (Chartboost.isSdkStarted()) {
            this.onInitialized(true, "");
        } else {
            Chartboost.startWithAppId(context, this.getAppID(), this.appSignature, this);
        }
    }

    @Override
    public MediationAgent initRewarded(AdapterInfo info) throws JSONException {
        AdapterSettings settings = info.getSettings();
        return new ChartboostRewarded(settings.getString("reward_Id"), this.mediation);
    }

    @Override
    public boolean isEarlyInit() {
        // Early initialization is allowed only when both credentials are non-empty.
        if (this.getAppID().length() > 0) {
            if (this.appSignature.length() > 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void onDebugModeChanged(boolean enabled) {
        Chartboost.setLoggingLevel(enabled ? LoggingLevel.ALL : LoggingLevel.NONE);
    }

    @Override
    public void onStartCompleted(StartError error) {
        // A null error means success; otherwise the name of the error code becomes the failure
        // message.
        if (error == null) {
            this.onInitialized(true, "");
        } else {
            this.onInitialized(false, error.getCode().name());
        }

    }

    @Override
    public void prepareSettings(AdapterInfo info) throws JSONException {
        // Once both credentials are set, later calls keep them. If either one is empty, both are
        // read again, and a missing key gives "".
        if (this.getAppID().length() != 0) {
            if (this.appSignature.length() != 0) {
                return;
            }
        }

        AdapterSettings settings = info.getSettings();
        this.setAppID(settings.optString("appId", ""));
        this.appSignature = settings.optString("signature", "");
    }
}

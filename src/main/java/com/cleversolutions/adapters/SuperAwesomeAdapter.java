/*
 * Connects the SuperAwesome SDK to CAS without any app id or verification fields. initMain
 * configures the SDK with the application, the debug flag and several fixed switches, adds two
 * more switches in demo ad mode, and then reports through onInitializeDelayed. Each ad agent takes
 * an integer placement id from the settings. Banners pick their id by height, and fullscreen
 * agents receive video and rewarded flags.
 */
package com.cleversolutions.adapters;

import com.cleversolutions.adapters.awesome.SuperAwesomeBanner;
import com.cleversolutions.adapters.awesome.SuperAwesomeFullscreen;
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

import tv.superawesome.sdk.publisher.SAInterstitialAd;
import tv.superawesome.sdk.publisher.i;

public final class SuperAwesomeAdapter extends MediationAdapter {

    public SuperAwesomeAdapter() {
        super("SuperAwesome");
    }

    @Override
    public String getAdapterVersion() {
        return "8.5.4.0";
    }

    @Override
    public KClass<?> getNetworkClass() {
        return Reflection.getOrCreateKotlinClass(SAInterstitialAd.class);
    }

    @Override
    public String getRequiredVersion() {
        return "8.5.4";
    }

    @Override
    public String getVersionAndVerify() {
        return i.getSDKVersionNumber();
    }

    @Override
    public MediationBanner initBanner(AdapterInfo info, AdSize size) throws AdapterException, JSONException {
        // Heights below 50 go to the base implementation. Height 250 tries "banner_IdMREC" and
        // then "banner_mpu", height 90 tries "banner_IdLEAD" and then "banner_tablet", and height
        // 50 goes straight to "banner_Id". Whenever a tier yields 0, the required "banner_Id" is
        // used.
        if (size.getHeight() < 50) {
            return super.initBanner(info, size);
        } else {
            AdapterSettings settings = info.getSettings();
            int bannerId = 0;
            if (size.getHeight() > 249) {
                bannerId = settings.optInt("banner_IdMREC", 0);
                if (bannerId == 0) {
                    bannerId = settings.optInt("banner_mpu", 0);
                }
            } else {
                if (size.getHeight() > 89) {
                    bannerId = settings.optInt("banner_IdLEAD", 0);
                    if (bannerId == 0) {
                        bannerId = settings.optInt("banner_tablet", 0);
                    }
                }
            }

            if (bannerId == 0) {
                bannerId = settings.getInt("banner_Id");
            }
            return new SuperAwesomeBanner(bannerId);
        }
    }

    @Override
    public MediationAgent initInterstitial(AdapterInfo info) throws AdapterException, JSONException {
        AdapterSettings settings = info.getSettings();
        int placementId = settings.getInt("inter_Id");
        // The interstitial is treated as video when the format is "Video" or "isInterVideo" is
        // positive; its last argument is false, whereas the rewarded agent passes true.
        boolean isVideo = "Video".equals(info.getFormat()) || settings.optInt("isInterVideo", 0) > 0;
        return new SuperAwesomeFullscreen(placementId, isVideo, false);
    }

    @Override
    public void initMain() {
        tv.superawesome.sdk.publisher.a_2.a(getContextService().getApplication(), getSettings().isDebugMode());
        tv.superawesome.sdk.publisher.j.d(true);
        tv.superawesome.sdk.publisher.j.b(true);
        // These two extra SDK switches are applied only in demo ad mode.
        if (isDemoAdMode()) {
            tv.superawesome.sdk.publisher.j.a(true);
            SAInterstitialAd.a(true);
        }

        // Initialization is reported here without waiting for any SDK completion callback.
        this.onInitializeDelayed();
    }

    @Override
    public MediationAgent initRewarded(AdapterInfo info) throws AdapterException, JSONException {
        int placementId = info.getSettings().getInt("reward_Id");
        // A rewarded agent is always created with both flags true.
        return new SuperAwesomeFullscreen(placementId, true, true);
    }

    @Override
    public void onMuteAdSoundsChanged(boolean muted) {
        // Passes the CAS mute state straight to the SDK.
        tv.superawesome.sdk.publisher.j.e(muted);
    }
}

package com.cleversolutions

import android.app.Activity
import android.os.Looper
import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.mediation.AdapterInfo
import com.cleversolutions.ads.mediation.AdapterSettings
import com.cleversolutions.ads.mediation.MediationAdapter
import com.cleversolutions.ads.mediation.MediationAgent
import com.cleversolutions.ads.mediation.MediationBanner
import com.cleversolutions.internal.services.ServiceLocator
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Plays the host: registers an activity with clean settings, hands in JSON settings, runs agents. */
fun registerActivity(): Activity {
    ServiceLocator.settings.isDebugMode = false
    ServiceLocator.settings.isDemoAdMode = false
    ServiceLocator.privacySettings.apply { gdpr = null; ccpa = null; coppa = null }
    return Robolectric.buildActivity(Activity::class.java).setup().get()
        .also { ServiceLocator.contextService.activity = it }
}

fun info(json: String, format: String = "") = AdapterInfo(AdapterSettings(json), format)

/** Collects the agent's events while it loads and shows, and while the user taps a banner. */
fun MediationAgent.loadAndShow(events: MutableList<String> = mutableListOf()): List<String> {
    listener = { events += it }
    requestAd()
    showAd()
    (this as? MediationBanner)?.view?.performClick()
    return events
}

/** Lets the main thread's clock run on. */
fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/** Each of the adapter's started agents loads and shows once; the user taps the banner. */
fun assertAgentsLoadAndShow(adapter: MediationAdapter, info: AdapterInfo) {
    assertEquals(listOf("onAdLoaded", "onAdShown", "onAdClosed", "onAdClicked"),
        adapter.initBanner(info, AdSize(320, 50)).loadAndShow())
    assertEquals(listOf("onAdLoaded", "onAdShown", "onAdClosed"), adapter.initInterstitial(info).loadAndShow())
    assertEquals(listOf("onAdLoaded", "onAdShown", "onAdCompleted", "onAdClosed"), adapter.initRewarded(info).loadAndShow())
}

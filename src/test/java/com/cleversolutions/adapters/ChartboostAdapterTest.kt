/*
 * Checks ChartboostAdapter against the SDK's class-level state: the order of the settings checks,
 * the consents and logging level handed over, and agents before and after init. It also checks the
 * versions of all three adapters.
 */
package com.cleversolutions.adapters

import com.chartboost.sdk.Chartboost
import com.chartboost.sdk.LoggingLevel
import com.chartboost.sdk.privacy.model.CCPA
import com.chartboost.sdk.privacy.model.COPPA
import com.chartboost.sdk.privacy.model.GDPR
import com.cleversolutions.ads.AdSize
import com.cleversolutions.*
import com.cleversolutions.internal.services.ServiceLocator
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChartboostAdapterTest {
    private val id = "i".repeat(24)
    private val sign = "s".repeat(40)

    @Before
    fun setUp() {
        registerActivity()
        // The started flag and the consents are class-level, so they would carry over between
        // tests without this reset.
        Chartboost.started = false
        Chartboost.consents.clear()
    }

    private fun adapter(id: String, sign: String) = ChartboostAdapter().apply {
        prepareSettings(info("""{"appId":"$id","signature":"$sign"}"""))
    }

    @Test
    fun settingsAreVerifiedInOrderAndKeptOnlyAsACompletePair() {
        // The id is checked before the signature, each first for emptiness and then for form: a
        // one-char value fails, while 24 and 40 chars pass.
        assertEquals(listOf("", "App Id is empty", "Invalid App Id", "App Signature is empty", "Invalid App signature Id"),
            listOf(id to sign, "" to "", "i" to "", id to "", id to "s").map { adapter(it.first, it.second).getVerifyError() })
        // A later empty settings keeps a complete pair, while a pair with an empty signature
        // leaves appID empty.
        val complete = adapter(id, sign).apply { prepareSettings(info("{}")) }
        val half = adapter(id, "").apply { prepareSettings(info("{}")) }
        assertEquals(listOf(id, ""), listOf(complete.appID, half.appID))
        assertTrue(complete.isEarlyInit())
    }

    @Test
    fun initMainHandsTheSetConsentsAndLoggingThenStartsOrFailsWithTheCodeName() {
        val failing = adapter(id, "")
        failing.initMain()
        assertEquals("INVALID_CREDENTIALS", failing.initResult)
        ServiceLocator.privacySettings.gdpr = true
        ServiceLocator.privacySettings.ccpa = false
        ServiceLocator.settings.isDebugMode = true
        val adapter = adapter(id, sign)
        adapter.initMain()
        val consents = Chartboost.consents
        // gdpr true becomes behavioral consent, ccpa false becomes opt-in to sale, and an unset
        // coppa puts no COPPA entry in the map.
        assertEquals(listOf(GDPR.GDPR_CONSENT.BEHAVIORAL, CCPA.CCPA_CONSENT.OPT_IN_SALE, null), listOf(
            (consents[GDPR::class.java] as GDPR).consent, (consents[CCPA::class.java] as CCPA).consent, consents[COPPA::class.java]))
        assertEquals(LoggingLevel.ALL, Chartboost.loggingLevel)
        assertEquals("", adapter.initResult)
        // After the complete adapter started the SDK, a second init of the failing one reports
        // success.
        failing.initMain()
        assertEquals("", failing.initResult)
    }

    @Test
    fun agentsLoadAndShowThroughTheSdk() {
        val adapter = adapter(id, sign)
        val info = info("""{"banner_Id":"b","inter_Id":"i","reward_Id":"r"}""")
        // Before init, the load fails because no session was started, and the show then finds
        // nothing cached.
        assertEquals(listOf("onAdFailedToLoad: SESSION_NOT_STARTED", "onShowFailed: NO_CACHED_AD"),
            adapter.initInterstitial(info).loadAndShow())
        adapter.initMain()
        assertAgentsLoadAndShow(adapter, info)
        // A banner one pixel shorter than 50 is refused with the base class's NotImplementedError.
        assertThrows(NotImplementedError::class.java) { adapter.initBanner(info, AdSize(320, 49)) }
    }

    @Test
    fun versionsOfAllThree() {
        // Each entry holds adapter version, required version, verified version and network class
        // name; the KidozAdapter entry has an empty required version, hence the double space, and
        // no network class.
        assertEquals(listOf("9.2.1.0 9.2.1 9.2.1 CBImpressionActivity", "8.9.7.4  8.9.7 null",
            "8.5.4.0 8.5.4 8.5.4 SAInterstitialAd"), listOf(ChartboostAdapter(), KidozAdapter(), SuperAwesomeAdapter()).map {
            "${it.getAdapterVersion()} ${it.getRequiredVersion()} ${it.getVersionAndVerify()} ${it.getNetworkClass()?.simpleName}"
        })
    }
}

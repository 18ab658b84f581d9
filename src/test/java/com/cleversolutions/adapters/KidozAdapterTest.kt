/*
 * Checks KidozAdapter: the order of its settings checks, its three logging flags following debug
 * mode, the init results mapped from SDK event codes, and agents before and after init.
 */
package com.cleversolutions.adapters

import com.cleversolutions.adapters.kidoz.KidozLogging
import com.cleversolutions.ads.AdSize
import com.cleversolutions.*
import com.cleversolutions.internal.services.ServiceLocator
import com.kidoz.sdk.api.KidozSDK
import com.kidoz.sdk.api.general.d
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.kidoz.sdk.api.general.utils.a_2 as SdkLogging

@RunWith(RobolectricTestRunner::class)
class KidozAdapterTest {

    @Before
    fun setUp() {
        registerActivity()
        // Resets the SDK's initialised flag, which would otherwise carry over between tests.
        KidozSDK.initialised = false
    }

    private fun adapter(id: String, token: String) = KidozAdapter().apply {
        prepareSettings(info("""{"AppID":"$id","Token":"$token"}"""))
    }

    private fun logging() = listOf(SdkLogging.enabled, KidozLogging.enabled, KidozSDK.loggingEnabled)

    @Test
    fun settingsAreVerifiedInOrderAndKeptOnlyAsACompletePair() {
        val tokenError = "App Token must have 1-48 size"
        // The token is checked before the id's form: "1a" with an empty or 49-char token gives the
        // token error, and only with 48 chars does the non-integer id show.
        assertEquals(listOf("", "App Id is empty", tokenError, tokenError, "App Id must be an integer"),
            listOf("1" to "t", "" to "", "1a" to "", "1a" to "t".repeat(49), "1a" to "t".repeat(48))
                .map { adapter(it.first, it.second).getVerifyError() })
        // A later empty settings keeps a complete pair, and an empty token leaves appID empty.
        val complete = adapter("1", "t").apply { prepareSettings(info("{}")) }
        val half = adapter("1", "").apply { prepareSettings(info("{}")) }
        assertEquals(listOf("1", ""), listOf(complete.appID, half.appID))
    }

    @Test
    fun initMainSwitchesLoggingAndInitializesThroughTheEventBus() {
        ServiceLocator.settings.isDebugMode = true
        val adapter = adapter("1", "t")
        adapter.initMain()
        assertEquals(listOf(true, true, true), logging())
        assertTrue(KidozSDK.isInitialised())
        assertEquals("", adapter.initResult)
        adapter.onDebugModeChanged(false)
        assertEquals(listOf(false, false, false), logging())
        // Codes 2 and 4 both give "No server result", 3 gives "Validation exception", and 1
        // restores success.
        for ((code, result) in listOf(2 to "No server result", 4 to "No server result", 3 to "Validation exception", 1 to "")) {
            adapter.onHandleEvent(d(code))
            assertEquals(result, adapter.initResult)
        }
        // Empty credentials still end with success here, after the SDK was initialised above.
        assertEquals("", adapter("", "").apply { initMain() }.initResult)
    }

    @Test
    fun agentsLoadAndShowThroughTheSdk() {
        val adapter = adapter("1", "t")
        val info = info("{}")
        assertEquals("onAdFailedToLoad: SDK not initialised", adapter.initInterstitial(info).loadAndShow()[0])
        adapter.initMain()
        assertAgentsLoadAndShow(adapter, info)
        // One pixel short in either width or height, and the base class refuses the banner.
        for (size in listOf(AdSize(319, 50), AdSize(320, 49))) {
            assertThrows(NotImplementedError::class.java) { adapter.initBanner(info, size) }
        }
    }
}

/*
 * Checks SuperAwesomeAdapter: what init hands the SDK and its delayed success, how banner height
 * picks a placement key, which fullscreen class an interstitial uses, and agents before and after
 * init.
 */
package com.cleversolutions.adapters.awesome

import com.cleversolutions.adapters.SuperAwesomeAdapter
import com.cleversolutions.ads.AdSize
import com.cleversolutions.*
import com.cleversolutions.internal.services.ServiceLocator
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.superawesome.sdk.publisher.SAInterstitialAd
import tv.superawesome.sdk.publisher.a_2
import tv.superawesome.sdk.publisher.j

@RunWith(RobolectricTestRunner::class)
class SuperAwesomeAdapterTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets a fresh adapter.
     */
    private val adapter = SuperAwesomeAdapter()

    @Before
    fun setUp() {
        registerActivity()
        a_2.application = null
        j.a = false
        SAInterstitialAd.a = false
    }

    @Test
    fun initMainInitializesSetsTheSwitchesAndReportsSuccessDelayed() {
        ServiceLocator.settings.isDebugMode = true
        adapter.initMain()
        assertSame(ServiceLocator.contextService.getApplication(), a_2.application)
        assertEquals(listOf(true, true, true, false, false), listOf(a_2.debug, j.b, j.d, j.a, SAInterstitialAd.a))
        // Success is posted a second later on the main thread, so initResult is still null here.
        assertNull(adapter.initResult)
        idle(1000)
        assertEquals("", adapter.initResult)
        ServiceLocator.settings.isDemoAdMode = true
        adapter.initMain()
        // Only demo mode turns on the two flags that stayed false above.
        assertEquals(listOf(true, true), listOf(j.a, SAInterstitialAd.a))
    }

    @Test
    fun bannerPlacementFollowsTheHeightThenFallsBack() {
        val all = "banner_Id:1,banner_IdMREC:2,banner_mpu:3,banner_IdLEAD:4,banner_tablet:5"
        // Height 250 tries banner_IdMREC then banner_mpu, heights 90 and 249 try banner_IdLEAD
        // then banner_tablet, and 89 uses banner_Id. A zero id counts as absent, so 250 with MREC
        // 0 gives 3, and with mpu 0 as well it falls back to banner_Id.
        assertEquals(listOf(2, 4, 1, 3, 5, 1), listOf(250 to all, 90 to all, 89 to all,
            250 to "banner_Id:1,banner_IdMREC:0,banner_mpu:3", 249 to "banner_Id:1,banner_IdLEAD:0,banner_tablet:5",
            250 to "banner_Id:1,banner_mpu:0").map {
            (adapter.initBanner(info("{${it.second}}"), AdSize(320, it.first)) as SuperAwesomeBanner).banner.placementId
        })
    }

    @Test
    fun interstitialIsVideoByFormatOrIsInterVideo() {
        // Format "Video" or isInterVideo 1 gives j, while isInterVideo 0 gives SAInterstitialAd.
        assertEquals(listOf(true, true, false), listOf(info("""{"inter_Id":1}""", "Video"),
            info("""{"inter_Id":1,"isInterVideo":1}"""), info("""{"inter_Id":1,"isInterVideo":0}""")).map {
            (adapter.initInterstitial(it) as SuperAwesomeFullscreen).ad is j
        })
    }

    @Test
    fun agentsLoadAndPlayThroughTheSdkAndMuteReachesIt() {
        val info = info("""{"banner_Id":7,"inter_Id":8,"reward_Id":9}""")
        // Before init, the failure message names the interstitial's placement, 8.
        assertEquals(listOf("onAdFailedToLoad: No fill for placement 8", "onShowFailed: Not loaded"),
            adapter.initInterstitial(info).loadAndShow())
        adapter.initMain()
        assertAgentsLoadAndShow(adapter, info)
        adapter.onMuteAdSoundsChanged(true)
        assertTrue(j.e)
    }
}

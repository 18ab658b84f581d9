/*
 * Runs each adapter the way a host would: settings, verification, init, then a banner, an
 * interstitial and a rewarded agent loaded and shown. The last page ad follows with its countdown
 * and close.
 */
package com.cleversolutions

import android.widget.Button
import com.cleversolutions.adapters.ChartboostAdapter
import com.cleversolutions.adapters.KidozAdapter
import com.cleversolutions.adapters.SuperAwesomeAdapter
import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.LastPageAdContent
import com.cleversolutions.ads.android.R
import com.cleversolutions.internal.lastpagead.LastPageActivity
import com.cleversolutions.internal.lastpagead.LastPageAgent
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The start: plays the mediation host for the three adapters and the last page ad, printing what happens. */
@RunWith(RobolectricTestRunner::class)
class MediationExample {
    @Test
    fun run() {
        val host = registerActivity()
        // Shared placement ids, spliced into each network's JSON without braces.
        val ids = """"banner_Id":1,"inter_Id":2,"reward_Id":3"""
        for ((adapter, json) in listOf(
            ChartboostAdapter() to """{"appId":"${"a".repeat(24)}","signature":"${"s".repeat(40)}",$ids}""",
            KidozAdapter() to """{"AppID":"1234","Token":"token",$ids}""",
            SuperAwesomeAdapter() to """{$ids}""")) {
            val info = info(json)
            adapter.prepareSettings(info)
            println("${adapter.network} verify error: '${adapter.getVerifyError()}'")
            adapter.initMain()
            // Lets init reports posted a second later on the main thread arrive before initResult
            // is read.
            idle(1000)
            println("${adapter.network} init result: '${adapter.initResult}'")
            val agents = listOf(adapter.initBanner(info, AdSize(320, 50)), adapter.initInterstitial(info), adapter.initRewarded(info))
            println("${adapter.network} banner, interstitial, rewarded: ${agents.map { it.loadAndShow() }}")
        }
        // The image URLs are empty, and the returned list stays live, so it also gathers the
        // events that come while the page is open and after it closes.
        val events = LastPageAgent(LastPageAdContent("Last page", "Thanks for playing", "https://example.com", "", ""))
            .loadAndShow()
        // showAd started LastPageActivity from the host, so its intent is taken from the host's
        // started activities.
        val page = Robolectric.buildActivity(LastPageActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val close = page.get().requireViewById<Button>(R.id.cas_native_cancel)
        // Prints once a second for six seconds while the countdown reaches plain "Close", after
        // which a click closes the page.
        repeat(6) { println("Last page close button: ${close.text}").also { idle(1000) } }
        close.performClick()
        page.destroy()
        println("Last page: $events")
    }
}

/*
 * Drives LastPageActivity as a host would: it loads and shows a LastPageAgent, then builds the
 * activity from the intent that showAd started. It checks the views, the countdown, close and
 * click handling, and the agent events that come back.
 */
package com.cleversolutions.internal.lastpagead

import android.content.Intent
import android.graphics.Bitmap
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.cleversolutions.ads.LastPageAdContent
import com.cleversolutions.ads.android.R
import com.cleversolutions.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LastPageActivityTest {
    /**
     * The host activity is registered when the test instance is made, before any agent starts an
     * activity from it.
     */
    private val host = registerActivity()
    private val events = mutableListOf<String>()

    /** Loads and shows the agent as the host does, then starts the activity that showAd asked for. */
    private fun show(content: LastPageAdContent?) = LastPageAgent(content).loadAndShow(events).let {
        Robolectric.buildActivity(LastPageActivity::class.java, shadowOf(host).nextStartedActivity).setup()
    }

    @Test
    fun showsTheContentCountsDownAndClosesOnce() {
        val image = File(host.cacheDir, "image.png")
        // A real 4 by 4 PNG in the cache dir gives the image views a file URI that can load.
        image.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val controller = show(LastPageAdContent("Headline", "Text", "https://example.com", "file://$image", "file://$image"))
        val activity = controller.get()
        assertEquals("Headline", activity.requireViewById<TextView>(R.id.cas_native_headline).text)
        assertEquals("Text", activity.requireViewById<TextView>(R.id.cas_native_body).text)
        val close = activity.requireViewById<Button>(R.id.cas_native_cancel)
        assertEquals("5 | Close", close.text.toString())
        idle(1000)
        assertEquals("4 | Close", close.text.toString())
        // A click during the countdown does not finish the page.
        close.performClick()
        assertFalse(activity.isFinishing)
        repeat(4) { idle(1000) }
        assertEquals("Close", close.text.toString())
        // Once the countdown ends, the button shows only "Close" and has a left drawable.
        assertNotNull(close.compoundDrawables[0])
        for (id in listOf(R.id.cas_native_media_content, R.id.cas_native_icon)) {
            val view = activity.requireViewById<ImageView>(id)
            // Images load off the main thread, so this polls up to 100 times, sleeping 20 ms and
            // running the looper 50 ms each time.
            for (i in 1..100) if (view.drawable == null) Thread.sleep(20).also { idle(50) }
            assertNotNull(view.drawable)
        }
        close.performClick()
        assertTrue(activity.isFinishing)
        controller.destroy()
        // Closing is reported before completion.
        assertEquals(listOf("onAdLoaded", "onAdShown", "onAdClosed", "onAdCompleted"), events)
    }

    @Test
    fun callToActionReportsAClickAndOpensTheUrlUnlessItIsEmpty() {
        for (url in listOf("https://example.com", "")) {
            // The empty URL opens nothing and, by the events below, reports no click.
            show(LastPageAdContent("", "", url, "", "")).get().requireViewById<Button>(R.id.cas_native_cta).performClick()
        }
        val opened = shadowOf(host).nextStartedActivity
        assertEquals("${Intent.ACTION_VIEW} https://example.com", "${opened.action} ${opened.data}")
        assertNull(shadowOf(host).nextStartedActivity)
        assertEquals(listOf("onAdLoaded", "onAdShown", "onAdClicked", "onAdLoaded", "onAdShown"), events)
    }

    @Test
    fun noContentFinishesWithAShowFailureOnly() {
        // With no content the load fails, yet showAd still starts the activity, which finishes at
        // once.
        val controller = show(null)
        assertTrue(controller.get().isFinishing)
        controller.destroy()
        // No onAdShown comes, only the show failure with the same message.
        assertEquals(listOf("onAdFailedToLoad: No content", "onShowFailed: No content"), events)
    }
}

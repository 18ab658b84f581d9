/*
 * Shows a full-screen last-page ad using the agent taken from LastPageAgentHolder when the
 * activity is constructed. The agent's content fills the headline, body, media and icon views, and
 * clicks on the ad open its destination URL. A one-second repeating timer counts down from five,
 * and closing through back or the close button only works once it reaches zero. close() and
 * onDestroy share the closed flag so the closed and completed events are sent once, after which
 * the agent is cleared and gets no further calls.
 */
package com.cleversolutions.internal.lastpagead

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.window.OnBackInvokedDispatcher
import com.cleversolutions.ads.LastPageAdContent
import com.cleversolutions.ads.android.R
import com.cleversolutions.ads.bidding.ErrorLogger
import com.cleversolutions.ads.bidding.MessageBuilder
import com.cleversolutions.basement.Callback
import com.cleversolutions.basement.Scheduler
import com.cleversolutions.basement.TimerHandle
import com.cleversolutions.internal.ImageLoader
import com.cleversolutions.internal.services.ServiceLocator
import java.lang.ref.WeakReference

class LastPageActivity : Activity(), View.OnClickListener {

    private val mediaView: ImageView? get() = _mediaView
    private var _mediaView: ImageView? = null

    private val iconView: ImageView? get() = _iconView
    private var _iconView: ImageView? = null

    private var closeButton: Button? = null

    /**
     * Read once per activity instance; setting it to null later is how every path stops further
     * agent callbacks.
     */
    private var mediationAgent: LastPageAgent? = LastPageAgentHolder.agent

    private var destinationUrl = ""

    /**
     * The timer lowers this by one per tick, and closeIfExpired ignores back and close requests
     * until it reaches zero.
     */
    private var secondsLeft = 5

    private var countdownTimer: TimerHandle? = null

    private var closed = false

    /**
     * From API 33 the callback registered in onCreate handles back instead. super is never called,
     * so back never finishes the activity before the countdown ends.
     */
    override fun onBackPressed() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            closeIfExpired()
        }
    }

    /**
     * Any clicked view other than the close button, such as the call-to-action button, counts as
     * an ad click.
     */
    override fun onClick(clickedView: View?) {
        if (clickedView != null && clickedView.id == R.id.cas_native_cancel) {
            closeIfExpired()
            return
        }
        // With no URL, no click event is reported to the agent.
        if (destinationUrl.isEmpty()) {
            Log.w("CAS", "Last page Ad Click ad URL is empty")
            return
        }
        try {
            // The click is reported before the intent starts. If no app can open the URL, the
            // click is already counted and the error is only logged.
            mediationAgent?.onAdClicked()
            val redirectIntent = Intent(Intent.ACTION_VIEW, Uri.parse(destinationUrl))
            startActivity(redirectIntent, null)
        } catch (th: Throwable) {
            ErrorLogger.handleException(th, MessageBuilder.create("Open url", ": "), "CAS", th)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.csa_last_page_ad_activity)

            closeButton = findViewById<Button?>(R.id.cas_native_cancel)?.also {
                it.setOnClickListener(this)
            }

            val data = mediationAgent?.getContent()
            // Without content there is nothing to show: the failure is reported and the agent
            // cleared, so onDestroy sends no closed or completed events.
            if (data == null) {
                mediationAgent?.onShowFailed("No content")
                mediationAgent = null
                finish()
                return
            }
            destinationUrl = data.destinationURL

            findViewById<Button?>(R.id.cas_native_cta)?.setOnClickListener(this)
            findViewById<TextView?>(R.id.cas_native_headline)?.text = data.headline
            findViewById<TextView?>(R.id.cas_native_body)?.text = data.adText

            // Shown is reported once the text is bound, before media loading and the countdown
            // start.
            mediationAgent?.onAdShown()

            loadMedia(data)
            startCountdown()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                onBackInvokedDispatcher.registerOnBackInvokedCallback(
                    OnBackInvokedDispatcher.PRIORITY_DEFAULT
                ) { closeIfExpired() }
            }
        } catch (th: Throwable) {
            // Any setup failure reports a show failure and clears the agent, so onDestroy later
            // sends no closed or completed events.
            ErrorLogger.handleException(th, MessageBuilder.create("Last Page Ad Activity create failed", ": "), "CAS", th)
            mediationAgent?.onShowFailed("Last Page agent lost")
            mediationAgent = null
            finish()
        }
    }

    override fun onDestroy() {
        // Covers the case where the system destroys the activity without close() running. If
        // close() already ran, the events are not sent again.
        if (!closed) {
            closed = true
            countdownTimer?.cancel()
            mediationAgent?.onAdClosed()
            mediationAgent?.onAdCompleted()
            mediationAgent = null
        }
        // Cancels pending image requests so the loader does not keep filling views of a destroyed
        // activity.
        _mediaView?.let { ServiceLocator.getPicasso().cancelRequest(it) }
        _iconView?.let { ServiceLocator.getPicasso().cancelRequest(it) }
        super.onDestroy()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (!hasFocus) return
        // Runs again every time focus returns, 300 ms later, to hide bars the system may have
        // shown again.
        Scheduler.postDelayed(300L) { hideSystemBars() }
    }

    @Suppress("DEPRECATION")
    private fun hideSystemBars() {
        // Make sure that the content can be in full screen mode
        // For edge-to-edge layout support
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
            window.insetsController?.apply {
                hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
    }

    /**
     * Holds only a weak reference so the pending timer does not keep the activity alive. Returning
     * false stops the timer, and true keeps it running.
     */
    private class CountdownTask(private val reference: WeakReference<LastPageActivity?>) : Callback() {
        override fun invoke(): Boolean {
            val activity = reference.get() ?: return false
            if (activity.closed) return false
            try {
                // Starting from 5, the ticks give 4, 3, 2, 1 and 0. At the fifth tick, about five
                // seconds in, the label loses its number and the done icon appears.
                activity.secondsLeft--
                activity.updateCloseLabel()
                if (activity.secondsLeft <= 0) {
                    activity.closeButton?.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.cas_ic_done_outline, 0, 0, 0)
                    return false // Countdown finished, stop the timer
                }
                return true
            } catch (th: Throwable) {
                Log.e("CAS", MessageBuilder.create("Last Page Ad Activity main progress loop", ": ")
                        .append(th.javaClass.name).toString(), th)
                // A failure while updating ends the ad through close(), which reports the closed
                // and completed events.
                activity.close()
            }
            return false
        }
    }

    private fun startCountdown() {
        // The first tick comes after 1000 ms, so the label is set here at once and shows the full
        // count, e.g. "5 | " followed by the close text.
        countdownTimer = Scheduler.startTimer(1000L, CountdownTask(WeakReference(this)))
        try {
            updateCloseLabel()
        } catch (e: Throwable) {
            ErrorLogger.handleException(e, MessageBuilder.create("Update timer failed", ": "), "CAS", e)
        }
    }

    private fun closeIfExpired() {
        // Only closes once secondsLeft has reached zero, so early back presses and close-button
        // clicks do nothing.
        if (secondsLeft < 1) close()
    }

    private fun updateCloseLabel() {
        if (secondsLeft < 1) {
            closeButton?.text = resources.getText(R.string.cas_ad_close_btn)
            return
        }
        // With three seconds left this shows "3 | " followed by the close text.
        closeButton?.text = "$secondsLeft | ${resources.getText(R.string.cas_ad_close_btn)}"
    }

    private fun loadMedia(data: LastPageAdContent) {
        try {
            // Loads Media and Icon
            _mediaView = findViewById(R.id.cas_native_media_content)
            _iconView = findViewById(R.id.cas_native_icon)

            // When a URL is empty, nothing is loaded and the view keeps whatever the layout gives
            // it.
            if (data.imageURL.isNotEmpty()) {
                mediaView?.let {
                    val uri = Uri.parse(data.imageURL)
                    ImageLoader.load(it, uri)
                }
            }

            if (data.iconURL.isNotEmpty()) {
                iconView?.let {
                    val uri = Uri.parse(data.iconURL)
                    ImageLoader.load(it, uri)
                }
            }
        } catch (th: Throwable) {
            ErrorLogger.handleException(th, MessageBuilder.create("Picasso load failed", ": "), "CAS", th)
        }
    }

    private fun close() {
        // Makes repeated calls harmless, e.g. a back press just after the close-button click,
        // since finish() has not yet destroyed the activity.
        if (closed) {
            return
        }
        closed = true
        countdownTimer?.cancel()
        mediationAgent?.onAdClosed()
        mediationAgent?.onAdCompleted()
        mediationAgent = null
        finish()
    }

}

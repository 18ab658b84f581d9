package com.cleversolutions.ads.mediation

import android.view.View

/** One ad that the host loads and shows; each of its events reaches the host's listener. */
abstract class MediationAgent {
    /** Set by the host: gets each event's name, with ": " and the message where one comes. */
    var listener: ((String) -> Unit)? = null

    abstract fun requestAd()

    abstract fun showAd()

    fun onAdLoaded() = event("onAdLoaded")

    fun onAdFailedToLoad(message: String) = event("onAdFailedToLoad: $message")

    fun onAdShown() = event("onAdShown")

    fun onAdClicked() = event("onAdClicked")

    fun onAdClosed() = event("onAdClosed")

    fun onAdCompleted() = event("onAdCompleted")

    fun onShowFailed(message: String) = event("onShowFailed: $message")

    private fun event(name: String) {
        listener?.invoke(name)
    }
}

/** A banner agent: the host places its view once it has loaded. */
abstract class MediationBanner : MediationAgent() {
    var view: View? = null
}

package com.cleversolutions.internal.lastpagead

import android.content.Intent
import com.cleversolutions.ads.LastPageAdContent
import com.cleversolutions.ads.mediation.MediationAgent
import com.cleversolutions.internal.services.ServiceLocator

/** The last page ad: LastPageActivity shows its content. */
class LastPageAgent(private val content: LastPageAdContent?) : MediationAgent() {

    fun getContent() = content

    override fun requestAd() {
        if (content != null) onAdLoaded() else onAdFailedToLoad("No content")
    }

    override fun showAd() {
        LastPageAgentHolder.agent = this
        val activity = ServiceLocator.contextService.activity
        activity.startActivity(Intent(activity, LastPageActivity::class.java))
    }
}

/** Hands the agent to the LastPageActivity that showAd starts. */
object LastPageAgentHolder {
    var agent: LastPageAgent? = null
}

package com.cleversolutions.internal.services

import android.app.Activity
import android.app.Application
import android.content.Context
import com.squareup.picasso.Picasso

/** The one place where the host hands in its activity, settings and privacy values. */
object ServiceLocator {
    @JvmStatic
    val contextService = ContextService()

    val settings = AdsSettings()

    val privacySettings = PrivacySettings()

    fun getPicasso(): Picasso = Picasso.with(contextService.getContext())
}

class ContextService {
    lateinit var activity: Activity

    fun getContext(): Context = activity

    fun getApplication(): Application = activity.application
}

class AdsSettings {
    var isDebugMode = false

    var isDemoAdMode = false
}

/** The consents the host set, null while unset; each network gets the same values. */
class PrivacySettings {
    var gdpr: Boolean? = null

    var ccpa: Boolean? = null

    var coppa: Boolean? = null

    fun getGdpr(network: String) = gdpr

    fun getCcpa(network: String) = ccpa

    fun getCoppa(network: String) = coppa
}

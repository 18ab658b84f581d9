package com.cleversolutions.ads.mediation

import com.cleversolutions.ads.AdSize
import com.cleversolutions.basement.Scheduler
import com.cleversolutions.internal.services.ServiceLocator
import org.json.JSONException
import kotlin.reflect.KClass

/** A network's adapter: the host hands it settings, validates and initializes it, then asks for agents. */
abstract class MediationAdapter(val network: String) {

    var appID = ""

    /** Null until initialized, then "" when ready, else the error. */
    var initResult: String? = null
        private set

    fun getContextService() = ServiceLocator.contextService

    fun getSettings() = ServiceLocator.settings

    fun getPrivacySettings() = ServiceLocator.privacySettings

    fun isDemoAdMode() = ServiceLocator.settings.isDemoAdMode

    fun onInitialized(success: Boolean, error: String) {
        initResult = if (success) "" else error
    }

    /** For an SDK with no init callback: reports success a moment later on the main thread. */
    fun onInitializeDelayed() = Scheduler.postDelayed(1000L) { onInitialized(true, "") }

    abstract fun getAdapterVersion(): String

    abstract fun getRequiredVersion(): String

    abstract fun getVersionAndVerify(): String

    open fun getVerifyError() = ""

    open fun isEarlyInit() = false

    open fun getNetworkClass(): KClass<*>? = null

    open fun onDebugModeChanged(enabled: Boolean) {}

    open fun onMuteAdSoundsChanged(muted: Boolean) {}

    @Throws(AdapterException::class, JSONException::class)
    open fun prepareSettings(info: AdapterInfo) {}

    @Throws(AdapterException::class, JSONException::class)
    abstract fun initMain()

    /** Sizes that a network doesn't serve end here. */
    @Throws(AdapterException::class, JSONException::class)
    open fun initBanner(info: AdapterInfo, size: AdSize): MediationBanner = throw NotImplementedError()

    @Throws(AdapterException::class, JSONException::class)
    abstract fun initInterstitial(info: AdapterInfo): MediationAgent

    @Throws(AdapterException::class, JSONException::class)
    abstract fun initRewarded(info: AdapterInfo): MediationAgent
}

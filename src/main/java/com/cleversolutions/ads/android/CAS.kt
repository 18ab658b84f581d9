/*
 * Reports the SDK version as a fixed string, callable from Java as a static method.
 */
package com.cleversolutions.ads.android

object CAS {
    @JvmStatic
    fun getSDKVersion() = "3.1.0"
}

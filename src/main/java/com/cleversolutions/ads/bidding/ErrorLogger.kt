/*
 * Logs at error level the message with the error's class name appended, plus the cause's stack
 * trace.
 */
package com.cleversolutions.ads.bidding

import android.util.Log

object ErrorLogger {
    fun handleException(error: Throwable, message: MessageBuilder, tag: String, cause: Throwable) {
        Log.e(tag, message.append(error.javaClass.name).toString(), cause)
    }
}

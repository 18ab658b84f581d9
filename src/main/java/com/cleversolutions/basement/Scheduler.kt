/*
 * Runs tasks on the main thread through one shared Handler: one-shot delayed tasks, and timers
 * that repost themselves while their callback returns true.
 */
package com.cleversolutions.basement

import android.os.Handler
import android.os.Looper

/** A repeated task: invoke returns true to run again after the period. */
abstract class Callback {
    abstract fun invoke(): Boolean
}

class TimerHandle internal constructor(private val callback: Callback, private val period: Long) : Runnable {

    fun cancel() = Scheduler.handler.removeCallbacks(this)

    override fun run() {
        if (callback.invoke()) Scheduler.handler.postDelayed(this, period)
    }
}

object Scheduler {
    internal val handler = Handler(Looper.getMainLooper())

    fun postDelayed(delay: Long, task: () -> Unit) {
        handler.postDelayed(task, delay)
    }

    /**
     * The first run comes one period after the start, not at once: with period 1000 the callback
     * runs at 1000 ms, then at 2000 ms if it returned true.
     */
    fun startTimer(period: Long, callback: Callback) = TimerHandle(callback, period).also {
        handler.postDelayed(it, period)
    }
}

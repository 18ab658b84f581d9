/*
 * Builds text by appending parts, each one preceded by the separator, so create("a", ",
 * ").append(1).append(null) gives "a, 1, null".
 */
package com.cleversolutions.ads.bidding

class MessageBuilder private constructor(private var text: String, private val separator: String) {

    fun append(part: Any?) = apply { text += separator + part }

    override fun toString() = text

    companion object {
        fun create(text: String, separator: String) = MessageBuilder(text, separator)
    }
}

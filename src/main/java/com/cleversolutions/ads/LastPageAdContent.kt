package com.cleversolutions.ads

/** What a last page ad shows: texts, the URL its call-to-action opens, and its images' URLs. */
class LastPageAdContent(
    val headline: String,
    val adText: String,
    val destinationURL: String,
    val imageURL: String,
    val iconURL: String
)

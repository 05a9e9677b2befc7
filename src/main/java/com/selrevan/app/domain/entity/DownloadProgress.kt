/*
 * Wraps a download fraction and derives a whole-number percent from it.
 */
package com.selrevan.app.domain.entity

@JvmInline
value class DownloadProgress(val value: Float)


/**
 * Scales by 100 and truncates toward zero, so 0.456 becomes 45.
 */
val DownloadProgress.percent: Int
    get() = (value * 100).toInt()

/*
 * Maps a network speed in kbps to a quality tier that renders as its numeric string.
 */
package com.selrevan.core.domain.network

enum class VideoQuality {
    P270, P360, P540, P1080;

    fun toNumericString(): String =
        when(this) {
            P270 -> "270"
            P360 -> "360"
            P540 -> "540"
            P1080 -> "1080"
        }
}

/**
 * Returns value of [VideoQuality] corresponding to current network speed
 */
fun videoQualityFromNetworkSpeedInKbps(kbps: Double) =
    when {
        // Bounds are exclusive: exactly 400 kbps gives P360, and 2000 gives P1080.
        kbps < 400 -> VideoQuality.P270
        kbps < 800 -> VideoQuality.P360
        kbps < 2_000 -> VideoQuality.P540
        else -> VideoQuality.P1080
    }

package com.selrevan.core.domain.network

/**
 * Returns value of [VideoQuality] corresponding to current network speed
 */
fun videoQualityFromNetworkSpeedInKbps(kbps: Double) =
    when {
        // Upper bounds are exclusive: 400 kbps gives P360; NaN falls through to P1080.
        kbps < 400 -> VideoQuality.P270
        kbps < 800 -> VideoQuality.P360
        kbps < 2_000 -> VideoQuality.P540
        else -> VideoQuality.P1080
    }

package com.selrevan.core.domain.network

enum class VideoQuality {
    P270, P360, P540, P1080;

    /**
     * Digits only, without the P prefix: P540 gives "540".
     */
    fun toNumericString(): String =
        when(this) {
            P270 -> "270"
            P360 -> "360"
            P540 -> "540"
            P1080 -> "1080"
        }
}

/*
 * Looks up per-sport stream and bet booster flags in a serializable item list; each query takes
 * the first item whose sport_code matches, else a default.
 */
package com.selrevan.core.domain.model.configuration.valueObject

@kotlinx.serialization.Serializable
data class SportConfig(
    val items: List<SportConfigItem>,
) {
    fun isStreamShow(sportCode: String) =
        items.find { sportCode == it.sport_code }?.live_stream_show ?: DEFAULT_SHOW_STREAM

    fun isStreamPublic(sportCode: String) =
        items.find { sportCode == it.sport_code }?.live_stream_public ?: DEFAULT_PUBLIC_STREAM

    /**
     * An unmatched code gives false here, without a named constant.
     */
    fun isBetboosterShow(sportCode: String) =
        items.find { sportCode == it.sport_code }?.bet_booster_show ?:  false


    companion object {
        const val DEFAULT_SHOW_STREAM = true
        const val DEFAULT_PUBLIC_STREAM = false
    }
}

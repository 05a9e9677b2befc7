/*
 * Holds one live background entry, filling absent fields with empty or zero defaults, and
 * classifies it by which identifying fields are set.
 */
package com.selrevan.core.domain.model.configuration.valueObject

import kotlinx.serialization.Serializable

@Serializable
data class LiveBgItem(
    val title: String = "",
    val backgroundLink: String = "",
    val gameId: Long = 0,
    val leagueName: String = "",
    val regionName: String = "",
    val leagueSport: String = "",
    val sportCode: String = "",
    val iconUrl: String = ""
) {
    private val hasSport: Boolean = sportCode.isNotEmpty()
    private val hasRegion: Boolean = regionName.isNotEmpty()
    private val hasLeague: Boolean = leagueName.isNotEmpty()
    val type: LiveBgType
        get() = when {
            // A positive gameId makes it a match, whatever the other fields hold.
            gameId > 0 -> LiveBgType.TYPE_MATCH
            hasSport && hasRegion && hasLeague -> LiveBgType.TYPE_LEAGUE
            hasSport && hasRegion && !hasLeague -> LiveBgType.TYPE_REGION
            // Sport and league without region, or no sport at all, fall to TYPE_NONE; leagueSport
            // is never checked.
            hasSport && !hasRegion && !hasLeague -> LiveBgType.TYPE_SPORT
            else -> LiveBgType.TYPE_NONE
        }
}

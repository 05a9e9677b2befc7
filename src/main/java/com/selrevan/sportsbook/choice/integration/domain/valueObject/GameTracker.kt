/*
 * Chooses which live tracker, if any, a game shows and builds that tracker's URL. getTrackerType
 * picks Softnet, Betradar or the SimSports variant from the game's fields and the caller's flag.
 * getTrackerUrl and isViable both go through that same choice.
 */
package com.selrevan.sportsbook.choice.integration.domain.valueObject

import com.selrevan.core.domain.model.configuration.valueObject.LinksConfig
import org.koin.core.component.KoinComponent

data class GameTracker(
    val hasBetradarTracker: Boolean,
    val gameDataProvider: Long?,
    val gameSoftnetLivetrackerId: String? = null,
    val regionCode: String?,
) : KoinComponent {
    private enum class TrackerType {
        Softnet,
        Betradar,
        BetradarSimSports,
    }

    private fun getTrackerType(showHgblTracker: Boolean, regionCode: String): TrackerType? = when {
        // Betradar wins over Softnet only when the tracker flag is set, a provider id exists and
        // showHgblTracker is true; for example, region "virtual_region_tennis" gives the SimSports
        // variant.
        hasBetradarTracker && gameDataProvider != null && showHgblTracker -> when (regionCode) {
            "virtual_region_tennis" -> TrackerType.BetradarSimSports
            else -> TrackerType.Betradar
        }
        // Softnet is the fallback, and it is chosen whenever an id is present, even a blank one.
        gameSoftnetLivetrackerId != null -> TrackerType.Softnet
        else -> null
    }

    fun getTrackerUrl(lang: String, showHgblTracker: Boolean, isUat: Boolean, linksConfig: LinksConfig): String? =
        when (getTrackerType(showHgblTracker, regionCode.orEmpty())) {
            TrackerType.Softnet -> linksConfig.getTrackerUriSoftnet(isUat, gameSoftnetLivetrackerId.orEmpty(), lang)
            // gameDataProvider is non-null here because both Betradar types need it, so toString
            // yields its digits and not "null".
            TrackerType.Betradar -> linksConfig.getTrackerUriBetradar(isUat, gameDataProvider.toString(), lang)
            TrackerType.BetradarSimSports -> linksConfig.getTrackerUriBetradarSimSports(isUat, gameDataProvider.toString(), lang)
            null -> null
        }

    fun isViable(showHgblTracker: Boolean): Boolean = getTrackerType(showHgblTracker, regionCode.orEmpty()) != null

    companion object {
        fun create(
            hasGameTracker: Boolean = false,
            gameDataProvider: Long? = null,
            gameSoftnetLivetrackerId: String? = null,
            regionCode: String? = null,
        ) = GameTracker(hasGameTracker, gameDataProvider, gameSoftnetLivetrackerId, regionCode)
    }
}

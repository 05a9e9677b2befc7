/*
 * Holds the shared constants for the choice feature: the Polish locale used for sorting, sport
 * codes, timing thresholds for the live and prematch offers, chat room names, and storage keys.
 */
package com.selrevan.sportsbook.choice.domain.util

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal object Constants {
    object Sort {
        /**
         * SortExt builds its Collator locale from these two values, so changing them changes the
         * order of sports and region blocks.
         */
        const val localeLanguage = "pl"
        const val localeCountry = "PL"
    }

    object Sport {
        object Code {
            const val stsEsportCode = "esport"
            const val stsVsportCode = "vsport"
            const val stsBetgamesCode = "betgames"
            const val stsPlayerCode = "gracz"
        }
    }

    object LiveOffer {
        val socketChunkLength: Duration = 1.toDuration(DurationUnit.SECONDS)
        val calendarThreshold: Duration = 10.toDuration(DurationUnit.MINUTES)
        val matchStartThreshold: Duration = 5.toDuration(DurationUnit.MINUTES)
        val matchEndThreshold: Duration = 2.toDuration(DurationUnit.MINUTES)
        val corruptionThreshold: Duration = 1.toDuration(DurationUnit.MINUTES)
        /**
         * 900 seconds is 15 minutes, which is shorter than the 20-minute prematch refresh
         * interval.
         */
        val fullRefreshInterval: Duration = 900.toDuration(DurationUnit.SECONDS)
        const val offerLocale = "pl"

        object Chat {
            object Room {
                /**
                 * The room names repeat the sport codes for esport, vsport and betgames, and live
                 * is the one extra room.
                 */
                const val live: String = "live"
                const val betgames: String = "betgames"
                const val vsport: String = "vsport"
                const val esport: String = "esport"
            }
        }
    }

    object PrematchOffer {
        val fullRefreshInterval: Duration = 20.toDuration(DurationUnit.MINUTES)
    }

    const val SCROLL_DELTA = 500

    const val BETGAMES_WELCOM_MODAL_IS_SHOWN = "betgames_welcome_modal_shown"

    const val CHOICE_STORAGE_FILE_NAME = "VirtualSportStoreFile"

    const val VS_WELCOME_MODAL_IS_SHOWN = "vs_welcome_modal_shown"

    const val VIRTUAL_SPORT_VARIANT = "exp_vs_dash_app25"
}

package com.selrevan.core.domain.tools.deeplink

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
sealed class DeepLinks: Parcelable, Action {

    @Parcelize
    @Serializable
    data class League(
        val leagueId : String,
        override val loginRequired : Boolean = false
    ) : DeepLinks() {
         companion object {
            /**
             * Parsed links always get loginRequired = false, because only leagueId is passed.
             */
            private const val PARAM = "leagueId"

            // Builds a League link from the "leagueId" parameter of an open_page deep link
            val parser: GeneralParser<League> = GeneralParser(
                "pl-sts-betapp",
                "open_page",
                listOf(PARAM)
            ) { params -> League(params.getValue(PARAM)) }
        }
    }

    @Parcelize
    @Serializable
    data class LiveDashboard(
        val liveDashboard: String,
        override val loginRequired: Boolean = false
    ) : DeepLinks() {
        companion object {
            /**
             * Same scheme and host as League's parser, so only this parameter name tells them
             * apart.
             */
            private const val PARAM = "liveDashboard"

            // Builds a LiveDashboard link from the "liveDashboard" parameter of an open_page deep link
            val parser: GeneralParser<LiveDashboard> = GeneralParser(
                "pl-sts-betapp",
                "open_page",
                listOf(PARAM)
            ) { params -> LiveDashboard(params.getValue(PARAM)) }

        }
    }
}

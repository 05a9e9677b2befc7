package com.selrevan.core.domain.tools.deeplink

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

// Deep link actions that can be parsed from app links, serialized and passed around as Parcelables.
@Serializable
sealed class DeepLinks : Parcelable, Action {

    abstract val loginRequired: Boolean

    @Parcelize
    @Serializable
    data class BetGamesPage(val betGamesPage: String, override val loginRequired: Boolean = false) :
        DeepLinks() {
        companion object {

            private const val PARAM = "betGamesPage"
            /**
             * Only the first value of a repeated betGamesPage parameter is used, and a parsed link
             * never requires login.
             */
            val parser = GeneralParser(PL_SCHEMA, OPEN_PAGE_HOST, listOf(PARAM)) { queryMap ->
                queryMap[PARAM]?.firstOrNull()?.let { param: String ->
                    BetGamesPage(param, false)
                }
            }
        }
    }

    @Parcelize
    @Serializable
    data class BetslipAddOddsLive(
        val betslipAddOddsId: String,
        val liveMatchId: String,
        override val loginRequired: Boolean = false,
    ) : DeepLinks() {
        companion object {
            private const val BET_PARAM = "betslipAddOddsId"
            private const val LIVE_PARAM = "liveMatchId"
            /**
             * As with BetGamesPage, only the first value of each parameter counts, and
             * loginRequired is always false.
             */
            val parser =
                GeneralParser(PL_SCHEMA, OPEN_PAGE_HOST, listOf(BET_PARAM, LIVE_PARAM)) { queryMap ->
                    val betId = queryMap[BET_PARAM]?.firstOrNull()
                    val liveId = queryMap[LIVE_PARAM]?.firstOrNull()
                    // Both ids are needed. A link with only one of them yields null rather than a
                    // partial action.
                    if (betId != null && liveId != null) {
                        BetslipAddOddsLive(betId, liveId, false)
                    } else {
                        null
                    }
                }
        }
    }

    companion object {

        const val PL_SCHEMA = "pl-sts-betapp"
        const val HTTPS_SCHEMA = "https"
        const val OPEN_PAGE_HOST = "open_page"
        const val FIREBASE_HOST = "firebase_event"
        const val REDIRECT_HOST = "redirect.example"
    }
}

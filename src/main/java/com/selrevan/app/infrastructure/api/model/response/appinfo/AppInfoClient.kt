/*
 * Holds one immutable set of Boolean flags, strings, counts and a string list decoded with
 * kotlinx.serialization, where each property maps to the JSON key of the same name, including the
 * underscore in allowedNewMyBets_1585.
 */
package com.selrevan.app.infrastructure.api.model.response.appinfo

import kotlinx.serialization.Serializable

/**
 * Properties without a default, such as allowClientEdit or mode, must be present in the input or
 * decoding throws; the rest fall back to their defaults, so a missing finOperationsPageSize reads
 * as 20, and missing liveDetailIntervalRefresh or allowedNewMyBets_1585 read as null, which
 * callers must handle.
 */
@Serializable
data class AppInfoClient(
    val allowClientEdit: Boolean,
    val allowedBankAccountStsTechApi: Boolean,
    val allowedBetboosterLive: Boolean,
    val allowedBetboosterPrematch: Boolean,
    val allowedBetbuilder: Boolean,
    val allowedChat: Boolean,
    val allowedClientSocket: Boolean,
    val allowedMyBetsDb: Boolean,
    val allowedNewBanners: Boolean,
    val allowedNewChat: Boolean,
    val allowedNewMyBets: Boolean,
    val allowedNewMyBets_1585: Boolean? = null,
    val allowedNewNotify: Boolean = false,
    val allowedNewLogin: Boolean = false,
    val allowedNewPayout: Boolean,
    val allowedNewPaywall: Boolean,
    val allowedNewSocket: Boolean,
    val allowedNewTicketCreator: Boolean,
    val allowedNewVoucher: Boolean,
    val allowedNewWithdrawal: Boolean,
    val allowedPrivateMessagesHeader: Boolean,
    val bannerDefaultBGEsport: String,
    val bannerDefaultBGHome: String,
    val disableGeoBlock: Boolean,
    val liveDetailIntervalRefresh: Int? = null,
    val mode: String,
    val multiwinMaxSplitsAllowed: Int,
    val showBetRadarStream: Boolean,
    val disablePernamentLogin: Boolean = false,
    val showHgblTracker: Boolean,
    val sportsTileShowNewIcon: List<String>,
    val temporaryAccountDateCheck: String,
    val welcomeOfferDurationDays: Int = 0,
    val finOperationsPageSize: Int = 20,
    val ticketsMyBetsPageSize: Int = 20,
    val allowedNewLoginDesign: Boolean = false,
    val allowedBonusSerie: Boolean = false,
)

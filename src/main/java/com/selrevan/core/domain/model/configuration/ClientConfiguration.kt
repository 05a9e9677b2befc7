package com.selrevan.core.domain.model.configuration

import com.selrevan.core.domain.model.configuration.valueObject.DashboardVariant
import kotlinx.serialization.Serializable

/**
 * Entity Class that models the remote Configuration of the app
 */
@Serializable
data class ClientConfiguration(
    val bannerDefaultBGHome: String = "",
    val bannerDefaultBGEsport: String = "",
    val disableGeoBlock: Boolean = false,
    val liveDetailIntervalRefresh: Int = 0,
    val allowedNewChat: Boolean = true,
    val allowedNewVoucher: Boolean = false,
    val allowedBankAccountStsTechApi: Boolean = true,
    val allowedBetBoosterPreMatch: Boolean = false,
    val allowedBetBoosterLive: Boolean = false,
    val allowedNewLogin: Boolean = false,
    val allowedChat: Boolean = true,
    val allowedNewMyBets: Boolean = false,
    val allowedNewMyBets1585: Boolean = false,
    val allowedNewNotify: Boolean = false,
    val allowedMyBetsDb: Boolean = false,
    val allowedPrivateMessagesHeader: Boolean = false,
    val showHgblTracker: Boolean = true,
    val showBetRadarStream: Boolean = false,
    val disablePermanentLogin: Boolean = false,
    val paywallUrl: String = "",
    val appMode: String = "",
    // Required in the serialized form: no default
    val sportsTileShowNewIcon: List<String>,
    val welcomeOfferDurationDays: Int = 0,
    // Required in the serialized form: no default
    val temporaryAccountDateCheck: String,
    val multiWinMaxSplitsAllowed: Int = 100,
    val allowedNewTicketCreator: Boolean = true,
    val allowedBetBuilder: Boolean = true,
    /** Whether MultiWin is enabled. */
    val allowedMultiWin: Boolean = true,
    val allowedTopMenuBonuses: Boolean = true,
    val surveyBetSlipEnabled: Boolean = false,
    val allowedNewFinOperations: Boolean = false,
    val allowedWinningNotification: Boolean = false,
    val finOperationsPageSize: Int = 20,
    val ticketsMyBetsPageSize: Int = 20,
    /** Variant of the Dashboard. */
    val dashboardVariant: DashboardVariant = DashboardVariant.NOT_DEFINED,
    /** Distribution value per dashboard variant. */
    val dashboardVariantDistribution: Map<DashboardVariant, Int> = emptyMap(),
    val allowedNewLoginDesign: Boolean = false
)

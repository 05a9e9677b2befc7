/*
 * Reads the current remote configuration and turns its cashout fields into a CashoutConfig. The
 * config then answers whether prematch, live or per-user refresh is on.
 */
package com.selrevan.sportsbook.postbetting.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.core.domain.services.ConfigurationProvider

class GetCashoutConfigUseCase(private val configurationProvider: ConfigurationProvider) :
    UseCase<Unit, GetCashoutConfigUseCase.CashoutConfig>() {

    data class CashoutConfig(
        val allowClientIdMask: String = "",
        val prematchRefreshTime: Int = 0,
        val liveRefreshTime: Int = 0,
        val uiRefresh: Boolean = false
    ) {
        fun isPrematchRefreshEnabled() = prematchRefreshTime > 0

        fun isLiveRefreshEnabled() = liveRefreshTime > 0

        /**
         * Matches the client id's last two digits against the comma-separated mask. For example,
         * "12345" gives 45, so the mask "45,7" matches. A non-numeric id returns false. The
         * default empty mask also fails to parse, so a default config never enables user refresh.
         */
        fun isUserRefreshEnabled(clientId: String): Boolean {
            try {
                val clientIdNum = clientId.toLong()

                // every mask entry is parsed first, so one invalid entry disables the refresh
                return allowClientIdMask.split(",").map { it.toInt() }.any { mask ->
                    clientIdNum % 100 == mask.toLong()
                }
            } catch (ex: NumberFormatException) {
                return false
            }
        }
    }

    /**
     * When remoteConfigData is null, the default CashoutConfig is returned, and it turns off every
     * refresh check.
     */
    override suspend fun build(args: Unit): CashoutConfig = with(configurationProvider.getCurrent()) {
        remoteConfigData?.run {
            CashoutConfig(
                cashoutCalculAllowMask,
                cashoutCalculPremTime,
                cashoutCalculLiveTime,
                cashoutUIRefresh,
            )
        }
    } ?: CashoutConfig()
}

/*
 * Builds three display strings for a combination bet, either from a wager's range and counts or
 * from a bet error's count and money limits.
 */
package com.selrevan.sportsbook.postbetting.ui.ticketDetail

import androidx.compose.runtime.Composable
import com.selrevan.app.SharedRes
import com.selrevan.core.domain.tools.formatMoneyDefault
import com.selrevan.design.components.tooling.sharedString
import com.selrevan.sportsbook.postbetting.integration.domain.entity.BetError
import com.selrevan.sportsbook.postbetting.integration.domain.entity.Wager

data class CombiValue(val value1: String, val value2: String, val value3: String) {
    companion object {
        /**
         * Composable so sharedString can resolve the localized from_z text; value1 puts it between
         * the wager's from and to values.
         */
        @Composable
        fun fromWager(wager: Wager): CombiValue {
            return CombiValue(
                "${wager.from} ${sharedString(SharedRes.strings.from_z)} ${wager.to}",
                wager.combiCount,
                wager.combiBet,
            )
        }

        /**
         * value1 is the error count as text; value2 and value3 are min and max, formatted by
         * formatMoneyDefault(true).
         */
        @Composable
        fun fromError(error: BetError): CombiValue {
            return CombiValue(
                error.count.toString(),
                error.min.formatMoneyDefault(true),
                error.max.formatMoneyDefault(true),
            )
        }
    }
}

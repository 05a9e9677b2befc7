/*
 * Holds the display data for one market row: odds arranged as rows of OddWrapper, an info number,
 * a favourite flag and the market name. The raw name stays internal and a capitalised name is
 * derived from it lazily. mockData builds a sample instance from a test Oppty.
 */
package com.selrevan.sportsbook.choice.ui.prematch

import com.selrevan.sportsbook.choice.integration.domain.entity.Oppty
import com.selrevan.sportsbook.choice.integration.domain.entity.createTest
import com.selrevan.sportsbook.choice.ui.OddWrapper
import com.selrevan.sportsbook.choice.ui.getStructuredOdds

data class MarketViewState(
    val id: Long,
    val note: String?,
    val infoNumber: String,
    val showInfoNumber: Boolean = false,
    val structuredOdds: List<List<OddWrapper>>,
    val typeId: Long,
    val isFavorite: Boolean,
    val hasMarketInfo: Boolean = false,
    internal val originalMarketName: String,
    internal val sportCode: String?,
) {

    /**
     * Only the first character is uppercased, so "total goals" becomes "Total goals".
     */
    val name: String by lazy { originalMarketName.capitalize() }

    companion object {
        @Suppress("LongParameterList")
        fun mockData(
            isFavorite: Boolean = false,
            oddCount: Int = 6,
        ): MarketViewState =
            Oppty.createTest(0L, count = oddCount).let { oppty ->
                MarketViewState(
                    id = oppty.id,
                    note = oppty.note,
                    infoNumber = "#${oppty.infoNumber}",
                    structuredOdds = oppty.getStructuredOdds(),
                    typeId = oppty.idOpptyType ?: 0,
                    isFavorite = isFavorite,
                    originalMarketName = oppty.opptyName,
                    sportCode = "mock",
                    hasMarketInfo = (oddCount / MarketViewState.COLUMNS) > 1,
                )
            }

        private const val COLUMNS: Int = 3
    }
}

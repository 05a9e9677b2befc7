package com.selrevan.sportsbook.betting.domain.valueObject

/**
 * Value objects / owner value objects.
 *
 * Zgormadzenie danych obiektów wartościowych dla zaakceptowanego kuponu.
 */
data class TicketAcceptedData(
    val totalOdd: Double,
    val totalWinToPay: Double,
    val totalWin: Double,
    val splitCount: Int?,
) {
    internal companion object {
        /**
         * Tworzy obiekt [TicketAcceptedData] na podstawie przekazanych parametrów
         * lub zwraca `null`, gdy brakuje wymaganych danych.
         */
        fun create(
            totalOddsValue: Double?,
            totalWinToPay: Double?,
            totalWin: Double?,
            splitCount: Int?,
        ): TicketAcceptedData? =
            when {
                // All three amounts must be present, or the result is null. splitCount is optional
                // and is copied as given. For example, totalWin = null gives null even when both
                // other amounts are set.
                totalOddsValue != null &&
                    totalWinToPay != null &&
                    totalWin != null ->
                    TicketAcceptedData(
                        totalOdd = totalOddsValue,
                        totalWinToPay = totalWinToPay,
                        totalWin = totalWin,
                        splitCount = splitCount,
                    )
                else -> null
            }
    }
}

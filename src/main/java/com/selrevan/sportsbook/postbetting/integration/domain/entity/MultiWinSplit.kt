/*
 * A module-internal record pairing a fixed count with a stake and WinResult that can be
 * reassigned.
 */
package com.selrevan.sportsbook.postbetting.integration.domain.entity

internal class MultiWinSplit(
        val count: Int,
        var stake: Double,
        var winToPay: WinResult
)

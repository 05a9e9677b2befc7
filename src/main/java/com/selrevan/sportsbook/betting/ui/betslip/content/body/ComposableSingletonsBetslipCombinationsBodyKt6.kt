package com.selrevan.sportsbook.betting.ui.betslip.content.body

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.selrevan.design.theme.neutral900
import com.selrevan.sportsbook.betting.domain.entity.BetslipCombinationGroup
import com.selrevan.sportsbook.betting.domain.entity.BetslipMistakes
import com.selrevan.sportsbook.betting.domain.entity.BetslipSortingData
import com.selrevan.sportsbook.betting.domain.entity.NotificationPresets
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.MaxicombiSorting

import kotlinx.collections.immutable.persistentListOf

/**
 * Preview of the maxicombi body filled with sample data and no-op callbacks.
 */
internal val lambda_6: @Composable () -> Unit = {
    BetslipMaxicombiBody(
        persistentListOf(
            BetslipSortingData(
                "1.23",
                persistentListOf(MaxicombiSorting.Tag.A, MaxicombiSorting.Tag.B, MaxicombiSorting.Tag.C),
                MaxicombiSorting.Tag.A,
                items(),
            ),
            BetslipSortingData(
                "1.23",
                persistentListOf(MaxicombiSorting.Tag.A, MaxicombiSorting.Tag.B, MaxicombiSorting.Tag.C),
                MaxicombiSorting.Tag.B,
                items(),
            ),
            BetslipSortingData(
                "1.23",
                persistentListOf(MaxicombiSorting.Tag.A, MaxicombiSorting.Tag.B, MaxicombiSorting.Tag.C),
                MaxicombiSorting.Tag.C,
                items(),
            ),
        ),
        persistentListOf(
            BetslipCombinationGroup(1, "1.0", "1.0", 1),
            BetslipCombinationGroup(2, "1.0", "1.0", 1),
            BetslipCombinationGroup(3, "1.0", "1.0", 1),
        ),
        persistentListOf(
            BetslipMistakes("1", "1.0", "1.0"),
            BetslipMistakes("2", "1.0", "1.0"),
            BetslipMistakes("3", "1.0", "1.0"),
        ),
        persistentListOf(
            NotificationPresets.Multiwin.MULTIWIN_USAGE_SUGGESTION.toNotification(),
            NotificationPresets.General.MAX_STAKE_EXCEEDED.toNotification(),
        ),
        null,
        { },
        { _, _, _, _ -> },
        { _, _, _ -> },
        { },
        { _, _ -> },
        { },
        { },
        { _, _, _ -> },
        Modifier.background(neutral900),
    )
}

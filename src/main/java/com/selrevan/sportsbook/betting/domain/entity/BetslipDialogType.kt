/*
 * Lists every dialog the betslip can show as one sealed type, each case carrying the values and
 * callbacks it needs. Amounts mostly arrive as strings, and the callbacks report the user's
 * choices back to the caller. Because the type is sealed, a when over it can cover every case
 * without an else branch.
 */
package com.selrevan.sportsbook.betting.domain.entity

import com.selrevan.sportsbook.betting.integration.domain.entity.BetslipSettings
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.safebet.SafeBetValidation
import dev.icerock.moko.resources.StringResource
import kotlinx.collections.immutable.ImmutableList

sealed interface BetslipDialogType {
    /**
     * Carries no data, so one shared instance stands for this dialog.
     */
    data object ConflictInfoDialog : BetslipDialogType

    /**
     * Data class equality includes the lambdas, which compare by reference, so two instances with
     * the same text differ unless they share the same callbacks.
     */
    data class StakeChangeDialog(
        val onConfirm: () -> Unit,
        val onDismiss: () -> Unit,
        val changedStake: String,
        val currentDuration: Int,
    ) : BetslipDialogType

    data class SettingsDialog(
        val settings: BetslipSettings,
        val onSettingsSave: (BetslipSettings) -> Unit,
    ) : BetslipDialogType

    data class MultiwinInfoDialog(
        val stakePerCoupon: String,
        val copyCount: String,
        val totalStake: String,
        val onAboutClick: () -> Unit,
    ) : BetslipDialogType

    data class CouponSafeBetDialog(
        val isTurnedOnSafeBet: Boolean,
        val validation: SafeBetValidation,
        val stake: String,
        val safeBetWin: String,
        val safeBetMultiplier: Int,
        val safeBetFee: Double,
        val setSafeBet: (isChecked: Boolean) -> Unit,
    ) : BetslipDialogType

    data class WinInfoDialog(
        val items: ImmutableList<CouponWinInfoItem>,
        val title: StringResource,
    ) : BetslipDialogType

    data class CombiCombinationsDialog(
        val combinations: ImmutableList<CouponCombiCombinationItem>,
    ) : BetslipDialogType

    data class CouponOddsAcceptDialog(
        val onAccept: () -> Unit,
    ) : BetslipDialogType
}

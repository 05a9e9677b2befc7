/*
 * Shows a dialog that breaks a ticket's stake and possible win down into tax parts, built from one
 * TaxInfo value. TaxInfoDialog wraps ContentDialog with a single OK button. createInfoItems turns
 * TaxInfo into an ordered list of rows for WinInfoDialogContent: the stake rows and odds, a
 * separator, an optional win-tax block, then the possible-win summary. The preview renders the
 * dialog with fixed numbers.
 */
package com.selrevan.sportsbook.postbetting.ui.ticketDetail

import androidx.compose.runtime.Composable
import com.selrevan.app.SharedRes
import com.selrevan.core.domain.tools.formatMoneyDefault
import com.selrevan.core.domain.tools.formatOdds
import com.selrevan.design.components.layout.Dialog
import com.selrevan.design.components.tooling.sharedString
import com.selrevan.gui.components.layout.ButtonSpec
import com.selrevan.gui.components.layout.ContentDialog
import com.selrevan.gui.components.layout.ContentDialogButtonsType
import com.selrevan.sportsbook.betting.domain.entity.CouponWinInfoItem
import com.selrevan.sportsbook.betting.ui.betslip.dialog.WinInfoDialogContent

@Composable
fun TaxInfoDialog(
    onDismiss: () -> Unit,
    taxInfo: TicketDetailViewState.TicketInfoSection.TaxInfo,
) {
    // onDismiss goes to both the outer Dialog and ContentDialog's onClose, so dismissing outside
    // the dialog and closing it end the same way.
    Dialog(onDismissRequest = onDismiss) {
        ContentDialog(
            title = sharedString(SharedRes.strings.dialog_win_info_title),
            onClose = onDismiss,
            buttonsType = ContentDialogButtonsType.COLUMN,
            primaryButton = ButtonSpec(sharedString(SharedRes.strings.ok_caps)),
        ) {
            // The row list is rebuilt from taxInfo each time this content recomposes.
            WinInfoDialogContent(items = createInfoItems(taxInfo))
        }
    }
}

/**
 * The list order is the on-screen row order. Money fields go through formatMoneyDefault, and odds
 * go through formatOdds.
 */
fun createInfoItems(taxInfo: TicketDetailViewState.TicketInfoSection.TaxInfo): List<CouponWinInfoItem> {
    val items = mutableListOf<CouponWinInfoItem>()
    items.add(
        CouponWinInfoItem.Value(
            titleRes = SharedRes.strings.ticket_bet,
            value = taxInfo.betValue.formatMoneyDefault(),
        )
    )
    items.add(
        CouponWinInfoItem.Value(
            titleRes = SharedRes.strings.dialog_win_info_stake_tax,
            value = taxInfo.betTaxValue.formatMoneyDefault(),
            descriptionRes = SharedRes.strings.dialog_win_info_stake_tax_description
        )
    )
    items.add(
        CouponWinInfoItem.Value(
            titleRes = SharedRes.strings.dialog_win_info_stake_net,
            value = taxInfo.betValueNetto.formatMoneyDefault()
        )
    )
    items.add(
        CouponWinInfoItem.Value(
            titleRes = SharedRes.strings.dialog_win_info_total_course,
            value = taxInfo.oddsValue.formatOdds(),
        )
    )
    // This separator divides the stake and odds rows from the win rows.
    items.add(CouponWinInfoItem.Separator)
    // With showWinTaxInfo true the list holds 9 items. With it false, the gross-win row, the
    // income-tax row and their separator are skipped, which leaves 6 items.
    if (taxInfo.showWinTaxInfo) {
        items.add(
            CouponWinInfoItem.Value(
                titleRes = SharedRes.strings.dialog_win_info_stake_possible_win_gross,
                value = taxInfo.winBruttoValue.formatMoneyDefault(),
                descriptionRes = SharedRes.strings.dialog_win_info_stake_possible_win_gross_description
            )
        )
        items.add(
            CouponWinInfoItem.Value(
                titleRes = SharedRes.strings.dialog_win_info_stake_income_tax,
                value = taxInfo.winTaxValue.formatMoneyDefault(),
                descriptionRes = SharedRes.strings.dialog_win_info_stake_income_tax_description
            )
        )
        items.add(CouponWinInfoItem.Separator)
    }
    // The summary row is added in both cases and is always last.
    items.add(
        CouponWinInfoItem.Summary(
            titleRes = SharedRes.strings.dialog_win_info_stake_possible_win,
            value = taxInfo.winValue.formatMoneyDefault(),
        )
    )
    return items
}

/**
 * The arguments are positional, so reordering TaxInfo's constructor parameters changes which
 * amount fills which row without any compile error.
 */
@Composable
fun TaxInfoDialogPreview() = TaxInfoDialog(
    onDismiss = {},
    taxInfo = TicketDetailViewState.TicketInfoSection.TaxInfo(
        100.0,
        12.0,
        88.0,
        23.26,
        20837.53,
        204.29,
        19382.65,
        true,
        true,
    )
)

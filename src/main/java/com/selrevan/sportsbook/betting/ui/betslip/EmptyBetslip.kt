/*
 * Shows the betslip bottom sheet with only its bottom menu. The menu's options handler is the
 * toggle callback, so choosing options toggles the sheet. The sheet state and the modifier go
 * straight to the layout.
 */
package com.selrevan.sportsbook.betting.ui.betslip

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selrevan.sportsbook.betting.ui.components.bottomsheet.BetslipBottomSheetLayout
import com.selrevan.sportsbook.betting.ui.components.bottomsheet.BetslipBottomSheetState

@Composable
internal fun EmptyBetslip(
    bottomMenu: @Composable (onOptions: () -> Unit) -> Unit,
    sheetState: BetslipBottomSheetState,
    onToggleRequest: () -> Unit,
    modifier: Modifier = Modifier,
) {
    BetslipBottomSheetLayout(
        sheetState,
        {
            bottomMenu(onToggleRequest)
        },
        modifier,
    )
}

/*
 * Fills the betslip sheet with its data content as a composable body. It holds the view state, the
 * actions, the toggle callback, the sheet state and the caller's dirty flags. When Compose allows,
 * it skips the work. Otherwise it draws BetslipDataContent on a neutral900 background and fades it
 * with the sheet's fraction.
 */
package com.selrevan.sportsbook.betting.ui.betslip

import androidx.compose.foundation.background
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import com.selrevan.design.theme.neutral900
import com.selrevan.sportsbook.betting.ui.components.bottomsheet.BetslipBottomSheetState

private class BetslipContentSlot(
    private val viewState: BetslipViewState.Data,
    private val viewActions: BetslipComponent.Actions,
    private val onToggleRequest: () -> Unit,
    private val sheetState: BetslipBottomSheetState,
    private val `$dirty`: Int,
) : Function2<Composer?, Int, Unit> {
    /**
     * The flags passed on are 0b01000000 or ((dirty shr 3) and 0b01110) or ((dirty shr 6) and
     * 0b01110000000). For example, dirty = 112 gives 64 or 14 or 0, which is 78.
     */
    override fun invoke(p1: Composer?, p2: Int) {
        // Infix operators run left to right, so p2 = 2 gives 2 and 11 = 2 and skips when the
        // composer is skipping. p2 = 3 gives 3 and never skips.
        if (p2 and 0b1011 == 0b0010 && p1!!.skipping) {
            p1.skipToGroupEnd()
            return
        }
        // Start and end share the same isTraceInProgress check, so trace events stay paired around
        // the content call.
        if (isTraceInProgress()) {
            traceEventStart(
                -1410483196,
                p2,
                -1,
                "com.selrevan.sportsbook.betting.ui.betslip.DataBetslip.<anonymous>.<anonymous> (DataBetslip.kt:97)"
            )
        }
        // Changed flags of the captured state, actions and toggle callback are forwarded to the content
        BetslipDataContent(
            viewState,
            viewActions,
            onToggleRequest,
            Modifier
                .background(neutral900)
                .alpha(sheetState.fraction),
            p1,
            0b01000000 or (`$dirty` shr 3 and 0b01110 or (`$dirty` shr 6 and 0b01110000000)),
            0,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}

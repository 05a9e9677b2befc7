/*
 * Shows the betslip bottom sheet once a result exists, feeding the result view state and action
 * callbacks into a sheet layout with a result header and result body. The header's link recreates
 * the coupon, and the body's callbacks are mapped onto the same actions object. Opening a ticket
 * link first calls onToggleRequest and then opens the ticket detail. The body's opacity follows
 * the sheet's fraction.
 */
package com.selrevan.sportsbook.betting.ui.betslip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.selrevan.design.theme.neutral900
import com.selrevan.sportsbook.betting.LocalInputHandler
import com.selrevan.sportsbook.betting.InputHandler
import com.selrevan.sportsbook.betting.ui.betslip.content.BetslipResultHeader
import com.selrevan.sportsbook.betting.ui.betslip.content.body.BetslipResultBody
import com.selrevan.sportsbook.betting.ui.components.bottomsheet.BetslipBottomSheetLayout
import com.selrevan.sportsbook.betting.ui.components.bottomsheet.BetslipBottomSheetState

/**
 * The caller's bottomMenu receives onToggleRequest so the menu can toggle the sheet; sheetState is
 * shared with the layout and also read for the body's alpha.
 */
@Composable
internal fun ResultBetslip(
    bottomMenu: @Composable (() -> Unit) -> Unit,
    viewState: BetslipViewState.ResultBetslipViewState,
    viewActions: BetslipComponent.Actions,
    sheetState: BetslipBottomSheetState,
    onToggleRequest: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Dragging is passed as disabled, and the header is clipped to 20 dp rounded top corners only.
    BetslipBottomSheetLayout(
        state = sheetState,
        bottomMenu = {
            bottomMenu(onToggleRequest)
        },
        modifier = modifier,
        draggingEnabled = false,
        primaryHeader = {
            BetslipResultHeader(
                onLinkClick = viewActions::onCouponRecreate,
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(
                        shape = RoundedCornerShape(
                            topStart = 20.dp, topEnd = 20.dp
                        )
                    )
            )
        },
        content = {
            val inputHandler = remember { InputHandler() }
            CompositionLocalProvider(LocalInputHandler provides inputHandler) {
                // The InputHandler is remembered, so one instance lasts across recompositions and
                // is reached through LocalInputHandler. Background precedes alpha, so the
                // neutral900 fill stays opaque while the body fades, e.g. fraction 0.5 gives half
                // opacity.
                BetslipResultBody(
                    result = viewState.result,
                    loggedIn = viewState.user != null,
                    onAccountCreate = viewActions::onAccountCreate,
                    onTicketPin = viewActions::onTicketPin,
                    onConfirm = viewActions::onItemsRemove,
                    onECouponsOpen = viewActions::onECouponsOpen,
                    onLinkClick = { ticketID ->
                        onToggleRequest()
                        viewActions.onTicketDetailOpen(ticketID)
                    },
                    modifier = Modifier
                        .background(neutral900)
                        .alpha(sheetState.fraction)
                )
            }
        }
    )
}

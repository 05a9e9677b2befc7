/*
 * Draws the ticket detail header as a 40dp-high row, reading everything from a TicketHeader view
 * state. From left to right it shows a logo, the ticket state text, one count chip per odd result
 * that has a nonzero count, and a close icon. A weighted spacer pushes the close icon to the right
 * edge, and tapping the icon calls the collapse callback. The state text colour comes from
 * setCorrectColor, where any void odds override the ticket state.
 */
package com.selrevan.sportsbook.postbetting.ui.ticketDetail

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.design.components.tooling.translate
import com.selrevan.design.theme.couponKeynumGrey
import com.selrevan.design.theme.green100
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.neutral100
import com.selrevan.design.theme.neutral200
import com.selrevan.design.theme.neutral500
import com.selrevan.design.theme.orange200
import com.selrevan.design.theme.red200
import com.selrevan.sportsbook.postbetting.integration.domain.entity.Odd
import com.selrevan.sportsbook.postbetting.integration.domain.entity.Ticket
import com.selrevan.sportsbook.postbetting.ui.myBets.ResultChip

import cz.teldedex.sts.R

@Composable
internal fun TicketDetailHeader(
    ticketHeaderSection: TicketDetailViewState.TicketHeader,
    onCollapseRequest: () -> Unit,
    modifier: Modifier = Modifier,
) = Row(
    modifier = modifier.height(40.dp).padding(horizontal = 16.dp),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically,
) {
    Image(
        painter = painterResource(R.drawable.icon_logo_sts),
        contentDescription = "",
        modifier = Modifier.size(40.dp),
    )
    // A null ticketStateText shows as empty text rather than hiding the Text. Passing oddCountVoid
    // > 0 turns the void count into the grey-override flag that setCorrectColor expects.
    Text(
        text = ticketHeaderSection.ticketStateText?.translate() ?: "",
        modifier = Modifier.padding(start = 8.dp, end = 8.dp),
        style = TextStyle(
            color = setCorrectColor(ticketHeaderSection.state, ticketHeaderSection.oddCountVoid > 0),
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = inter,
            lineHeight = 24.sp
        ),
    )
    // Chips appear only for positive counts, in a fixed order: win, loss, unresolved, cancelled,
    // void. For example, 2 wins, 0 losses and 1 void give two chips, WINNING 2 then PAY_BACK 1.
    if (ticketHeaderSection.oddCountWin > 0)
        AddResultChip(Odd.State.WINNING, ticketHeaderSection.oddCountWin)
    if (ticketHeaderSection.oddCountLoss > 0)
        AddResultChip(Odd.State.NON_WINNING, ticketHeaderSection.oddCountLoss)
    if (ticketHeaderSection.oddCountUnresolved > 0)
        AddResultChip(Odd.State.UNRESOLVED, ticketHeaderSection.oddCountUnresolved)
    if (ticketHeaderSection.oddCountCanceled > 0)
        AddResultChip(Odd.State.CANCELLED, ticketHeaderSection.oddCountCanceled)
    if (ticketHeaderSection.oddCountVoid > 0)
        AddResultChip(Odd.State.PAY_BACK, ticketHeaderSection.oddCountVoid)

    // Takes all leftover width, so the close icon always sits at the far right however many chips
    // are shown.
    Spacer(Modifier.weight(1f))
    // The click target is only the 14dp icon itself, since clickable is applied after size.
    Icon(
        painter = painterResource(R.drawable._new_ic_close),
        contentDescription = "",
        modifier = Modifier
            .size(14.dp)
            .clickable(onClick = onCollapseRequest),
        tint = neutral100
    )
}

/**
 * The leading 4dp gap separates each chip from the state text or from the previous chip.
 */
@Composable
private fun AddResultChip(oddState: Odd.State, itemsCount: Int) {
    Spacer(Modifier.width(4.dp))
    ResultChip(oddState = oddState, itemsCount = itemsCount)
}

/**
 * Despite its name, oddCountVoid is a flag for whether any void odds exist, not a count.
 */
private fun setCorrectColor(
    state: Ticket.State,
    oddCountVoid: Boolean
): Color =
    if (oddCountVoid)
        couponKeynumGrey
    else when (state) {
        Ticket.State.ACCEPTED -> neutral100
        Ticket.State.WINNING -> green100
        Ticket.State.CASHOUTED -> orange200
        Ticket.State.SAVED -> neutral200
        Ticket.State.NON_WINNING -> red200
        // Any state not listed falls back to the same colour as SAVED.
        Ticket.State.CANCELLED -> neutral500
        else -> neutral200
    }

/**
 * Builds the header from Ticket.NIL through fromTicket, which shows how that mapping renders in
 * the design preview.
 */
@Preview
@Composable
fun TicketDetailHeaderPreview() {
    TicketDetailHeader(
        ticketHeaderSection = TicketDetailViewState.TicketHeader.fromTicket(Ticket.NIL),
        onCollapseRequest = {}
    )
}

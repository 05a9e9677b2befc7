/*
 * Draws the footer of a ticket detail view from a single
 * TicketDetailViewState.TicketFooterSection. TicketDetailFooter stacks four parts in order: a
 * solid divider, BetFooter, a dotted separator and ButtonFooter. BetFooter shows a row of labels
 * above a row of values for the stake with its currency and the total odds. ButtonFooter hands the
 * same section and the click callback to PossibleWinValue and TicketFooter. Each preview feeds a
 * sample Ticket constant through TicketFooterSection.fromTicket to show one ticket state.
 */
package com.selrevan.sportsbook.postbetting.ui.ticketDetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.app.SharedRes
import com.selrevan.design.components.layout.DottedShape
import com.selrevan.design.components.tooling.sharedString
import com.selrevan.design.components.tooling.translate
import com.selrevan.design.theme.azure50
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.orange100
import com.selrevan.design.theme.transparent12
import com.selrevan.sportsbook.postbetting.integration.domain.entity.Ticket
import com.selrevan.sportsbook.postbetting.ui.myBets.ButtonAction
import com.selrevan.sportsbook.postbetting.ui.myBets.PossibleWinValue
import com.selrevan.sportsbook.postbetting.ui.myBets.TicketFooter

import dev.icerock.moko.resources.StringResource

/**
 * Passes the same section to both halves, so the stake and odds rows and the possible win and
 * button always come from one state. Only the button half gets onButtonClick.
 */
@Composable
fun TicketDetailFooter(
    ticketFooterSection: TicketDetailViewState.TicketFooterSection,
    onButtonClick: (ButtonAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The order of the children sets the vertical order. The dotted Box is 1dp high, and its 8dp
    // vertical padding sets the gap between the bet rows and the button half.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // top line
        Divider(modifier = Modifier.height(1.dp).background(color = transparent12))

        // bet footer: stake and total odds
        BetFooter(ticketFooterSection)

        // middle-dotted-line
        Box(
            modifier = Modifier
                .padding(
                    horizontal = 16.dp,
                    vertical = 8.dp,
                )
                .height(1.dp)
                .fillMaxWidth()
                .background(
                    color = transparent12,
                    shape = DottedShape(
                        step = 6.dp,
                    ),
                )
        )

        // button footer: possible win, action button
        ButtonFooter(ticketFooterSection, onButtonClick)
    }
}

@Composable
fun BetFooter(
    ticketFooterSection: TicketDetailViewState.TicketFooterSection,
    modifier: Modifier = Modifier
) {
    // Builds two stacked rows with the same padding and spacer layout, so each value sits under
    // its label.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The weighted Spacer takes the leftover width, which pushes the second label to the
            // row's end. The value row below uses the same layout, so its columns match.
            BetText(description = SharedRes.strings.ticket_bet)
            Spacer(Modifier.weight(1f))
            BetText(description = SharedRes.strings.ticket_total_course)
        }

        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Joins the raw stake, a single space and the translated currency text. For example, a
            // stake of 10 with a translated currency of EUR reads "10 EUR".
            BetValueText("${ticketFooterSection.stake} ${ticketFooterSection.getCurrencyText().translate()}")
            Spacer(Modifier.weight(1f))
            // Shows the odds through toString with no formatting, so the text depends entirely on
            // the type's own string form.
            BetValueText(ticketFooterSection.odds.toString())
        }
    }
}

/**
 * Draws a label from a shared string resource in azure50, SemiBold, at 12sp.
 */
@Composable
fun BetText(description: StringResource, modifier: Modifier = Modifier) {
    Text(
        text = description.sharedString(),
        modifier = modifier,
        color = azure50,
        style = TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = inter,
            letterSpacing = 0.25.sp,
            lineHeight = 16.sp,
        ),
    )
}

/**
 * Draws a value that is already formatted. It keeps the label's size and line height but uses
 * orange100, Medium weight and 0.2sp letter spacing.
 */
@Composable
fun BetValueText(value: String, modifier: Modifier = Modifier) {
    Text(
        text = value,
        modifier = modifier,
        color = orange100,
        style = TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = inter,
            letterSpacing = 0.2.sp,
            lineHeight = 16.sp,
        ),
    )
}

@Composable
fun ButtonFooter(
    ticketFooterSection: TicketDetailViewState.TicketFooterSection,
    onButtonClick: (ButtonAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Adds the padding after the caller's modifier. There is no top padding because the dotted
    // separator above already provides the gap.
    Column(
        modifier = modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Draws the possible win above the action row, and both receive the whole section.
        PossibleWinValue(ticketFooterSection)
        TicketFooter(ticketFooterSection, onButtonClick)
    }
}

@Preview
@Composable
private fun TicketItemNotSettledPreview() {
    // Previews the state built from Ticket.NIL.
    TicketDetailFooter(
        ticketFooterSection = TicketDetailViewState.TicketFooterSection.fromTicket(
            Ticket.NIL
        ),
        onButtonClick = {}
    )
}

@Preview
@Composable
private fun TicketItemWinPreview() {
    // Previews the state built from a winning sample ticket.
    TicketDetailFooter(
        ticketFooterSection = TicketDetailViewState.TicketFooterSection.fromTicket(
            Ticket.WINNING_TICKET
        ),
        onButtonClick = {}
    )
}

@Preview
@Composable
private fun TicketItemLossPreview() {
    // Previews the state built from a non-winning sample ticket.
    TicketDetailFooter(
        ticketFooterSection = TicketDetailViewState.TicketFooterSection.fromTicket(
            Ticket.NON_WINNING_TICKET
        ),
        onButtonClick = {}
    )
}

@Preview
@Composable
private fun TicketItemCashoutPreview() {
    // Previews the state built from a cash-out sample ticket.
    TicketDetailFooter(
        ticketFooterSection = TicketDetailViewState.TicketFooterSection.fromTicket(
            Ticket.CASHOUT_TICKET
        ),
        onButtonClick = {}
    )
}

@Preview
@Composable
private fun TicketItemCancelledPreview() {
    // Previews the state built from a cancelled sample ticket.
    TicketDetailFooter(
        ticketFooterSection = TicketDetailViewState.TicketFooterSection.fromTicket(
            Ticket.CANCELLED_TICKET
        ),
        onButtonClick = {}
    )
}

@Preview
@Composable
private fun TicketItemEticketPreview() {
    // Previews the state built from the E_TICKET sample. The empty callback means button taps do
    // nothing here.
    TicketDetailFooter(
        ticketFooterSection = TicketDetailViewState.TicketFooterSection.fromTicket(
            Ticket.E_TICKET
        ),
        onButtonClick = {}
    )
}

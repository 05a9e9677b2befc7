/*
 * Renders one betting ticket as a tappable card in a list of bets and reports its buttons back to
 * the caller as ButtonAction values. MyBetsTicketItem builds the card from top to bottom: a header
 * with a state-dependent title and per-odd-state count chips, market lines for SOLO tickets, stake
 * and total odds, a win or possible-win row, and a footer whose buttons depend on the state and on
 * cashout availability. Ticket.State drives the colours, texts and buttons through several
 * parallel when-expressions, each with an else branch, so a state none of them names gets the
 * fallback styling everywhere. The win row and footer read a
 * TicketDetailViewState.TicketFooterSection built from the same Ticket. The only remembered state
 * is the press interaction source and the popup's visibility.
 */
package com.selrevan.sportsbook.postbetting.ui.myBets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.app.SharedRes
import com.selrevan.core.domain.tools.formatMoneyDefault
import com.selrevan.core.domain.tools.getDateTimeHoursMinutesFormat
import com.selrevan.design.components.buttons.IconButton
import com.selrevan.design.components.buttons.NeutralButton
import com.selrevan.design.components.layout.DottedShape
import com.selrevan.design.components.tooling.sharedString
import com.selrevan.design.theme.azure50
import com.selrevan.design.theme.blue100
import com.selrevan.design.theme.blue400
import com.selrevan.design.theme.green100
import com.selrevan.design.theme.light200
import com.selrevan.design.theme.neutral0
import com.selrevan.design.theme.neutral100
import com.selrevan.design.theme.neutral200
import com.selrevan.design.theme.neutral500
import com.selrevan.design.theme.neutral700
import com.selrevan.design.theme.neutral800
import com.selrevan.design.theme.neutral900
import com.selrevan.design.theme.orange100
import com.selrevan.design.theme.orange200
import com.selrevan.design.theme.poUpBgColor
import com.selrevan.design.theme.red200
import com.selrevan.design.theme.transparent
import com.selrevan.design.theme.transparent12
import com.selrevan.gui.filter.CustomPopup
import com.selrevan.gui.filter.PopupState
import com.selrevan.sportsbook.postbetting.integration.domain.entity.Cashout
import com.selrevan.sportsbook.postbetting.integration.domain.entity.Odd
import com.selrevan.sportsbook.postbetting.integration.domain.entity.Ticket
import com.selrevan.sportsbook.postbetting.ui.cashout.CashoutButton
import com.selrevan.sportsbook.postbetting.ui.ticketDetail.TicketDetailViewState
import com.selrevan.sportsbook.postbetting.ui.tickets.TicketsViewState
import cz.teldedex.sts.R

import java.util.Locale

/**
 * Card entry point: a tap on the card body calls onClick with the whole Ticket, and footer or
 * popup buttons call onButtonClick with a ButtonAction. The modifier argument is applied to the
 * inner Column, not the outer Box.
 */
@Composable
fun MyBetsTicketItem(
    item: Ticket,
    onClick: (ticket: Ticket) -> Unit,
    onButtonClick: (ButtonAction) -> Unit,
    modifier: Modifier = Modifier,
    viewState: TicketsViewState? = null
) {
    // The border colour marks the settlement state. ACCEPTED uses transparent, so an open ticket
    // shows no visible outline, while WINNING and CASHOUTED share green100. States not listed fall
    // back to the same neutral200 as SAVED.
    val borderColor = when (item.state) {
        Ticket.State.ACCEPTED -> transparent
        Ticket.State.WINNING, Ticket.State.CASHOUTED -> green100
        Ticket.State.SAVED -> neutral200
        Ticket.State.NON_WINNING -> red200
        Ticket.State.CANCELLED -> neutral500
        else -> neutral200
    }

    // A single interaction source is shared by clickable and collectIsPressedAsState, so the card
    // background reacts to the same presses that trigger onClick.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    Box(modifier = Modifier.wrapContentWidth()) {
        // Clickable comes before padding in this chain, so taps on the 16dp/12dp inner margin fall
        // inside the click area. The press state from the shared interaction source still drives
        // the background, and with indication null that colour swap is the only press feedback.
        Column(
            modifier = modifier
                .wrapContentWidth()
                .border(1.dp, borderColor, shape = RoundedCornerShape(8.dp))
                .background(if (isPressed) neutral700 else neutral900, RoundedCornerShape(8.dp))
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { onClick(item) }
                )
                .padding(horizontal = 16.dp, vertical = 12.dp),
        ) {
            // The header always comes first. The stake, win and footer rows below are also
            // unconditional, so only the market lines vary by ticket type.
            TicketHeader(item)

            // Market lines are drawn only when the type's name equals SOLO's name. Other ticket
            // types skip straight to the stake row.
            if (item.type.name == Ticket.Type.SOLO.name) {
                item.groups.forEach {
                    it.odds.forEach {
                        // The live score is looked up by match id in viewState.matchMap. With a
                        // null viewState, a null map or no entry for the match, score is null and
                        // MarketInfoItem gets no score. For example, a SOLO ticket with two groups
                        // of one odd each yields two market lines, each padded 16dp from the line
                        // above.
                        val score = viewState?.matchMap?.get(it.oppty.match.id)
                        MarketInfoItem(
                            it,
                            score,
                            modifier = Modifier.padding(top = 16.dp)
                        )
                    }
                }
            }

            StakeAndTotalOdds(item)
            // fromTicket turns the ticket into the footer section model. Both the win row and the
            // footer read state, win, possibleWin and cashout from that model, not from the Ticket
            // directly.
            PossibleWinValue(TicketDetailViewState.TicketFooterSection.fromTicket(item))
            TicketFooter(TicketDetailViewState.TicketFooterSection.fromTicket(item), onButtonClick)
        }
    }

}

@Composable
private fun TicketHeader(ticket: Ticket, modifier: Modifier = Modifier) {
    // SpaceBetween with a weighted middle column keeps the chevron pinned to the right edge,
    // however long the title is.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only SAVED tickets get the e-ticket icon in front of the title, so their title column
        // starts 8dp plus the icon width further right.
        if (ticket.state == Ticket.State.SAVED) {
            Column {
                Icon(
                    painter = painterResource(com.selrevan.gui.R.drawable.ic_eticket),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 8.dp),
                    tint = azure50
                )
            }
        }
        Column(modifier = Modifier.weight(1f)) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The title text and its colour come from two separate state switches that must
                // stay in step. For example, CASHOUTED gives the cash_out text in orange200, while
                // its card border is green100.
                val correctTitle = getCorrectTitle(ticket)
                Text(
                    text = correctTitle,
                    style = TextStyle(
                        color = correctlyColorTitle(ticket.state),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = com.selrevan.design.theme.inter,
                        lineHeight = 24.sp
                    ),
                    modifier = Modifier.padding(end = 8.dp)
                )

                // The result chips sit on the same row as the title, after its 8dp end padding
                // plus their own 4dp start padding.
                IconForItem(
                    item = ticket,
                    modifier = Modifier.padding(start = 4.dp)
                )
            }

            // The creation time line appears only when dateCreated is non-null and the formatter
            // returns non-null. Otherwise the header has just the title row.
            ticket.dateCreated?.getDateTimeHoursMinutesFormat()?.let {
                Text(
                    text = it,
                    style = TextStyle(
                        color = azure50,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = com.selrevan.design.theme.inter,
                        letterSpacing = 0.25.sp,
                        lineHeight = 16.sp
                    ),
                )
            }
        }

        // The chevron is drawn without its own click handler. A tap on it reaches the card's
        // clickable and opens the ticket through onClick.
        Column {
            Icon(
                painter = painterResource(R.drawable.ic_chevron_right),
                contentDescription = null,
                tint = azure50,
            )
        }
    }
}


/**
 * Maps a ticket state to its title colour. Open, saved and cancelled tickets share neutral100;
 * WINNING, CASHOUTED and NON_WINNING get green100, orange200 and red200; any other state also gets
 * neutral100.
 */
@Composable
fun correctlyColorTitle(state: Ticket.State): Color {
    return when (state) {
        Ticket.State.ACCEPTED, Ticket.State.SAVED, Ticket.State.CANCELLED -> neutral100
        Ticket.State.WINNING -> green100
        Ticket.State.CASHOUTED -> orange200
        Ticket.State.NON_WINNING -> red200
        else -> neutral100
    }
}

/**
 * Settled states show a fixed status string. ACCEPTED and SAVED show a bet count from
 * eventOrCombiCount, and unlisted states show a count taken from groups.size instead.
 */
@Composable
fun getCorrectTitle(item: Ticket): String {
    return when (item.state) {
        Ticket.State.ACCEPTED, Ticket.State.SAVED -> {
            getBetText(item.eventOrCombiCount, item.isCombi)

        }
        Ticket.State.WINNING -> stringResource(R.string.status_winning_v2)
        Ticket.State.CASHOUTED -> stringResource(R.string.cash_out)
        Ticket.State.NON_WINNING -> stringResource(R.string.status_non_winning)
        Ticket.State.CANCELLED -> stringResource(R.string.status_cancelled)
        else -> getBetText(item.groups.size, item.isCombi)
    }
}

/**
 * The count is prepended as a plain number, and the plural form is chosen by the same count. For
 * example, count 3 with isCombi true gives "3 " followed by the bet_group plural form for 3; with
 * isCombi false the bet plural is used.
 */
@Composable
fun getBetText(count: Int, isCombi: Boolean): String {
    return count.toString() + " " + sharedString(
        if (isCombi) SharedRes.plurals.bet_group else SharedRes.plurals.bet,
        count,
        count
    )
}

/**
 * Draws one chip per entry of mapForCountState whose count is above zero, in the map's iteration
 * order. States with a zero count produce nothing. The same modifier, and so the same 4dp start
 * padding, is applied to every chip.
 */
@Composable
fun IconForItem(
    item: Ticket,
    modifier: Modifier = Modifier
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        item.mapForCountState.forEach {
            val icon = it.value
            if (icon > 0) ResultChip(it.key, modifier, icon)
        }
    }
}

/**
 * Picks the icon, chip background and tint for an odd state. For example, WINNING gives ic_win on
 * green100 with neutral800 for the tint and count, and UNRESOLVED gives ic_not_settled on blue400
 * with neutral0. CANCELLED and PAY_BACK share one look, and unlisted states use the UNRESOLVED
 * icon and background with the neutral800 tint.
 */
@Composable
fun ResultChip(
    oddState: Odd.State,
    modifier: Modifier = Modifier,
    itemsCount: Int = 0,
) {
    val icon = when (oddState) {
        Odd.State.UNRESOLVED -> com.selrevan.gui.R.drawable.ic_not_settled
        Odd.State.WINNING -> com.selrevan.gui.R.drawable.ic_win
        Odd.State.NON_WINNING -> R.drawable.ic_close
        Odd.State.CANCELLED, Odd.State.PAY_BACK -> com.selrevan.gui.R.drawable.ic_cancel
        else -> com.selrevan.gui.R.drawable.ic_not_settled
    }
    val blue400Color = when (oddState) {
        Odd.State.UNRESOLVED -> blue400
        Odd.State.WINNING -> green100
        Odd.State.NON_WINNING -> red200
        Odd.State.CANCELLED, Odd.State.PAY_BACK -> neutral100
        else -> blue400
    }
    val neutral0Color = when (oddState) {
        Odd.State.UNRESOLVED -> neutral0
        Odd.State.CANCELLED, Odd.State.PAY_BACK -> neutral500
        else -> neutral800
    }
    // itemsCount passes through unchanged and is drawn next to the icon. When a caller omits it,
    // the default 0 is shown.
    RowForResultChip(blue400Color, neutral0Color, icon, modifier, itemsCount)
}

@Composable
fun RowForResultChip(
    colorFlag: Color,
    colorFilterAndText: Color,
    resultState: Int,
    modifier: Modifier = Modifier,
    countItems: Int = 0
) {
    // Clip comes before background, so the colour fill is rounded to the 20dp pill shape. The 2dp
    // padding then sits inside the coloured area.
    Row(
        modifier = modifier
            .clip(shape = RoundedCornerShape(20.dp))
            .background(colorFlag)
            .padding(2.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 12dp icon is tinted with the same colour as the count text, so each chip uses
        // exactly two colours: colorFlag for the fill and colorFilterAndText for the content.
        Image(
            painter = painterResource(resultState),
            contentDescription = null,
            modifier = Modifier.requiredSize(12.dp),
            colorFilter = ColorFilter.tint(colorFilterAndText)
        )

        Column(
            modifier = Modifier.padding(horizontal = 2.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = countItems.toString(),
                modifier = Modifier.wrapContentHeight(align = Alignment.CenterVertically),
                color = colorFilterAndText,
                style = TextStyle(
                    fontSize = 11.sp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 12.sp,
                    fontFamily = com.selrevan.design.theme.inter,
                    letterSpacing = 0.25.sp,
                    textAlign = TextAlign.Center,
                )
            )
        }

    }
}

/**
 * Stake and total odds split the row evenly through two 0.5 weights. A dotted 1dp line below
 * separates them from the win row.
 */
@Composable
private fun StakeAndTotalOdds(ticket: Ticket, modifier: Modifier = Modifier) {
    Column {
        Row(
            modifier = modifier.padding(top = 16.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Stake(
                betValue = ticket.totalStake,
                modifier = Modifier.weight(0.5f)
            )

            TotalOdds(
                totalOdds = String.format(Locale.US, "%.2f", ticket.totalOdds),
                modifier = Modifier.weight(0.5f)
            )
        }

        Box(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(
                    color = transparent12,
                    shape = DottedShape(6.dp),
                )
        )
    }
}

/**
 * Shows the stake label above the amount, left-aligned in its column. The amount is formatted by
 * formatMoneyDefault(true) and drawn in orange100.
 */
@Composable
fun Stake(betValue: Double, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.stawka),
            color = azure50,
            textAlign = TextAlign.End,
            style = TextStyle(
                fontSize = 12.sp,
                lineHeight = 16.sp,
                fontFamily = com.selrevan.design.theme.inter,
                letterSpacing = 0.25.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Right,
            )
        )

        // The stake amount is taken as given from ticket.totalStake, with no zero or negative
        // check, so whatever Double the ticket holds is formatted here.
        Text(
            text = betValue.formatMoneyDefault(true),
            color = orange100,
            textAlign = TextAlign.End,
            style = TextStyle(
                fontSize = 14.sp,
                lineHeight = 16.sp,
                fontFamily = com.selrevan.design.theme.inter,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Right
            )
        )
    }

}

/**
 * The right-hand counterpart of Stake. The column aligns its children to the end, so the odds
 * value lines up with the card's right edge.
 */
@Composable
fun TotalOdds(totalOdds: String, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.End
    ) {
        Text(
            text = stringResource(R.string.all_course),
            color = azure50,
            textAlign = TextAlign.End,
            style = TextStyle(
                fontSize = 12.sp,
                lineHeight = 16.sp,
                fontFamily = com.selrevan.design.theme.inter,
                letterSpacing = 0.25.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Right
            )
        )

        Text(
            text = totalOdds,
            color = orange100,
            textAlign = TextAlign.End,
            style = TextStyle(
                fontSize = 14.sp,
                lineHeight = 16.sp,
                fontFamily = com.selrevan.design.theme.inter,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Right
            )
        )
    }

}

/**
 * The Text colour argument takes precedence over the colour inside TextStyle. Both texts therefore
 * show green100 for WINNING and CASHOUTED and neutral100 otherwise, and the style's neutral100 has
 * no visible effect.
 */
@Composable
fun PossibleWinValue(item: TicketDetailViewState.TicketFooterSection, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.padding(top = 8.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val green100Color = when (item.state) {
            Ticket.State.WINNING, Ticket.State.CASHOUTED -> green100
            else -> neutral100
        }

        // The weighted label takes all the space left over, which pushes the amount to the right
        // edge of the row.
        Text(
            text = getTextForPossibleWin(item),
            modifier = Modifier.weight(1f),
            color = green100Color,
            style = TextStyle(
                color = neutral100,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = com.selrevan.design.theme.inter,
                letterSpacing = 0.25.sp,
                lineHeight = 16.sp
            )
        )

        // A win of exactly 0.0 is treated as no settled win. For example, win 0.0 with possibleWin
        // 150.0 shows 150.0, while win 42.5 shows 42.5 whatever possibleWin is.
        Text(
            // Settled win if present, otherwise the possible win
            text = (if (item.win == 0.0) item.possibleWin else item.win)
                .formatMoneyDefault(true),
            color = green100Color,
            textAlign = TextAlign.End,
            style = TextStyle(
                color = neutral100,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = com.selrevan.design.theme.inter,
                letterSpacing = 0.25.sp,
                lineHeight = 16.sp
            )
        )
    }
}

/**
 * Picks the label shown beside the amount from the footer section's state. ACCEPTED, SAVED and any
 * unlisted state share stake_possible_win, and each settled state has its own result label.
 */
@Composable
fun getTextForPossibleWin(item: TicketDetailViewState.TicketFooterSection): String {
    return when (item.state) {
        Ticket.State.ACCEPTED, Ticket.State.SAVED -> stringResource(R.string.stake_possible_win)
        Ticket.State.WINNING -> stringResource(R.string.win_clean)
        Ticket.State.CASHOUTED -> stringResource(R.string.result_cashout)
        Ticket.State.NON_WINNING -> stringResource(R.string.result_loss)
        Ticket.State.CANCELLED -> stringResource(R.string.result_canceled)
        else -> stringResource(R.string.stake_possible_win)
    }
}

@Composable
fun TicketFooter(
    item: TicketDetailViewState.TicketFooterSection,
    onButtonClick: (ButtonAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // Cashout counts as allowed only when a Cashout object exists and isCashoutAllowed() returns
    // true. A null cashout therefore behaves like a disallowed one.
    val cashout: Cashout? = item.cashout
    val isCashoutAllowed = cashout?.isCashoutAllowed() == true
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The label s is computed for every state but only used by the NeutralButton branches.
        // SAVED gets the copy text; all other states get the share text.
        val s = when (item.state) {
            Ticket.State.SAVED -> stringResource(R.string.copy_coupon)
            else -> stringResource(R.string.coupon_share)
        }
        when (item.state) {
            Ticket.State.ACCEPTED -> {
                // An open ticket with cashout available replaces the share button with a weighted
                // CashoutButton and the dots menu. Copy and share are then reached only through
                // that menu.
                if (isCashoutAllowed) {
                    cashout?.let {
                        CashoutButton(
                            it,
                            onButtonClick,
                            Modifier.weight(1f)
                        )
                    }
                    // Placed after the weighted CashoutButton in the Row, the unweighted menu
                    // button keeps its own size and the cashout button takes the rest of the
                    // width.
                    PopUpMenuForNotSettled(onButtonClick)
                } else {
                    NeutralButton(
                        text = s,
                        modifier = Modifier.weight(1f),
                        icon = R.drawable._new_ic_share,
                        onClick = {
                            onButtonClick(ButtonAction.SHARE)
                        },
                    )
                }
            }
            // Saved tickets get a copy button plus a trash button that sends DELETE. This is the
            // only branch shown that can emit DELETE.
            Ticket.State.SAVED -> {
                NeutralButton(
                    text = s,
                    modifier = Modifier.weight(1f),
                    icon = com.selrevan.gui.R.drawable.ic_copy_coupon,
                    onClick = {
                        onButtonClick(ButtonAction.COPY)
                    }
                )

                // The background is drawn before clip and border in this chain. The 6dp rounded
                // background shape gives the trash button its light200 rounded look.
                IconButton(
                    icon = painterResource(R.drawable.icon_trash),
                    contentDescription = null,
                    onClick = {
                        onButtonClick(ButtonAction.DELETE)
                    },
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .background(light200, shape = RoundedCornerShape(6.dp))
                        .clip(RoundedCornerShape(6.dp))
                        .border(
                            1.dp,
                            shape = RoundedCornerShape(6.dp),
                            color = Color.Transparent
                        )
                )
            }
            else -> {
                // Every other state, settled ones included, shows only a full-width share button
                // that sends SHARE.
                NeutralButton(
                    text = s,
                    modifier = Modifier.weight(1f),
                    icon = R.drawable._new_ic_share,
                    onClick = {
                        onButtonClick(ButtonAction.SHARE)
                    },
                )
            }
        }
    }
}

/**
 * Shows the dots button for open tickets with cashout available. The button opens a popup holding
 * copy and share entries.
 */
@Composable
private fun PopUpMenuForNotSettled(onButtonClick: (ButtonAction) -> Unit) {
    // Popup visibility is remembered per composition and starts hidden. The dots button toggles
    // it, and the popup's dismiss callback hides it.
    val state = remember { PopupState(false) }
    Column {
        IconButton(
            icon = painterResource(R.drawable.ic_dots_24),
            contentDescription = null,
            onClick = {
                state.isVisible = !state.isVisible
            },
            modifier = Modifier
                .padding(start = 8.dp)
                .background(light200, shape = RoundedCornerShape(6.dp))
                .clip(RoundedCornerShape(6.dp))
                .border(
                    1.dp,
                    shape = RoundedCornerShape(6.dp),
                    color = Color.Transparent
                ),
        )
        // Each entry's action is passed to onButtonClick as it stands, so the menu emits only COPY
        // or SHARE. The order of this list is the order shown in the popup.
        val list = listOf(
            DropItem(
                title = stringResource(R.string.copy_coupon_menu),
                icon = com.selrevan.gui.R.drawable.ic_copy_coupon,
                action = ButtonAction.COPY
            ),
            DropItem(
                title = stringResource(R.string.share_coupon_menu),
                icon = R.drawable._new_ic_share,
                action = ButtonAction.SHARE
            ),
        )
        CustomPopup(
            popupState = state,
            onDismiss = {
                state.isVisible = false
            },
            modifier = Modifier.background(
                color = poUpBgColor,
                shape = RoundedCornerShape(8.dp)
            ),
        ) {
            // Each row is clickable across the full popup width and calls onButtonClick with that
            // entry's action.
            list.forEachIndexed { index, item ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onButtonClick(item.action) },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                )
                {
                    // Only entries after the first get a divider above them. With the two entries
                    // here, exactly one divider appears, between copy and share.
                    if (index > 0 && index < list.size) {
                        Divider(
                            modifier = Modifier
                                .height(0.5.dp)
                                .background(transparent12)
                        )
                    }
                    MenuItem(item)
                }
            }
        }
    }
}

/**
 * The 48dp end padding makes each row wider than its icon and title need, and that width sets how
 * wide the popup grows.
 */
@Composable
fun MenuItem(item: DropItem, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.padding(start = 12.dp, end = 48.dp, top = 12.dp, bottom = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(item.icon), contentDescription = null,
            modifier = Modifier.size(24.dp), tint = blue100
        )
        // The spacer only adds an 8dp gap between icon and title. With zero height, its grey
        // background does not show.
        Spacer(
            modifier = Modifier
                .width(8.dp)
                .background(Color.Gray)
        )
        Text(
            text = item.title,
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = com.selrevan.design.theme.inter,
                letterSpacing = 0.4.sp,
                lineHeight = 20.sp
            ),
            color = neutral200,
        )
    }

}

/**
 * Previews render the popup and the card for several Ticket fixtures. viewState is null in each,
 * so SOLO market lines get no score.
 */
@Preview
@Composable
private fun PopupMenuNotSettledPreview() {
    PopUpMenuForNotSettled(onButtonClick = {})
}

@Preview
@Composable
private fun TicketItemNotSettledPreview() {
    MyBetsTicketItem(Ticket.NIL, {}, {}, viewState = null)
}

@Preview
@Composable
private fun TicketItemWinPreview() {
    MyBetsTicketItem(Ticket.WINNING_TICKET, {}, {}, viewState = null)
}

@Preview
@Composable
private fun TicketItemLossPreview() {
    MyBetsTicketItem(Ticket.NON_WINNING_TICKET, {}, {}, viewState = null)
}

@Preview
@Composable
private fun TicketItemCashoutPreview() {
    MyBetsTicketItem(Ticket.CASHOUT_TICKET, {}, {}, viewState = null)
}

@Preview
@Composable
private fun TicketItemCancelledPreview() {
    MyBetsTicketItem(Ticket.CANCELLED_TICKET, {}, {}, viewState = null)
}

@Preview
@Composable
private fun TicketItemEticketPreview() {
    MyBetsTicketItem(Ticket.E_TICKET, {}, {}, viewState = null)
}

/*
 * Renders a ticket's bet groups as a vertical list. Each group gets an optional header row with
 * its name, odds value and settlement icon, then a bordered column holding one market row per odd.
 * getFrameColor picks each border color, with the voided flag taking precedence over cashout and
 * cashout over the group's own state. Each odd's score is looked up in matchMap by its match id,
 * so a match without an entry passes a null score. The previews cover single-group tickets in
 * several states and one two-group ticket.
 */
package com.selrevan.sportsbook.postbetting.ui.ticketDetail

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selrevan.app.SharedRes
import com.selrevan.design.components.tooling.translate
import com.selrevan.design.theme.customBetDialogDivider
import com.selrevan.design.theme.green100
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.neutral100
import com.selrevan.design.theme.neutral200
import com.selrevan.design.theme.orange100
import com.selrevan.design.theme.red200
import com.selrevan.design.theme.transparent
import com.selrevan.gui.components.tooling.Showcase
import com.selrevan.sportsbook.postbetting.integration.domain.entity.BetGroup
import com.selrevan.sportsbook.postbetting.integration.domain.entity.MatchScore
import com.selrevan.sportsbook.postbetting.integration.domain.entity.Odd
import com.selrevan.sportsbook.postbetting.integration.domain.entity.Ticket
import com.selrevan.sportsbook.postbetting.ui.myBets.Icons
import com.selrevan.sportsbook.postbetting.ui.myBets.MarketInfoItem

@Composable
fun TicketDetailList(
    state: Ticket.State,
    groups: List<BetGroup>,
    matchMap: Map<Long, MatchScore>,
    isVoided: Boolean,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Groups render in list order, and an empty list leaves the outer column empty.
        groups.forEach { group ->
            // group headers are only shown when the ticket has more than one group
            if (groups.size > 1) {
                BetGroupItem(group = group)
            }
            // The ticket-level flags are checked before the group state. For example, a cashed-out
            // ticket whose group is NON_WINNING still gets a green100 border, because the cashout
            // check returns first.
            Column(
                modifier = Modifier.border(
                    width = 2.dp,
                    color = getFrameColor(isVoided, state == Ticket.State.CASHOUTED, group.groupState),
                    shape = RoundedCornerShape(8.dp)
                ), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
            ) {
                // Every odd is followed by a 1dp transparent spacer, including the last one, so
                // rows in the frame are separated by a small gap and the frame ends with one.
                group.odds.forEach { odd ->
                    MarketInfoItem(
                        odd = odd,
                        score = matchMap[odd.oppty.match.id]
                    )
                    Spacer(
                        modifier = Modifier
                            .height(1.dp)
                            .background(transparent)
                    )
                }
            }
        }
    }
}

@Composable
fun BetGroupItem(
    group: BetGroup,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.padding(
            start = 12.dp,
            top = 24.dp,
            end = 12.dp,
            bottom = 16.dp
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The header label is the translated group prefix, a single space, then the group name.
        Text(
            "${SharedRes.strings.my_bets_combi_group.translate()} ${
                group.name
            }", color = neutral200, style = TextStyle(
                fontSize = 14.sp,
                lineHeight = 16.sp,
                fontFamily = inter,
                fontWeight = FontWeight.SemiBold,
                letterSpacing = 0.5.sp
            )
        )
        // The weighted spacer takes all remaining width, pushing the odds value and the state icon
        // to the row's end.
        Spacer(Modifier.weight(1f))
        Text(
            group.oddsValue.toString(),
            color = orange100,
            style = TextStyle(
                fontSize = 14.sp,
                lineHeight = 24.sp,
                fontFamily = inter,
                fontWeight = FontWeight.Bold,
                letterSpacing = 0.5.sp
            )
        )
        Spacer(Modifier.width(8.dp))
        // Only WINNING, NON_WINNING and PAY_BACK have dedicated icons. Every other state,
        // UNRESOLVED included, shows the unsettled icon.
        when (group.groupState) {
            Odd.State.WINNING -> Icons.Win()
            Odd.State.NON_WINNING -> Icons.Loss()
            Odd.State.PAY_BACK -> Icons.Cancelled()
            else -> Icons.Unsettled()
        }
    }
}

/**
 * Precedence is voided, then cashed out, then the group state. The colors do not mirror the header
 * icons: an UNRESOLVED group gets a transparent (invisible) border, while PAY_BACK falls to the
 * else branch and gets neutral100.
 */
private fun getFrameColor(
    isVoided: Boolean,
    isCashouted: Boolean,
    state: Odd.State
): Color {
    if (isVoided)
        return customBetDialogDivider
    if (isCashouted)
        return green100
    return when (state) {
        Odd.State.WINNING -> green100
        Odd.State.NON_WINNING -> red200
        Odd.State.UNRESOLVED -> transparent
        else -> neutral100
    }
}

@Preview
@Composable
private fun MyBetsListLivePreview() {
    Showcase {
        // Because isVoided is true, this frame uses customBetDialogDivider whatever the group
        // state. The UNRESOLVED ticket state has no effect on the color.
        TicketDetailList(Ticket.State.UNRESOLVED, listOf(BetGroup.GROUP_A), HashMap(), true)
    }
}

@Preview
@Composable
private fun MyBetsListWonPreview() {
    Showcase {
        // With WINNING as the ticket state, isCashouted is false, so the border color comes from
        // GROUP_A's own groupState.
        TicketDetailList(Ticket.State.WINNING, listOf(BetGroup.GROUP_A), HashMap(), false)
    }
}

@Preview
@Composable
private fun MyBetsListLostPreview() {
    Showcase {
        // The NON_WINNING ticket state is not passed to getFrameColor, so this frame also depends
        // only on GROUP_A's groupState.
        TicketDetailList(Ticket.State.NON_WINNING, listOf(BetGroup.GROUP_A), HashMap(), false)
    }
}

@Preview
@Composable
private fun MyBetsListCombiPreview() {
    // With groups.size equal to 2, this is the only preview where BetGroupItem headers appear, and
    // both frames take the voided color.
    Showcase {
        // This is the only preview that passes two bet groups.
        TicketDetailList(Ticket.State.NON_WINNING, listOf(BetGroup.GROUP_A, BetGroup.GROUP_B), HashMap(), true)
    }
}

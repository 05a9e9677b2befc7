/*
 * Shows the e-coupon tab of My Bets as a lazy list of dated ticket sections that pages in more
 * coupons as the user scrolls. ECouponsUi subscribes to the component's view state and hands each
 * snapshot to ECouponContent, which draws the list and sends clicks and button presses back
 * through the screen's actions. doButtonAction turns a ticket's copy or delete button into the
 * matching action call.
 */
package com.selrevan.sportsbook.postbetting.ui.myBets.ecoupons

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.arkivanov.decompose.extensions.compose.jetpack.subscribeAsState
import com.selrevan.core.domain.mapContent
import com.selrevan.design.components.tooling.translate
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.neutral200
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponType
import com.selrevan.sportsbook.postbetting.integration.domain.entity.Ticket
import com.selrevan.sportsbook.postbetting.integration.domain.entity.splitToSections
import com.selrevan.sportsbook.postbetting.ui.ecoupons.ECouponsScreen
import com.selrevan.sportsbook.postbetting.ui.ecoupons.ECouponsViewState
import com.selrevan.sportsbook.postbetting.ui.myBets.ButtonAction
import com.selrevan.sportsbook.postbetting.ui.myBets.MyBetsEmptyList
import com.selrevan.sportsbook.postbetting.ui.myBets.MyBetsTicketItem
import com.selrevan.sportsbook.postbetting.ui.myBets.TicketListFooter
import com.selrevan.sportsbook.postbetting.ui.mybets.MyBetsViewState

@Composable
fun ECouponsUi(component: ECouponsScreen, modifier: Modifier = Modifier) {
    // subscribeAsState turns the component's observable view state into Compose state, so every
    // new view state recomposes the content with fresh data.
    ECouponContent(component.viewState.subscribeAsState().value, component.actions, modifier)
}

@Composable
private fun ECouponContent(
    state: ECouponsViewState,
    actions: ECouponsScreen.Actions,
    modifier: Modifier = Modifier,
) {
    val listState = rememberLazyListState()
    // More items are needed when nothing is visible yet or the last item is visible
    val shouldLoadMore by remember {
        derivedStateOf {
            val totalItemsCount = listState.layoutInfo.totalItemsCount
            // An index of -1 stands for "nothing laid out", so an empty list on the first frame
            // also counts as needing more items.
            val lastVisibleIndex = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
            // With 10 items, a last visible index of 9 gives true and an index of 5 gives false.
            lastVisibleIndex == -1 || lastVisibleIndex == totalItemsCount - 1
        }
    }
    val layoutInfo by remember { derivedStateOf { listState.layoutInfo } }
    // Keying on the item count as well as the flag means the effect restarts when a page arrives
    // while the list end stays visible. For example, if the count grows from 10 to 20 and the flag
    // stays true, another load is requested.
    LaunchedEffect(layoutInfo.totalItemsCount, shouldLoadMore) {
        if (shouldLoadMore) {
            actions.loadECoupons()
        }
    }

    Column {
        // Both labels are resolved here, before the list builder, because the LazyColumn content
        // lambda is not a composable scope. splitToSections then uses them as section titles.
        val todayText = state.todayText.translate()
        val yesterdayText = state.yesterdayText.translate()
        LazyColumn(
            state = listState,
            modifier = modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
        ) {
            state.ticketList.mapContent { tickets ->
                if (tickets.isNotEmpty()) {
                    // Each section adds one title row followed by one row per ticket in that
                    // section.
                    tickets.splitToSections(
                        todayText,
                        yesterdayText
                    )
                        .forEach { bet ->
                            item {
                                Text(
                                    text = bet.sectionTitle,
                                    modifier = Modifier.padding(vertical = 16.dp),
                                    color = neutral200,
                                    style = TextStyle(
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.SemiBold,
                                        fontFamily = inter,
                                        letterSpacing = 0.4.sp,
                                        lineHeight = 16.sp,
                                    )
                                )
                            }
                            // Rows are created by position, and getOrNull leaves a row empty if
                            // the position is beyond the section's ticket list.
                            items(bet.tickets.size) { ticketId ->
                                bet.tickets.getOrNull(ticketId)?.let { ticket ->
                                    MyBetsTicketItem(
                                        item = ticket,
                                        onClick = {
                                            actions.onItemClick(ticket.number.value)
                                        },
                                        onButtonClick = {
                                            doButtonAction(it, actions, ticket)
                                        },
                                        modifier = Modifier.padding(bottom = 8.dp)
                                    )
                                }
                            }
                        }
                    // The footer is added once, after all sections, and only when there are
                    // tickets.
                    item {
                        TicketListFooter(
                            state.footerText.translate(),
                        )
                    }
                } else {
                    // A loaded but empty ticket list shows a single placeholder row instead of
                    // sections and footer. It gets the actions so that its own controls can reach
                    // the screen.
                    item {
                        MyBetsEmptyList(
                            MyBetsViewState.Tab.ECoupons,
                            true,
                            eCouponsActions = actions
                        )
                    }
                }
            }
        }
    }
}

fun doButtonAction(onButtonAction: ButtonAction, actions: ECouponsScreen.Actions, ticket: Ticket) {
    when (onButtonAction) {
        // A copied coupon keeps the ticket's groups. Live tickets become LIVE coupons, and tickets
        // from any other source become PREMATCH.
        ButtonAction.COPY -> actions.onCopyTicket(
            ticket.groups,
            if (ticket.source == Ticket.Source.LIVE) CouponType.LIVE else CouponType.PREMATCH
        )

        // Any other button action falls through to the empty branch and does nothing.
        ButtonAction.DELETE -> actions.deleteItem(ticket)
        else -> {}
    }
}

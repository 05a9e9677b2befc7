/*
 * Renders the user's bet tickets as a scrolling list grouped into dated sections, or a loading
 * spinner or empty state, depending on the view state. The lazy column requests further pages
 * through actions.onLoadMore and shows a tab-specific footer once the last page has arrived. Each
 * ticket is wrapped in a Capturable, so its rendered image can be shared. Button presses on a
 * ticket go through doButtonAction, which turns them into cashout or copy actions or starts a
 * capture. The capture callback then passes the bitmap and ticket number to the share tool.
 */
package com.selrevan.sportsbook.postbetting.ui.myBets

import android.graphics.Bitmap
import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selrevan.app.SharedRes
import com.selrevan.design.components.tooling.sharedString
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.neutral200
import com.selrevan.design.theme.neutral400
import com.selrevan.design.theme.orange100
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponType
import com.selrevan.sportsbook.postbetting.integration.domain.entity.Ticket
import com.selrevan.sportsbook.postbetting.integration.domain.entity.splitToSections
import com.selrevan.sportsbook.postbetting.ui.mybets.MyBetsViewState
import com.selrevan.sportsbook.postbetting.ui.tickets.TicketsActions
import com.selrevan.sportsbook.postbetting.ui.tickets.TicketsViewState
import cz.teldedex.sts.tool.ShareTicketTool
import dev.shreyaspatil.capturable.Capturable
import dev.shreyaspatil.capturable.controller.CaptureController
import dev.shreyaspatil.capturable.controller.rememberCaptureController

@Composable
fun TicketList(
    viewState: TicketsViewState,
    actions: TicketsActions,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // The list state is remembered outside the when, so it is created before any branch is
        // chosen and is the same object the lazy column reads canScrollForward from.
        val state = rememberLazyListState()
        // Branch order matters: loaded data wins over isLoading, so tickets stay visible while a
        // further page loads. The spinner shows only when nothing is loaded yet, and any other
        // case falls to the empty state.
        when {
            viewState.ticketList.data.isNotEmpty() -> {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    LazyTicketColumn(viewState, actions, state)
                }
            }
            viewState.ticketList.isLoading -> {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    CircularProgressIndicator(modifier = Modifier.size(64.dp),
                        color = orange100)
                }
            }
            else -> {
                MyBetsEmptyList(
                    viewState.listType,
                    viewState.isLogged,
                    actions = actions
                )
            }
        }
    }
}

/**
 * Emits, for each section, a title item followed by one item per ticket, then an optional footer.
 * It also triggers paging from the same builder.
 */
@Composable
private fun LazyTicketColumn(
    viewState: TicketsViewState,
    actions: TicketsActions,
    lazyListState: LazyListState,
) {
    // Both labels are resolved once here and handed to splitToSections, which uses them for
    // section titles.
    val todayText = sharedString(res = SharedRes.strings.day_name_today)
    val yesterdayText = sharedString(res = SharedRes.strings.day_name_yesterday)
    LazyColumn(
        modifier = Modifier.fillMaxHeight().padding(horizontal = 16.dp),
        state = lazyListState
    ) {
        viewState.ticketList.data.splitToSections(todayText, yesterdayText).forEach { ticketSection ->
            item {
                Text(
                    text = ticketSection.sectionTitle,
                    modifier = Modifier.padding(vertical = 16.dp),
                    color = neutral200,
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = inter,
                        letterSpacing = 0.4.sp,
                        lineHeight = 16.sp,
                    ),
                )
            }
            // The item count equals the section's ticket count, so getOrNull only yields null if
            // the index falls outside the list. In that case the item renders nothing instead of
            // throwing.
            items(ticketSection.tickets.size) {
                val ticket = ticketSection.tickets.getOrNull(it)
                if (ticket != null) {
                    MyBetsTicketItemWithCapture(
                        ticket = ticket,
                        viewState = viewState,
                        actions = actions
                    )
                }
            }
        }
        // The footer is added after all sections, and only once paging is finished. The
        // ActiveTickets tab gets the active footer text; any other tab gets the settled one.
        if (viewState.ticketList.hasReachedEnd) {
            item {
                val text = if (viewState.listType == MyBetsViewState.Tab.ActiveTickets) {
                    sharedString(res = SharedRes.strings.ticket_active_footer)
                } else {
                    sharedString(res = SharedRes.strings.ticket_settled_footer)
                }
                TicketListFooter(text)
            }
        }
        // Request the next page once the list can no longer scroll forward
        if (!lazyListState.canScrollForward) {
            // This check runs every time the builder runs with the list unable to scroll and more
            // pages left. For example, a first page of two tickets that fit on screen triggers
            // another request straight away.
            if (!viewState.ticketList.hasReachedEnd) {
                actions.onLoadMore()
            }
        }
    }
}

/**
 * Wraps one ticket so its drawn content can be captured as an image. Item clicks open the ticket
 * by its number, and button presses go to doButtonAction.
 */
@Composable
fun MyBetsTicketItemWithCapture(
    ticket: Ticket,
    viewState: TicketsViewState,
    actions: TicketsActions,
    modifier: Modifier = Modifier
) {
    // One controller is remembered per ticket item. Passing it into doButtonAction ties a SHARE
    // press to capturing this ticket only.
    val controller = rememberCaptureController()
    Capturable(
        controller = controller,
        onCaptured = { bitmap, error ->
            if (error != null) {
                // When capture fails, the error is logged, and the share below still runs only if
                // a bitmap was also delivered.
                Log.e("TicketList", "Ticket image capture failed", error)
            }
            bitmap?.let {
                // The Compose image is converted to an Android Bitmap and shared together with the
                // ticket's number.
                ShareTicketTool.shareTicketBitmap(it.asAndroidBitmap(), ticket.number.value)
            }
        }
    ) {
        MyBetsTicketItem(
            item = ticket,
            onClick = { actions.onItemClick(ticket.number.value) },
            onButtonClick = { onButtonAction -> doButtonAction(onButtonAction, actions, ticket, controller) },
            modifier = modifier.padding(bottom = 8.dp),
            viewState = viewState
        )
    }

}

@Composable
fun TicketListFooter(
    title: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = title,
        modifier = modifier.fillMaxWidth().padding(vertical = 12.dp),
        color = neutral400,
        textAlign = TextAlign.Center,
        style = TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = inter,
            letterSpacing = 0.5.sp,
            lineHeight = 16.sp,
        )
    )
}

/**
 * Plain, non-composable dispatcher from a ticket button to the matching action.
 */
fun doButtonAction(
    onButtonAction: ButtonAction,
    actions: TicketsActions,
    ticket: Ticket,
    captureController: CaptureController
) {
    when (onButtonAction) {
        ButtonAction.CASHOUT -> {
            // A ticket without cashout data makes the press do nothing. When data exists,
            // isDeposit is true only for the Deposit credit source.
            ticket.cashout?.let {
                actions.onCashoutClick(
                    cashout = it,
                    isDeposit = (ticket.creditSource == Ticket.CreditSource.Deposit)
                )
            }
        }

        ButtonAction.COPY -> {
            // A LIVE ticket is copied as a LIVE coupon; every other source becomes PREMATCH.
            actions.onCopyTicket(
                groups = ticket.groups,
                couponType = if (ticket.source == Ticket.Source.LIVE)
                    CouponType.LIVE else CouponType.PREMATCH
            )
        }

        ButtonAction.SHARE -> {
            // This only starts the capture. Sharing happens later in the onCaptured callback of
            // the Capturable bound to this controller, using a 32-bit ARGB bitmap.
            captureController.capture(Bitmap.Config.ARGB_8888)
        }

        // Delete is offered only for saved e-coupons, which this list does not show.
        else -> {}
    }
}

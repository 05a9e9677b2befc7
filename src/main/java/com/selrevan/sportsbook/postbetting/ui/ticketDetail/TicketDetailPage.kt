/*
 * Renders the ticket detail screen. TicketDetailPage subscribes to the screen's view state and
 * passes it, with the screen's action callbacks, to TicketDetailContent, which lays out the
 * header, a scrolling body and the footer. Everything sits inside Capturable, so both the options'
 * capture callback and the footer SHARE button draw the UI into a bitmap that onCaptured hands to
 * ShareTicketTool with the ticket id. Footer buttons route to the screen's cashout, copy and
 * delete actions. Tapping the info section sets a local flag that shows a toast and copies the
 * formatted ticket number to the clipboard.
 */
package com.selrevan.sportsbook.postbetting.ui.ticketDetail

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.util.Log

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import com.arkivanov.decompose.extensions.compose.jetpack.subscribeAsState
import com.selrevan.app.SharedRes
import com.selrevan.design.components.layout.Toast
import com.selrevan.design.components.layout.ToastType
import com.selrevan.design.components.tooling.sharedString
import com.selrevan.design.ext.toAnnotatedString
import com.selrevan.design.theme.transparent12
import com.selrevan.gui.components.tooling.Showcase

import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponType
import com.selrevan.sportsbook.postbetting.integration.domain.entity.Ticket
import com.selrevan.sportsbook.postbetting.ui.myBets.ButtonAction
import com.selrevan.sportsbook.postbetting.ui.ticketDetail.util.getFormattedNumber

import cz.teldedex.sts.tool.ShareTicketTool

import dev.shreyaspatil.capturable.Capturable
import dev.shreyaspatil.capturable.controller.rememberCaptureController

import kotlinx.coroutines.delay

/**
 * Time in milliseconds that the copied-number toast stays visible before its flag is reset.
 */
private const val TOAST_DISAPEAR_DELAY = 1000L

@Composable
fun TicketDetailPage(
    screen: TicketDetailScreen,
    onCollapseRequest: () -> Unit,
    modifier: Modifier = Modifier
) {
    // subscribeAsState turns the screen's observable value into Compose State, so each new view
    // state recomposes the content.
    val state by screen.viewState.subscribeAsState()
    // Keyed on screen, so the same actions object is reused across recompositions and is only
    // fetched again when a different screen is passed in.
    val actions = remember(screen) { screen.actions }
    TicketDetailContent(
        viewState = state,
        actions = actions,
        onCollapseRequest = onCollapseRequest,
        modifier = modifier
    )
}

@Composable
fun TicketDetailContent(
    viewState: TicketDetailViewState,
    actions: TicketDetailScreen.Actions,
    onCollapseRequest: () -> Unit,
    modifier: Modifier = Modifier
) {
    val captureController = rememberCaptureController()
    // UI-only flag kept outside the view state: it is true from an info click until the
    // LaunchedEffect below resets it. Plain remember does not keep it across configuration
    // changes.
    val showCopiedNumberToast = remember { mutableStateOf(false) }
    val context = LocalContext.current
    // The clipboard service is looked up from the current context on every recomposition.
    val clipboardManager = with(context) {
        getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

    Capturable(
        controller = captureController,
        onCaptured = { bitmap, throwable ->
            if (throwable != null) {
                // Only logs the failure; sharing below still depends on whether a bitmap came
                // back.
                Log.e("TicketDetailPage", "Ticket image capture failed", throwable)
            }
            if (bitmap != null) {
                // ShareTicketTool takes a platform Bitmap, so the Compose ImageBitmap is converted
                // first.
                val imageBitmap = bitmap.asAndroidBitmap()
                // A failed capture gives a null bitmap and is logged above, so nothing is shared.
                ShareTicketTool.shareTicketBitmap(imageBitmap, viewState.ticketId)
            }
        }
    ) {
        Column {
            // The caller's modifier is applied to the header here, not to the outer Column.
            TicketDetailHeader(
                ticketHeaderSection = viewState.headerSection,
                onCollapseRequest = onCollapseRequest,
                // Any vertical drag on the header collapses the detail
                modifier = modifier.pointerInput(Unit) {
                    // The handler runs for every drag movement, not once per gesture, so a single
                    // swipe can call onCollapseRequest many times. The change and dragAmount
                    // values are ignored.
                    detectVerticalDragGestures { change, dragAmount ->
                        onCollapseRequest()
                    }
                }
            )
            // Only this lower part scrolls, while the header stays fixed above it.
            Column(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .verticalScroll(rememberScrollState())
            ) {
                // isVoided is true when the header counts at least one voided odd. For example,
                // oddCountVoid 1 gives true and 0 gives false.
                TicketDetailList(
                    state = viewState.state,
                    groups = viewState.groups,
                    matchMap = viewState.matchMap,
                    isVoided = viewState.headerSection.oddCountVoid > 0
                )
                // Capture here uses the controller's default bitmap config but goes through the
                // same onCaptured sharing path as the SHARE button.
                TicketDetailOptions(
                    ticketOptions = viewState.sectionOption,
                    captureFun = {
                        captureController.capture()
                    }
                )
                val combiSection = viewState.combiSection
                // The combi block is composed only for combi tickets.
                if (combiSection.isCombi) {
                    TicketDetailCombi(
                        errors = combiSection.betErrors,
                        wagers = combiSection.wagers
                    )
                }
                // The click only raises the flag. The clipboard write happens in the
                // LaunchedEffect below.
                TicketDetailInfo(
                    ticketInfo = viewState.infoSection,
                    onClick = { showCopiedNumberToast.value = true }
                )
                Divider(
                    Modifier.padding(top = 16.dp)
                        .height(0.5.dp)
                        .background(transparent12)
                )
                TicketDetailFooter(
                    ticketFooterSection = viewState.ticketFooterSection,
                    onButtonClick = { buttonAction: ButtonAction ->
                        when (buttonAction) {
                            // When cashout is null, also is skipped and the click does nothing.
                            // The second argument is true only when the credit source is Deposit.
                            ButtonAction.CASHOUT -> viewState.ticketFooterSection.cashout?.also {
                                actions.onCashoutClick(
                                    it,
                                    viewState.ticketFooterSection.creditSource == Ticket.CreditSource.Deposit
                                )
                            }

                            // Only a LIVE source maps to CouponType.LIVE. Every other source is
                            // copied as PREMATCH.
                            ButtonAction.COPY -> actions.onCopyTicket(
                                groups = viewState.groups,
                                couponType = if (viewState.source == Ticket.Source.LIVE) {
                                    CouponType.LIVE
                                } else {
                                    CouponType.PREMATCH
                                }
                            )

                            // Requests an explicit ARGB_8888 capture. The result arrives
                            // asynchronously in onCaptured.
                            ButtonAction.SHARE -> captureController.capture(Bitmap.Config.ARGB_8888)
                            ButtonAction.DELETE -> actions.onDeleteTicket()
                        }
                    }
                )
            }
        }
        // The toast is composed only while the flag is true.
        if (showCopiedNumberToast.value) {
            Toast(
                message = sharedString(SharedRes.strings.ticket_copy_number).toAnnotatedString(),
                type = ToastType.SuccessCheck,
                modifier = Modifier
                    .padding(
                        start = 69.dp,
                        top = 76.dp,
                        end = 69.dp
                    ),
            )
            // Copy the ticket number, then hide the toast after a short delay
            LaunchedEffect(showCopiedNumberToast.value) {
                // The effect is keyed on the flag, which is always true inside this branch. Extra
                // info clicks while the toast is showing leave the key unchanged, so they neither
                // restart the delay nor copy again. Setting the flag to false removes this block
                // and its effect.
                clipboardManager.setPrimaryClip(
                    ClipData.newPlainText(
                        "ticketNumber",
                        viewState.ticketId.getFormattedNumber()
                    )
                )
                delay(TOAST_DISAPEAR_DELAY)
                // Setting the flag to false after the delay hides the toast, and the next info
                // click starts the cycle again.
                showCopiedNumberToast.value = false
            }
        }
    }
}

@Composable
private fun TicketDetailPreview() = Showcase {

}

@Composable
private fun TicketDetailMaxiCombiPreview() = Showcase {

}

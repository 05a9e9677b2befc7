/*
 * Shows the empty state for a My Bets tab. The tab and login flag pick the title and the optional
 * description, and that text goes into an info-type StatusFeedback panel. The panel holds one
 * secondary button whose label and click handler depend only on the login flag. For a logged-in
 * user on the settled tab, a footer text is added after the button. The preview functions call it
 * without any actions, so the button does nothing there.
 */
package com.selrevan.sportsbook.postbetting.ui.myBets

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selrevan.app.SharedRes
import com.selrevan.design.components.buttons.SecondaryButton
import com.selrevan.design.components.layout.StatusFeedback
import com.selrevan.design.components.layout.StatusFeedbackType
import com.selrevan.design.components.tooling.sharedString
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.neutral400
import com.selrevan.sportsbook.postbetting.ui.ecoupons.ECouponsScreen
import com.selrevan.sportsbook.postbetting.ui.mybets.MyBetsViewState
import com.selrevan.sportsbook.postbetting.ui.tickets.TicketsActions

@Composable
fun MyBetsEmptyList(
    listType: MyBetsViewState.Tab,
    isUserLogged: Boolean,
    modifier: Modifier = Modifier,
    actions: TicketsActions? = null,
    eCouponsActions: ECouponsScreen.Actions? = null,
) {
    // Both vals are assigned exactly once in the when below. Every branch must set both, or the
    // compiler rejects their use in StatusFeedback.
    val title: String
    val message: String?
    when (listType) {
        MyBetsViewState.Tab.ActiveTickets -> {
            if (isUserLogged) {
                title = sharedString(SharedRes.strings.my_bets_active_empty_title)
                message = sharedString(SharedRes.strings.my_bets_active_empty_content)
            } else {
                // A null message gives StatusFeedback no description, so a logged-out user sees
                // only the title and the login button.
                title = sharedString(SharedRes.strings.my_bets_active_login_title)
                message = null
            }
        }
        MyBetsViewState.Tab.SettledTickets -> {
            if (isUserLogged) {
                title = sharedString(SharedRes.strings.my_bets_settled_empty_title)
                message = sharedString(SharedRes.strings.my_bets_settled_empty_content)
            } else {
                title = sharedString(SharedRes.strings.my_bets_settled_login_title)
                message = null
            }
        }
        // This tab ignores isUserLogged for its text. The button below still turns into a login
        // button when the user is logged out.
        MyBetsViewState.Tab.ECoupons -> {
            title = sharedString(SharedRes.strings.my_bets_ecoupon_empty_title)
            message = sharedString(SharedRes.strings.my_bets_ecoupon_empty_content)
        }
    }
    // Padding comes before fillMaxSize, so the panel fills the space left inside the 16/40/32 dp
    // insets.
    StatusFeedback(
        title = title,
        type = StatusFeedbackType.Info,
        modifier = modifier
            .padding(start = 16.dp, end = 16.dp, top = 40.dp, bottom = 32.dp)
            .fillMaxSize(),
        description = message,
        iconRes = StatusFeedbackType.Info.iconRes,
    ) {
        SecondaryButton(
            text = sharedString(
                when {
                    isUserLogged -> SharedRes.strings.my_bets_empty_make_offer
                    else -> SharedRes.strings.login_btn_login
                }
            ),
            onClick = {
                when {
                    // Both callbacks run if both are non-null. If neither is supplied, a tap does
                    // nothing.
                    isUserLogged -> {
                        eCouponsActions?.onOfferClick()
                        actions?.onOfferClick()
                    }
                    else -> actions?.onLoginClick()
                }
            },
        )
        // The footer appears only in the logged-in settled case, for example Tab.SettledTickets
        // with isUserLogged true. Every other combination shows just the button.
        if (listType == MyBetsViewState.Tab.SettledTickets && isUserLogged) {
            // The weight lets the spacer take the leftover room in the content layout, which
            // pushes the footer to the far end of the panel.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = sharedString(SharedRes.strings.my_bets_settled_empty_footer),
                style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = inter,
                    letterSpacing = 0.15.sp,
                    lineHeight = 24.sp,
                ),
                color = neutral400,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * All five previews omit actions and eCouponsActions, so each one renders only text and a button
 * that does nothing.
 */
@Preview
@Composable
fun EmptyListPreviewActive() {
    MyBetsEmptyList(
        listType = MyBetsViewState.Tab.ActiveTickets,
        isUserLogged = true,
    )
}

@Preview
@Composable
fun EmptyListPreviewActiveNotLogged() {
    MyBetsEmptyList(
        listType = MyBetsViewState.Tab.ActiveTickets,
        isUserLogged = false,
    )
}

@Preview
@Composable
fun EmptyListPreviewSettled() {
    MyBetsEmptyList(
        listType = MyBetsViewState.Tab.SettledTickets,
        isUserLogged = true,
    )
}

@Preview
@Composable
fun EmptyListPreviewSettledNotLogged() {
    MyBetsEmptyList(
        listType = MyBetsViewState.Tab.SettledTickets,
        isUserLogged = false,
    )
}

/**
 * Only the logged-in ECoupons case is previewed. The logged-out case would show the e-coupon text
 * with a login button.
 */
@Preview
@Composable
fun EmptyListPreviewEcoupon() {
    MyBetsEmptyList(
        listType = MyBetsViewState.Tab.ECoupons,
        isUserLogged = true,
    )
}

/*
 * Renders the confirmation view shown once a bet slip has gone through: a success icon, a title
 * with a ticket-number line and a description, an optional notification, and action buttons.
 * BetslipResultBody takes a Result and a logged-in flag and hands their fields to private
 * composables, each of which branches on isECoupon. The ticket number and the possible win are
 * built as AnnotatedStrings through buildFormattedAnnotatedString. The number carries a tag, so a
 * tap on it reports the ticket number through onLinkClick. No state is held here, and each user
 * action leaves through one of the callbacks.
 */
package com.selrevan.sportsbook.betting.ui.betslip.content.body

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.app.SharedRes
import com.selrevan.design.components.buttons.PrimaryButton
import com.selrevan.design.components.buttons.SecondaryButton
import com.selrevan.design.components.tooling.sharedString
import com.selrevan.design.theme.blue100
import com.selrevan.design.theme.green300
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.neutral100
import com.selrevan.design.theme.superMolotNeueExp
import com.selrevan.gui.R
import com.selrevan.sportsbook.betting.domain.entity.PinTicketState
import com.selrevan.sportsbook.betting.domain.entity.Result
import com.selrevan.sportsbook.betting.ui.components.CreateAccountNotification
import com.selrevan.sportsbook.betting.ui.components.PinTicketNotification

import cz.teldedex.sts.gui.betslip.dialog.buildFormattedAnnotatedString

/**
 * Built once on first use and shared by the description texts and the clickable ticket number, so
 * all of them render centered 14sp neutral100 text.
 */
private val descriptionStyle by lazy {
    TextStyle(
        color = neutral100,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = inter,
        letterSpacing = 0.15.sp,
        textAlign = TextAlign.Center,
        lineHeight = 24.sp,
    )
}

@Composable
fun BetslipResultBody(
    result: Result,
    loggedIn: Boolean,
    onAccountCreate: () -> Unit,
    onTicketPin: () -> Unit,
    onConfirm: () -> Unit,
    onECouponsOpen: () -> Unit,
    onLinkClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_success),
            contentDescription = null,
            modifier = Modifier.size(48.dp),
            tint = green300
        )
        // The title's TextStyle sets no color, so it inherits neutral100 from LocalContentColor
        // here. The description style already sets neutral100 on its own.
        CompositionLocalProvider(LocalContentColor provides neutral100) {
            Column(
                modifier = Modifier.padding(bottom = 8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                ResultDescription(
                    result.isECoupon,
                    result.number,
                    result.possibleWin,
                    onLinkClick
                )
            }
        }
        // Which notification appears depends on both isECoupon and loggedIn; see
        // ResultNotification for the three cases.
        ResultNotification(
            result.isECoupon,
            loggedIn,
            result.pinTicketState,
            onAccountCreate,
            onTicketPin
        )
        ResultButtons(
            result.isECoupon,
            loggedIn,
            onConfirm,
            onECouponsOpen
        )
    }
}

@Composable
private fun ResultDescription(
    isECoupon: Boolean,
    number: String,
    possibleWin: String,
    onLinkClick: (String) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title switches to its e-coupon wording when isECoupon is true and uses the standard
        // betslip title otherwise.
        Text(
            text = sharedString(
                if (!isECoupon) SharedRes.strings.betslip_result_title
                else SharedRes.strings.betslip_result_title_ecoupon
            ),
            style = TextStyle(
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = superMolotNeueExp,
                letterSpacing = 0.4.sp,
                lineHeight = 24.sp
            )
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ClickableNumberText(number, onLinkClick)
            // E-coupons show a fixed placement message instead of the possible-win line, so
            // possibleWin is not displayed for them.
            if (isECoupon) {
                Text(
                    text = sharedString(SharedRes.strings.betslip_result_place_ecoupon),
                    style = descriptionStyle
                )
            } else {
                Text(
                    text = createDescriptionString(possibleWin),
                    style = descriptionStyle
                )
            }
        }
    }
}

@Composable
private fun ResultNotification(
    isECoupon: Boolean,
    loggedIn: Boolean,
    state: PinTicketState,
    onAccountCreate: () -> Unit,
    onTicketPin: () -> Unit,
) {
    // An e-coupon with a logged-in user shows no notification at all, because neither branch below
    // draws anything in that case.
    if (isECoupon) {
        if (!loggedIn) {
            CreateAccountNotification(onAccountCreate)
        }
    } else {
        // Every non-e-coupon result shows the pin prompt, whatever loggedIn is, and passes along
        // the current pin state.
        PinTicketNotification(onTicketPin, state)
    }
}

@Composable
private fun ResultButtons(
    isECoupon: Boolean,
    loggedIn: Boolean,
    onConfirm: () -> Unit,
    onECouponsOpen: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        PrimaryButton(
            text = sharedString(SharedRes.strings.betslip_result_button),
            modifier = Modifier.fillMaxWidth(),
            onClick = onConfirm
        )
        // The e-coupon list button needs both conditions. A logged-out e-coupon user sees only the
        // confirm button and gets the create-account prompt instead.
        if (isECoupon && loggedIn) {
            SecondaryButton(
                text = sharedString(SharedRes.strings.betslip_result_button_ecoupon),
                modifier = Modifier.fillMaxWidth(),
                onClick = onECouponsOpen
            )
        }
    }
}

@Composable
private fun ClickableNumberText(
    ticketNumber: String,
    onLinkClick: (String) -> Unit
) {
    // This tag must match the one attached by createNumberString, because onClick finds the tapped
    // span by this name. If they differ, a tap on the number never fires.
    val tag = "ticketNumber"
    val string = createNumberString(ticketNumber, tag)
    // ClickableText reports the character offset of a tap. The lambda checks for a tagged
    // annotation covering exactly that offset, so taps on the surrounding template text do
    // nothing. The lambda is rebuilt only when the string, the tag, the callback or the number
    // changes.
    ClickableText(
        text = string,
        style = descriptionStyle,
        onClick = remember(string, tag, onLinkClick, ticketNumber) {
            { offset: Int ->
                string.getStringAnnotations(tag, offset, offset).firstOrNull()?.let {
                    // The raw ticketNumber parameter is passed, not the annotation's item, so the
                    // callback receives the number exactly as it sits in Result.
                    onLinkClick(ticketNumber)
                }
            }
        }
    )
}

@Composable
private fun createNumberString(
    number: String,
    tag: String
): AnnotatedString {
    // Passes the localized ticket-number template, the number, a blue underlined span style and
    // the click tag to the shared formatter. The tag is what makes the number clickable.
    return buildFormattedAnnotatedString(
        sharedString(SharedRes.strings.betslip_result_ticket_number),
        number,
        SpanStyle(
            color = blue100,
            textDecoration = TextDecoration.Underline
        ),
        tag
    )
}

@Composable
private fun createDescriptionString(possibleWin: String): AnnotatedString {
    // Same formatter as the ticket number, but with no tag, so the bold possible-win amount is
    // styled only and not clickable.
    return buildFormattedAnnotatedString(
        sharedString(SharedRes.strings.betslip_result_possible_win),
        possibleWin,
        SpanStyle(fontWeight = FontWeight.Bold)
    )
}

@Preview
@Composable
fun BetslipResultBodyPreview() {
    // A standard ticket with READY state previews the pin-ticket notification and the single
    // confirm button.
    val state = PinTicketState.READY
    BetslipResultBody(
        Result(number = "27542199018", possibleWin = "100 zł", isECoupon = false, pinTicketState = state),
        true,
        {},{},{},{},{}
    )
}

@Preview
@Composable
fun BetslipResultBodyECouponLoggedInPreview() {
    // A logged-in e-coupon previews the layout with no notification and both the confirm and
    // e-coupon buttons.
    BetslipResultBody(
        Result(number = "275421990184736261", possibleWin = "100 zł", isECoupon = true),
        true,
        {},{},{},{},{}
    )
}

@Preview
@Composable
fun BetslipResultBodyECouponLoggedOutPreview() {
    // A logged-out e-coupon previews the create-account notification with only the confirm button.
    BetslipResultBody(
        Result(number = "275421990184736261", possibleWin = "100 zł", isECoupon = true),
        false,
        {},{},{},{},{}
    )
}

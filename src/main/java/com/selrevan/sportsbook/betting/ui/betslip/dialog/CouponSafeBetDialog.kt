/*
 * Renders a Compose dialog that lets the user switch a coupon's safe bet on or off. The public
 * CouponSafeBetDialog picks the button labels and wraps the private Content in StsTheme. Content
 * lays out a description, three condition rows driven by SafeBetValidation, and a coloured message
 * box. The primary button is enabled only when validation.isValid(), and it sends the opposite of
 * the current state to setSafeBet. The message box shows either a warning or the stake and win
 * text, with those two values made bold by getMessageText.
 */
package com.selrevan.sportsbook.betting.ui.betslip.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.app.SharedRes
import com.selrevan.design.components.tooling.sharedString
import com.selrevan.design.theme.StsTheme
import com.selrevan.design.theme.bccMsgInfoBg
import com.selrevan.design.theme.bccMsgInfoText
import com.selrevan.design.theme.bccMsgWarBg
import com.selrevan.design.theme.bccMsgWarText
import com.selrevan.design.theme.confirmGreen
import com.selrevan.design.theme.errorRed
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.neutral100
import com.selrevan.gui.components.layout.ButtonSpec
import com.selrevan.gui.components.layout.ContentDialog
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.safebet.SafeBetValidation
import cz.teldedex.lib.tool.CrashlyticsHelper
import cz.teldedex.sts.R

@Composable
fun CouponSafeBetDialog(
    isTurnedOnSafeBet: Boolean,
    validation: SafeBetValidation,
    stake: String,
    safeBetWin: String,
    safeBetMultiplier: Int,
    safeBetFee: Double,
    setSafeBet: (Boolean) -> Unit,
    onClose: () -> Unit
) {
    // The label names the action the button will take, so it reads "turn on" while the safe bet is
    // currently off, and "turn off" while it is on.
    val buttonText =
        if (!isTurnedOnSafeBet) SharedRes.strings.dialog_safebet_turn_on
        else SharedRes.strings.dialog_safebet_turn_off

    StsTheme {
        // The primary action passes the negated current state, so the caller gets the new desired
        // value rather than a bare toggle event. Only the secondary button logs a Crashlytics
        // click before closing; the dialog's own close callback goes straight to onClose.
        Content(
            title = sharedString(SharedRes.strings.dialog_safebet_title),
            primaryBtnText = sharedString(buttonText),
            secondaryBtnText = sharedString(SharedRes.strings.dialog_close),
            validation = validation,
            stake = stake,
            safeBetWin = safeBetWin,
            safeBetMultiplier = safeBetMultiplier,
            safeBetFee = safeBetFee,
            onPrimaryBtn = { setSafeBet(!isTurnedOnSafeBet) },
            onSecondaryBtn = {
                CrashlyticsHelper.buttonClicked("NewCouponSafeBet_couponSafeBetBtn")
                onClose()
            },
            onClose = onClose
        )
    }
}

@Composable
private fun Content(
    title: String,
    primaryBtnText: String,
    secondaryBtnText: String,
    validation: SafeBetValidation,
    stake: String,
    safeBetWin: String,
    safeBetMultiplier: Int,
    safeBetFee: Double,
    onPrimaryBtn: () -> Unit,
    onSecondaryBtn: () -> Unit,
    onClose: () -> Unit
) {
    // The same validation.isValid() result drives both the primary button's enabled state and
    // CouponMessage, so a disabled button always comes with the warning message.
    ContentDialog(
        title = title,
        onClose = onClose,
        primaryButton = ButtonSpec(
            text = primaryBtnText,
            enabled = validation.isValid(),
            onClick = onPrimaryBtn
        ),
        secondaryButton = ButtonSpec(
            text = secondaryBtnText,
            onClick = onSecondaryBtn
        ),
    ) {
        // Setting testTagsAsResourceId exposes the testTag values below to UI automation as
        // resource ids, which is why they are written in package-prefixed id form.
        Column(
            modifier = Modifier
                .padding(16.dp)
                .semantics { testTagsAsResourceId = true }
                .testTag("cz.teldedex.sts:id/dialog_body"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The shared string is formatted with the multiplier and the fee as arguments; the
            // preview passes 10 and 0.88.
            Text(
                text = sharedString(
                    SharedRes.strings.dialog_safebet_description,
                    safeBetMultiplier, safeBetFee
                ),
                modifier = Modifier.testTag("cz.teldedex.sts:id/body_text"),
                style = TextStyle(
                    color = neutral100,
                    fontSize = 14.sp
                )
            )

            // Both sections read the same validation object, so the condition rows and the message
            // below them cannot disagree about validity.
            Conditions(validation)
            CouponMessage(stake, safeBetWin, validation.isValid())
        }
    }
}

@Composable
private fun Conditions(
    validation: SafeBetValidation
) {
    Column(
        modifier = Modifier
            .padding(8.dp)
            .semantics { testTagsAsResourceId = true }
            .testTag("cz.teldedex.sts:id/safe_bet_conditions_section"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each row shows one validation flag as its check mark. The bold threshold next to it
        // comes from a fixed string resource and is not derived from the validation values.
        TextWithCheckbox(
            isChecked = validation.maxItemOddsValid,
            text = textWithBoldValue(
                text = sharedString(SharedRes.strings.dialog_safebet_check_1),
                value = sharedString(SharedRes.strings.dialog_safebet_check_1_value)
            )
        )
        Spacer(modifier = Modifier.height(8.dp))
        TextWithCheckbox(
            isChecked = validation.totalOddsValid,
            text = textWithBoldValue(
                text = sharedString(SharedRes.strings.dialog_safebet_check_2),
                value = sharedString(SharedRes.strings.dialog_safebet_check_2_value)
            )
        )
        Spacer(modifier = Modifier.height(8.dp))
        TextWithCheckbox(
            isChecked = validation.maxStakeValid,
            text = textWithBoldValue(
                text = sharedString(SharedRes.strings.dialog_safebet_check_3),
                value = sharedString(SharedRes.strings.dialog_safebet_check_3_value)
            )
        )
    }
}

@Composable
private fun TextWithCheckbox(isChecked: Boolean, text: AnnotatedString) {
    // The icon's test tag changes with the flag, so a UI test can read each row's pass or fail
    // state from the tag alone.
    val modifier = if (isChecked)
        Modifier.testTag("cz.teldedex.sts:id/confirm_icon") else
        Modifier.testTag("cz.teldedex.sts:id/error_icon")

    Row(
        modifier = Modifier
            .semantics { testTagsAsResourceId = true }
            .testTag("cz.teldedex.sts:id/safe_bet_condition"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The drawable and the tint are both chosen by isChecked: a green confirm icon when the
        // condition holds, a red error icon when it does not.
        Icon(
            painterResource(
                if (isChecked) {
                    R.drawable.ic_icon_confirm_green
                } else {
                    R.drawable.ic_icon_error_red
                }
            ),
            contentDescription = "checkbox",
            modifier = modifier,
            tint = if (isChecked) confirmGreen else errorRed,
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = text,
            modifier = Modifier.testTag("cz.teldedex.sts:id/condition_text"),
            style = TextStyle(
                color = neutral100,
                fontSize = 12.sp,
                fontFamily = inter,
            )
        )
    }
}

@Composable
private fun CouponMessage(stake: String, safeBetWin: String, isAllowedSafeBet: Boolean) {
    // An invalid coupon gets a plain, unstyled warning on the warning colours. A valid one gets
    // the formatted stake and win message on the info colours.
    val message = if (!isAllowedSafeBet) {
        CouponMessageData(
            message = AnnotatedString(sharedString(SharedRes.strings.dialog_safebet_invalid_message)),
            textColor = bccMsgWarText,
            backround = bccMsgWarBg
        )
    } else {
        CouponMessageData(
            message = getMessageText(stake = stake, safeBetWin = safeBetWin),
            textColor = bccMsgInfoText,
            backround = bccMsgInfoBg
        )
    }

    Surface(
        modifier = Modifier
            .semantics { testTagsAsResourceId = true }
            .testTag("cz.teldedex.sts:id/coupon_message_surface"),
        shape = RoundedCornerShape(6.dp),
        color = message.backround
    ) {
        Text(
            text = message.message,
            modifier = Modifier
                .padding(8.dp)
                .testTag("cz.teldedex.sts:id/surface_text"),
            color = message.textColor,
            style = TextStyle(fontFamily = inter)
        )
    }
}

/**
 * Builds "text value" with one space between the two parts, both in white and only the value in
 * bold. For example, text "A" and value "B" give "A B" with just "B" bold.
 */
private fun textWithBoldValue(
    text: String,
    value: String
) = buildAnnotatedString {
    withStyle(style = SpanStyle(color = Color.White)) {
        append(text)
    }
    append(" ")
    withStyle(style = SpanStyle(color = Color.White, fontWeight = FontWeight.Bold)) {
        append(value)
    }
}

// Highlights the stake and the safe bet win inside the formatted message
@Composable
private fun getMessageText(stake: String, safeBetWin: String): AnnotatedString {
    // The message is formatted first and the raw argument strings are then searched for in it.
    // Highlighting therefore depends on stake and safeBetWin appearing verbatim in the formatted
    // text, and only their first occurrence is styled.
    val message = sharedString(
        SharedRes.strings.dialog_safebet_valid_message,
        stake, safeBetWin
    )
    // The range runs from the match index to index plus length, and addStyle treats its end as
    // exclusive, so exactly the value's characters are styled. For example, if "10,00 zl" starts
    // at index 6, the range is 6..14 and the style covers the 8 characters from 6 to 13.
    val firstMatchRange = (message.indexOf(stake)..stake.length + message.indexOf(stake))
    // The win value is located the same way as the stake, independently, by its first occurrence
    // in the formatted message.
    val secondMatchRange =
        (message.indexOf(safeBetWin)..safeBetWin.length + message.indexOf(safeBetWin))
    val annotatedString = buildAnnotatedString {
        append(message)

        addStyle(
            style = SpanStyle(
                color = Color.White,
                fontWeight = FontWeight.Bold
            ),
            start = firstMatchRange.first,
            end = firstMatchRange.last
        )

        // The second style is added after the first on the same builder, so both the stake and the
        // win end up bold and white.
        addStyle(
            style = SpanStyle(
                color = Color.White,
                fontWeight = FontWeight.Bold
            ),
            start = secondMatchRange.first,
            end = secondMatchRange.last
        )
    }

    return annotatedString
}

/**
 * The preview uses empty labels and all-true validation, so it shows the enabled button and the
 * valid message with "10,00 zl" and "88,00 zl" highlighted.
 */
@Preview
@Composable
private fun CouponSafeBetDialogPreview() {
    Content(
        title = "",
        primaryBtnText = "",
        secondaryBtnText = "",
        validation = SafeBetValidation(true, true, true),
        stake = "10,00 zl",
        safeBetWin = "88,00 zl",
        safeBetMultiplier = 10,
        safeBetFee = 0.88,
        onPrimaryBtn = {},
        onSecondaryBtn = {},
        onClose = {}
    )
}

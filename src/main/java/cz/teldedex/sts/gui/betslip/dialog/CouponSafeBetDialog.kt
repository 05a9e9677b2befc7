/*
 * Shows a themed dialog where the user can switch a safe-bet option on a coupon on or off. It
 * lists three condition rows and a message box that explains whether the option is allowed. The
 * public composable holds no state of its own: it picks the button text from the flags it is given
 * and wraps the caller's callbacks, then hands everything to a plain layout composable. The
 * message box either shows a fixed warning or builds a formatted text in which the two amounts are
 * bolded. The semantics setting used here is marked experimental, which is why the file opts in;
 * it lets the test tags be read as resource ids in UI tests.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package cz.teldedex.sts.gui.betslip.dialog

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
import androidx.compose.ui.res.stringResource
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

import cz.teldedex.lib.Convert
import cz.teldedex.lib.tool.CrashlyticsHelper
import cz.teldedex.sts.R

/**
 * The caller owns all state: the primary button calls setSafeBet with the opposite of
 * isTurnedOnSafeBet and then onMessageRefresh, in that order, so the message is refreshed after
 * the change. The button text only changes when the caller passes a new isTurnedOnSafeBet back in.
 */
@Composable
fun CouponSafeBetDialog(
    isTurnedOnSafeBet: Boolean,
    isAllowedSafeBet: Boolean,
    checkForMaxCourse: Boolean,
    checkForTotalOddsValue: Boolean,
    checkForMaxBet: Boolean,
    betValue: Double,
    onMessageRefresh: () -> Unit,
    setSafeBet: (Boolean) -> Unit,
    onMessageClear: () -> Unit,
    onClose: () -> Unit,
) {
    StsTheme {
        // When safe bet is off, the primary button shows the confirm text; when it is on, it shows
        // the other dialog text. Pressing it flips the state either way.
        Content(
            title = stringResource(R.string.safebet_title),
            primaryBtnText = stringResource(
                if (!isTurnedOnSafeBet) R.string.safebet_confirm_btn
                else R.string.dialog_safebet_btn
            ),
            secondaryBtnText = stringResource(R.string.coupon_close),
            isAllowedSafeBet = isAllowedSafeBet,
            checkForMaxCourse = checkForMaxCourse,
            checkForTotalOddsValue = checkForTotalOddsValue,
            checkForMaxBet = checkForMaxBet,
            betValue = betValue,
            onPrimaryBtn = {
                setSafeBet(!isTurnedOnSafeBet)
                onMessageRefresh()
            },
            onSecondaryBtn = {
                CrashlyticsHelper.buttonClicked("NewCouponSafeBet_couponSafeBetBtn")
                if (!isAllowedSafeBet) {
                    // Messages are cleared only when safe bet is not allowed; in both cases the
                    // click is logged first and onClose runs last.
                    onMessageClear()
                }
                onClose()
            },
            onClose = onClose,
        )
    }
}

/**
 * Stateless layout, kept outside StsTheme so the preview can render it directly. The primary
 * button is enabled only when isAllowedSafeBet is true, so setSafeBet cannot be reached through
 * that button when the conditions fail. The secondary button has no enabled flag set here.
 */
@Composable
private fun Content(
    title: String,
    primaryBtnText: String,
    secondaryBtnText: String,
    isAllowedSafeBet: Boolean,
    checkForMaxCourse: Boolean,
    checkForTotalOddsValue: Boolean,
    checkForMaxBet: Boolean,
    betValue: Double,
    onPrimaryBtn: () -> Unit,
    onSecondaryBtn: () -> Unit,
    onClose: () -> Unit,
) {
    ContentDialog(
        title = title,
        primaryButton = ButtonSpec(
            text = primaryBtnText,
            enabled = isAllowedSafeBet,
            onClick = onPrimaryBtn,
        ),
        secondaryButton = ButtonSpec(
            text = secondaryBtnText,
            onClick = onSecondaryBtn,
        ),
        onClose = onClose
    ) {
        // Setting testTagsAsResourceId on this container lets the testTag values on it and on its
        // children be exposed as resource ids.
        Column(
            modifier = Modifier
                .padding(16.dp)
                .semantics { testTagsAsResourceId = true }
                .testTag("cz.teldedex.sts:id/dialog_body"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.safebet_desc),
                modifier = Modifier.testTag("cz.teldedex.sts:id/body_text"),
                style = TextStyle(color = neutral100, fontSize = 14.sp),
            )

            // Table with conditions for safe bet
            Conditions(
                checkForMaxCourse,
                checkForTotalOddsValue,
                checkForMaxBet,
            )
            // Safe bet message
            CouponMessage(
                betValue,
                isAllowedSafeBet,
            )
        }
    }
}

/**
 * Draws three condition rows in a fixed order, with an 8 dp gap between them. Each flag is paired
 * with its own label and value strings, so reordering the arguments would attach a result to the
 * wrong condition.
 */
@Composable
private fun Conditions(
    checkForMaxCourse: Boolean,
    checkForTotalOddsValue: Boolean,
    checkForMaxBet: Boolean,
) {
    Column(
        modifier = Modifier
            .padding(8.dp)
            .semantics { testTagsAsResourceId = true }
            .testTag("cz.teldedex.sts:id/safe_bet_conditions_section"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TextWithCheckbox(
            isChecked = checkForMaxCourse,
            text = textWithBoldValue(
                text = stringResource(R.string.safebet_check1),
                value = stringResource(R.string.safebet_check1_val)
            )
        )
        Spacer(modifier = Modifier.height(8.dp))
        TextWithCheckbox(
            isChecked = checkForTotalOddsValue,
            text = textWithBoldValue(
                text = stringResource(R.string.safebet_check2),
                value = stringResource(R.string.safebet_check2_val)
            )
        )
        Spacer(modifier = Modifier.height(8.dp))
        TextWithCheckbox(
            isChecked = checkForMaxBet,
            text = textWithBoldValue(
                text = stringResource(R.string.safebet_check3),
                value = stringResource(R.string.safebet_check3_val)
            )
        )
    }
}

@Composable
private fun TextWithCheckbox(
    isChecked: Boolean,
    text: AnnotatedString,
) {
    Row(
        modifier = Modifier
            .semantics { testTagsAsResourceId = true }
            .testTag("cz.teldedex.sts:id/safe_bet_condition"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // One isChecked flag sets the icon, its test tag and its tint together: true gives the
        // green confirm icon, false gives the red error icon. This lets a UI test read each row's
        // state from the tag.
        Icon(
            painter = painterResource(
                if (isChecked) R.drawable.ic_icon_confirm_green
                else R.drawable.ic_icon_error_red
            ),
            contentDescription = "checkbox",
            modifier = Modifier.testTag(
                if (isChecked) "cz.teldedex.sts:id/confirm_icon"
                else "cz.teldedex.sts:id/error_icon"
            ),
            tint = if (isChecked) confirmGreen
            else errorRed
        )

        Spacer(modifier = Modifier.width(8.dp))

        Text(
            text = text,
            modifier = Modifier.testTag("cz.teldedex.sts:id/condition_text"),
            style = TextStyle(
                color = neutral100,
                fontSize = 12.sp,
                fontFamily = inter,
            ),
        )
    }
}

/**
 * The destructured Triple keeps the text, text color and background color in step. When the bet is
 * not allowed, a plain warning string with warning colors is shown; otherwise the formatted info
 * text with info colors.
 */
@Composable
private fun CouponMessage(
    betValue: Double,
    isAllowedSafeBet: Boolean,
) {
    val (message, textColor, backgroundColor) =
        if (!isAllowedSafeBet) {
            Triple(
                AnnotatedString(stringResource(R.string.unvalid_safebet_msg)),
                bccMsgWarText,
                bccMsgWarBg,
            )
        } else {
            Triple(
                getMessageText(betValue),
                bccMsgInfoText,
                bccMsgInfoBg,
            )
        }

    Surface(
        modifier = Modifier
            .semantics { testTagsAsResourceId = true }
            .testTag("cz.teldedex.sts:id/coupon_message_surface"),
        shape = RoundedCornerShape(6.dp),
        color = backgroundColor,
    ) {
        Text(
            text = message,
            modifier = Modifier
                .padding(8.dp)
                .testTag("cz.teldedex.sts:id/surface_text"),
            color = textColor,
            style = TextStyle(fontFamily = inter)
        )
    }
}

/**
 * Joins the label and the value with one space, both white, with only the value bold. For example,
 * "A" and "B" give "A B" with "B" bold.
 */
private fun textWithBoldValue(
    text: String,
    value: String,
): AnnotatedString {
    return buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                color = Color.White,
            )
        ) {
            append(text)
        }

        append(" ")

        withStyle(
            style = SpanStyle(
                color = Color.White,
                fontWeight = FontWeight.Bold,
            )
        ) {
            append(value)
        }
    }
}

/**
 * Computes the second amount from betValue and formats both amounts as strings. It inserts them
 * into the format string, then bolds each amount where indexOf first finds it. Because indexOf
 * returns the first match, if both strings are the same, both ranges point at the same spot.
 */
@Composable
private fun getMessageText(betValue: Double): AnnotatedString {
    // Worked example: a betValue of 5.0 gives 5.0 × 10 = 50, and 50 × 0.88 = 44.0.
    val totalOddsValue = betValue * 10 * 0.88 // 88% value

    val sBetValStr = Convert.getValueWithZero(betValue, true)
    val sTOddsStr = Convert.getValueWithZero(totalOddsValue, true)

    // The bet value fills the first format argument and the computed amount fills the second.
    val sFullText = stringResource(R.string.valid_safebet_msg, sBetValStr, sTOddsStr)
    // The range runs from the match start to start plus length. Its last value is passed to
    // addStyle as an end, which addStyle treats as exclusive, so the whole amount is styled. For
    // example, "5" at index 4 gives 4..5, which styles index 4 only.
    val betValIterator = IntRange(
        sFullText.indexOf(sBetValStr),
        sFullText.indexOf(sBetValStr) + sBetValStr.length
    )
    val totalOddsValIterator = IntRange(
        sFullText.indexOf(sTOddsStr),
        sFullText.indexOf(sTOddsStr) + sTOddsStr.length
    )

    return buildAnnotatedString {
        append(sFullText)
        addStyle(
            style = SpanStyle(
                color = Color.White,
                fontWeight = FontWeight.Bold,
            ),
            start = betValIterator.first,
            end = betValIterator.last
        )
        addStyle(
            style = SpanStyle(
                color = Color.White,
                fontWeight = FontWeight.Bold,
            ),
            start = totalOddsValIterator.first,
            end = totalOddsValIterator.last
        )
    }
}

@Composable
@Preview
private fun CouponSafeBetDialogPreview() {
    // Renders the layout without StsTheme, using empty texts and all flags true, so the info
    // branch and getMessageText run. Double.MIN_VALUE is the smallest positive Double, not a
    // negative number.
    Content(
        title = "",
        primaryBtnText = "",
        secondaryBtnText = "",
        isAllowedSafeBet = true,
        checkForMaxCourse = true,
        checkForTotalOddsValue = true,
        checkForMaxBet = true,
        betValue = Double.MIN_VALUE,
        onPrimaryBtn = {},
        onSecondaryBtn = {},
        onClose = {},
    )
}

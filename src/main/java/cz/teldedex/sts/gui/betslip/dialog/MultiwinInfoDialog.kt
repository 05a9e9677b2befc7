/*
 * Shows a dialog that explains a multiwin bet with three values: the stake per coupon, the number
 * of coupons and the total stake, plus a link for more information. The CouponItem overload reads
 * those values from the coupon and passes them as strings to the String overload. That overload
 * resolves the dialog's texts from resources and hands everything to the private Content, which
 * lays out the dialog. InfoRowItem draws each label and value row inside Content. The previews
 * call Content directly with literal strings, so they need no CouponItem.
 */
package cz.teldedex.sts.gui.betslip.dialog

import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.design.components.buttons.Link
import com.selrevan.design.components.layout.VerticalSpacer
import com.selrevan.design.theme.StsTheme
import com.selrevan.design.theme.blue100
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.light200
import com.selrevan.design.theme.matchTileBg
import com.selrevan.design.theme.neutral100
import com.selrevan.design.theme.orange100
import com.selrevan.gui.components.layout.ContentDialog

import cz.teldedex.lib.model.CouponItem
import cz.teldedex.sts.R

/**
 * Entry point from a CouponItem: it reads betValue and multiwinTotalStake through getValue(true),
 * turns multiwinCouponCount into a string with toString, and passes all three on as display
 * strings.
 */
@Composable
fun MultiwinInfoDialog(
    couponItem: CouponItem,
    onAboutClick: () -> Unit,
    onClose: () -> Unit
) {
    // Holds the per-coupon stake (betValue), passed on as stakePerCoupon. remember is keyed on
    // couponItem, so both formatted values follow later changes to couponItem while the dialog
    // stays shown.
    val numberOfCouponsState = remember(couponItem) { mutableStateOf(couponItem.betValue.getValue(true)) }
    val totalStakeState = remember(couponItem) { mutableStateOf(couponItem.multiwinTotalStake.getValue(true)) }

    // copyCount is not kept in remembered state, so it is computed again from multiwinCouponCount
    // on every recomposition.
    MultiwinInfoDialog(
        stakePerCoupon = numberOfCouponsState.value,
        copyCount = couponItem.multiwinCouponCount.toString(),
        totalStake = totalStakeState.value,
        onAboutClick = onAboutClick,
        onClose = onClose
    )
}

/**
 * String overload: its callers supply values that are already display text, and it adds the title,
 * description and about label resolved from string resources.
 */
@Composable
fun MultiwinInfoDialog(
    stakePerCoupon: String,
    copyCount: String,
    totalStake: String,
    onAboutClick: () -> Unit,
    onClose: () -> Unit
) {
    val title = stringResource(id = R.string.multiwin_info_dialog_title)
    val description = stringResource(id = R.string.multiwin_info_dialog_desription)
    val aboutLabel = stringResource(id = R.string.multiwin_about)

    Content(
        title = title,
        description = description,
        stakePerCoupon = stakePerCoupon,
        copyCount = copyCount,
        totalStake = totalStake,
        aboutLabel = aboutLabel,
        onAboutClick = onAboutClick,
        onClose = onClose
    )
}

/**
 * Takes only resolved strings and callbacks, so the previews below can render it with literals.
 * The dialog does no arithmetic: the total stake is shown exactly as passed, not derived from the
 * other two values.
 */
@Composable
private fun Content(
    title: String,
    description: String,
    stakePerCoupon: String,
    copyCount: String,
    totalStake: String,
    aboutLabel: String,
    onAboutClick: () -> Unit,
    onClose: () -> Unit
) {
    StsTheme {
        // onClose is passed through unchanged, so closing the dialog is left to the caller's
        // callback.
        ContentDialog(
            title = title,
            onClose = onClose,
        ) {
            Column(
                modifier = Modifier
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = description,
                    style = TextStyle(
                        color = neutral100,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W400,
                        fontFamily = inter,
                        letterSpacing = 0.3.sp,
                        lineHeight = 20.sp
                    )
                )
                VerticalSpacer(height = 16.dp)
                // Summary box: background comes before padding in the modifier chain, so the 12.dp
                // padding sits inside the rounded 8.dp background. With the order swapped, the
                // colored area would shrink to fit tightly around the rows.
                Column(
                    modifier = Modifier
                        .background(matchTileBg, RoundedCornerShape(8.dp))
                        .padding(12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Rows in a fixed order: stake per coupon, then count, then a divider and the
                    // total. Only the total passes orange100; the other rows use the neutral100
                    // default.
                    InfoRowItem(stringResource(R.string.multiwin_bet_per_coupon), stakePerCoupon)
                    VerticalSpacer(height = 8.dp)
                    InfoRowItem(stringResource(id = R.string.multiwin_number_of_coupons), copyCount)
                    VerticalSpacer(height = 8.dp)
                    Divider(color = light200, thickness = 1.dp)
                    VerticalSpacer(height = 8.dp)
                    InfoRowItem(stringResource(R.string.multiwin_total_pay), totalStake, orange100)
                }
                VerticalSpacer(height = 16.dp)
                // onAboutClick is forwarded as is; tapping the link does not close the dialog by
                // itself.
                Link(aboutLabel,
                    textColor = blue100,
                    onClick = onAboutClick)
            }
        }
    }
}

/**
 * One label and value row: both texts share the same color, size and line height, and only the
 * weight differs (W400 for the label, W600 for the value).
 */
@Composable
private fun InfoRowItem(
    leftText: String,
    rightText: String,
    textColor: Color = neutral100
) {
    // The 20.dp minimum height equals the 20.sp line height of one text line at the default font
    // scale.
    Row(
        modifier = Modifier.heightIn(min = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            modifier = Modifier,
            text = leftText,
            style = TextStyle(
                color = textColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.W400,
                fontFamily = inter,
                letterSpacing = 0.3.sp,
                lineHeight = 20.sp
            )
        )
        // The weighted spacer takes all the width left in the row and pushes the value to the
        // right edge. Without it, Arrangement.Start would place the value directly after the
        // label.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            modifier = Modifier,
            text = rightText,
            style = TextStyle(
                color = textColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.W600,
                fontFamily = inter,
                letterSpacing = 0.3.sp,
                lineHeight = 20.sp
            )
        )
    }
}

/**
 * Renders the same Content twice, once with UI_MODE_NIGHT_NO and once with UI_MODE_NIGHT_YES, to
 * compare light and dark system modes.
 */
@Preview(
    showSystemUi = true,
    showBackground = true,
    uiMode = UI_MODE_NIGHT_NO
)
@Preview(
    showSystemUi = true,
    showBackground = true,
    uiMode = UI_MODE_NIGHT_YES
)
@Composable
private fun ContentPreview() {
    // The two trailing positional lambdas fill onAboutClick and onClose as no-ops. The sample
    // values (42 zł × 10 = 420 zł) match only because they were written that way.
    Content(
        title = "Title",
        description = "Description",
        stakePerCoupon = "42 zł",
        copyCount = "10",
        totalStake = "420 zł",
        aboutLabel = "About",
        {},
        {}
    )
}

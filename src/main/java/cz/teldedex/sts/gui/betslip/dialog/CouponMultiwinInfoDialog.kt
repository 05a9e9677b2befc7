/*
 * Shows a dialog about a coupon's multiwin splits: a description, one row per split with its
 * count, stake and gross win, and a bold summary line with the coupon's total win excluding tax.
 * CouponMultiwinInfoDialog reads the strings and the total from the CouponItem and passes plain
 * values to the private Content, which wraps everything in StsTheme and ContentDialog. Each split
 * becomes a row through MultiwinSplitItem, which formats the amounts with formatMoney and lays
 * them out in the three-column ListItem. The close action and the OK button both call the same
 * onClose callback.
 */
package cz.teldedex.sts.gui.betslip.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.selrevan.design.theme.StsTheme
import com.selrevan.design.theme.neutral100
import com.selrevan.entity.BSBetMultiWinSplit
import com.selrevan.entity.WinResult
import com.selrevan.gui.components.layout.ButtonSpec
import com.selrevan.gui.components.layout.ContentDialog

import cz.teldedex.lib.model.CouponItem
import cz.teldedex.sts.Convert
import cz.teldedex.sts.R
import cz.teldedex.sts.extension.dotToComma

@Composable
fun CouponMultiwinInfoDialog(couponItem: CouponItem, onClose: () -> Unit) {
    // Read when the dialog enters composition and again whenever couponItem changes.
    val totalWinValue = remember(couponItem) { mutableStateOf(couponItem.totalWinValueTaxExcluded.getValue(true)) }

    // Live coupons use a different summary string resource. Both variants take the total win as
    // their only format argument.
    Content(
        title = stringResource(R.string.coupon_multiwininfo_title),
        description = stringResource(R.string.coupon_multiwininfo_description),
        summaryText = if (couponItem.isLive) {
            stringResource(R.string.coupon_multiwininfo_summary_totalwin_live, totalWinValue.value)
        } else {
            stringResource(R.string.coupon_multiwininfo_summary_totalwin, totalWinValue.value)
        },
        items = couponItem.multiwinSplits,
        isLive = couponItem.isLive,
        primaryBtnText = stringResource(R.string.ok),
        onClose = onClose,
        onPrimaryBtn = onClose,
    )
}

@Composable
private fun Content(
    title: String,
    description: String,
    summaryText: String,
    items: List<BSBetMultiWinSplit>,
    isLive: Boolean,
    onClose: () -> Unit,
    primaryBtnText: String,
    onPrimaryBtn: () -> Unit,
) = StsTheme {
    // The children of the dialog body are placed in order: the description, then the split rows,
    // then the summary.
    ContentDialog(
        title = title,
        primaryButton = ButtonSpec(
            text = primaryBtnText,
            onClick = onPrimaryBtn,
        ),
        onClose = onClose,
    ) {
        Text(
            text = description,
            style = TextStyle(color = neutral100, fontSize = 12.sp),
        )
        // Adds one row per split in list order. An empty list leaves only the description and the
        // summary.
        items.forEach { MultiwinSplitItem(it) }
        Text(
            text = summaryText,
            style = TextStyle(color = neutral100, fontSize = 12.sp, fontWeight = FontWeight.Bold),
        )
    }
}

/**
 * Previews three identical splits with count 2 and stake 10.0, so each row shows 2, a formatted
 * 10.0 and a formatted gross win of 10.0.
 */
@Preview
@Composable
private fun ContentPreview() = Content(
    title = "Title",
    description = "Description",
    summaryText = "Summary",
    items = listOf(
        BSBetMultiWinSplit(2, 10.0, WinResult(10.0,0.0,0.0,0.0)),
        BSBetMultiWinSplit(2, 10.0, WinResult(10.0,0.0,0.0,0.0)),
        BSBetMultiWinSplit(2, 10.0, WinResult(10.0,0.0,0.0,0.0)),
    ),
    isLive = true,
    primaryBtnText = "ok",
    onClose = {},
    onPrimaryBtn = {},
)

@Composable
private fun MultiwinSplitItem(split: BSBetMultiWinSplit) {
    // The columns show the split count on the left, the stake in the middle and the brutto win to
    // pay on the right.
    ListItem(
        leftText = split.count.toString(),
        middleText = formatMoney(split.stake),
        rightText = formatMoney(split.winToPay.brutto),
    )
}

private fun formatMoney(value: Double): String {
    // Formats the value with prettyMoneyValue, passing true as the flag, and then runs the result
    // through dotToComma.
    return Convert.prettyMoneyValue(value, true).dotToComma()
}

@Composable
private fun ListItem(
    leftText: String,
    middleText: String,
    rightText: String,
    fontWeight: FontWeight? = null,
) {
    // Each Text has weight 1f, so the three columns split the width equally. Because of that,
    // SpaceBetween has no leftover space to spread.
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = leftText,
            style = TextStyle(color = neutral100, fontSize = 12.sp, fontWeight = fontWeight),
            textAlign = TextAlign.Start,
        )
        Text(
            modifier = Modifier.weight(1f),
            text = middleText,
            style = TextStyle(color = neutral100, fontSize = 12.sp, fontWeight = fontWeight),
            textAlign = TextAlign.Center,
        )
        // The right column is always bold. The left and middle columns use the fontWeight
        // argument, and a null value gives the default weight.
        Text(
            modifier = Modifier.weight(1f),
            text = rightText,
            style = TextStyle(color = neutral100, fontSize = 12.sp, fontWeight = FontWeight.Bold),
            textAlign = TextAlign.End,
        )
    }
}

package com.selrevan.sportsbook.betting.ui.betslip.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.app.SharedRes
import com.selrevan.design.components.buttons.Link
import com.selrevan.design.components.layout.VerticalSpacer
import com.selrevan.design.components.tooling.sharedString
import com.selrevan.design.theme.StsTheme
import com.selrevan.design.theme.blue100
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.light200
import com.selrevan.design.theme.matchTileBg
import com.selrevan.design.theme.neutral100
import com.selrevan.design.theme.orange100
import com.selrevan.gui.components.layout.ContentDialog

/**
 * Shows the three amounts exactly as the caller formats them and does no arithmetic, so nothing
 * here keeps the total consistent with the per-coupon stake and count.
 */
@Composable
fun MultiwinInfoDialog(
    stakePerCoupon: String,
    copyCount: String,
    totalStake: String,
    onAboutClick: () -> Unit,
    onClose: () -> Unit
) {
    // Strings are resolved here so that Content takes plain text and can be previewed with literal
    // values.
    Content(
        title = sharedString(SharedRes.strings.dialog_multiwin_info_title),
        description = sharedString(SharedRes.strings.dialog_multiwin_info_description),
        stakePerCoupon = stakePerCoupon,
        copyCount = copyCount,
        totalStake = totalStake,
        aboutText = sharedString(SharedRes.strings.dialog_multiwin_info_about),
        onAboutClick = onAboutClick,
        onClose = onClose
    )
}

@Composable
private fun Content(
    title: String,
    description: String,
    stakePerCoupon: String,
    copyCount: String,
    totalStake: String,
    aboutText: String,
    onAboutClick: () -> Unit,
    onClose: () -> Unit
) {
    // The theme is applied here rather than in MultiwinInfoDialog, so the preview renders with the
    // same theme as the real dialog.
    StsTheme {
        ContentDialog(title, onClose = onClose) {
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
                Column(
                    modifier = Modifier
                        .background(color = matchTileBg, shape = RoundedCornerShape(8.dp))
                        .padding(12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    InfoRowItem(
                        sharedString(SharedRes.strings.dialog_multiwin_info_bet_per_coupon),
                        stakePerCoupon
                    )
                    VerticalSpacer(height = 8.dp)
                    InfoRowItem(
                        sharedString(SharedRes.strings.dialog_multiwin_info_number_of_coupons),
                        copyCount
                    )
                    VerticalSpacer(height = 8.dp)
                    // The divider, with 8.dp above and below, sets the total apart from the two
                    // rows above it.
                    Divider(color = light200, thickness = 1.dp)
                    VerticalSpacer(height = 8.dp)
                    // Both the label and the value of the total row use the highlight colour, and
                    // only this row does.
                    InfoRowItem(
                        sharedString(SharedRes.strings.dialog_multiwin_info_total_pay),
                        totalStake,
                        textColor = orange100
                    )
                }
                VerticalSpacer(height = 16.dp)
                Link(
                    text = aboutText,
                    textColor = blue100,
                    action = onAboutClick
                )
            }
        }
    }
}

@Composable
private fun InfoRowItem(
    leftText: String,
    rightText: String,
    textColor: Color = neutral100
) {
    // The fixed 20.dp height equals the 20.sp line height, so each label and value gets room for
    // one line only and a wrapped second line has no space.
    Row(
        modifier = Modifier
            .height(20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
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
        // The weighted spacer takes all leftover width, pushing the value to the right edge of the
        // row.
        Spacer(Modifier.weight(1f))
        Text(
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
 * The sample values agree with each other, since 42 zł × 10 coupons = 420 zł.
 */
@PreviewLightDark
@Composable
private fun ContentPreview() {
    Content(
        "Title",
        "Description",
        "42 zł",
        "10",
        "420 zł",
        "About",
        {},
        {}
    )
}

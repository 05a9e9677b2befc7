/*
 * Shows a betslip odds value as orange text, optionally preceded by an up or down arrow icon that
 * shows which way the odds moved. The Row turns on resource-id test tags so automation can find
 * both the icon and the text. Three previews render each ArrowState at the betslip preview font
 * scales.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package cz.teldedex.sts.gui.betslip

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.design.theme.LocalBetslipTypography
import com.selrevan.design.theme.orange100

import cz.teldedex.sts.R

/**
 * The odds string is displayed exactly as passed, so the caller formats it; modifier applies only
 * to the outer Row.
 */
@Composable
fun BetslipOdds(
    odds: String, arrowState: ArrowState,
    modifier: Modifier = Modifier
) {
    val typography = LocalBetslipTypography.current
    Row(
        modifier
            .semantics(mergeDescendants = false) {
                // Exposes the testTag strings below as resource ids, so UI automation tools can
                // find these nodes by ids like "cz.teldedex.sts:id/match_odd".
                testTagsAsResourceId = true
            }, verticalAlignment = Alignment.CenterVertically
    ) {
        // With EQUAL no icon is composed at all, so the text starts at the Row's edge and no
        // odd_change_icon node exists.
        if (arrowState != ArrowState.EQUAL) {
            // Any state other than HIGHER falls back to the down arrow.
            val icon = when (arrowState) {
                ArrowState.LOWER -> R.drawable.ic_coupon_change_down
                ArrowState.HIGHER -> R.drawable.ic_coupon_change_up
                else -> R.drawable.ic_coupon_change_down
            }
            // A null contentDescription leaves the icon unannounced by accessibility services.
            Image(
                painter = painterResource(icon),
                contentDescription = null,
                Modifier
                    .padding(horizontal = 4.dp)
                    .testTag("cz.teldedex.sts:id/odd_change_icon")
            )
        }
        // The theme's title style is copied with only its letter spacing changed.
        Text(
            text = odds,
            color = orange100,
            style = typography.title.copy(letterSpacing = 0.75.sp),
            modifier = Modifier.testTag("cz.teldedex.sts:id/match_odd")
        )
    }
}

@BetslipCompactPreviewFontScales
@Composable
fun BetslipOdds_equal() {
    // All three previews use the same value, so only the arrow differs between them.
    BetslipOdds("10.32", ArrowState.EQUAL)
}

@BetslipCompactPreviewFontScales
@Composable
fun BetslipOdds_higher() {
    BetslipOdds("10.32", ArrowState.HIGHER)
}

@BetslipCompactPreviewFontScales
@Composable
fun BetslipOdds_lower() {
    BetslipOdds("10.32", ArrowState.LOWER)
}

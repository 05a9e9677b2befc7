/*
 * Draws one betslip outcome row, with the outcome name on the left and, on the right, either the
 * odds with an arrow or a small disabled badge. A non-null disabledText is the only switch: it
 * dims the name and replaces the odds with that text. Four previews show the enabled, disabled,
 * rising and falling arrow cases. The file-level opt-in covers testTagsAsResourceId.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package cz.teldedex.sts.gui.betslip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.selrevan.design.theme.LocalBetslipTypography
import com.selrevan.design.theme.light1000
import com.selrevan.design.theme.neutral400
import com.selrevan.design.theme.neutral50
import com.selrevan.design.theme.neutral800

@Composable
fun BetslipOutcomeRow(
    name: String,
    odds: String,
    arrowState: ArrowState,
    disabledText: String?,
    modifier: Modifier = Modifier
) {
    // The title and caption styles come from this composition local, so the surrounding theme
    // decides how both texts look.
    val typography = LocalBetslipTypography.current
    Row(
        modifier = modifier.semantics(mergeDescendants = false) {
            // Turns testTag values into resource ids so UI automation can find the name by its id
            // string. With mergeDescendants false, the children stay separately addressable.
            testTagsAsResourceId = true
        },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // weight(1f) lets the name take all width left after the right-hand element takes its
        // natural size. When disabled, the 0.5 alpha stacks on the neutral400 colour, so the name
        // is dimmed twice.
        Text(
            modifier = Modifier
                .weight(1f)
                .alpha(if (disabledText == null) 1.0f else 0.5f)
                .testTag("cz.teldedex.sts:id/match_winner")
            ,
            text = name,
            color = if (disabledText == null) {
                neutral50
            } else {
                neutral400
            },
            style = typography.title,
        )
        // When disabledText is set, odds and arrowState are ignored entirely.
        if (disabledText == null) {
            BetslipOdds(
                odds = odds,
                arrowState = arrowState
            )
        } else {
            // Clipping comes before background so the fill gets 2dp rounded corners. Padding is
            // horizontal only, giving a tight pill around the caption.
            Text(
                modifier = Modifier
                    .clip(RoundedCornerShape(2.dp))
                    .background(light1000)
                    .padding(
                        top = 0.dp,
                        bottom = 0.dp,
                        start = 4.dp,
                        end = 4.dp
                    )
                ,
                text = disabledText,
                color = neutral800,
                style = typography.caption
            )
        }
    }
}

/**
 * Enabled preview with an unchanged arrow.
 */
@Preview
@Composable
fun BetslipOutcomeRow_enabled() {
    BetslipOutcomeRow(
        modifier = Modifier.fillMaxWidth(),
        name = "Outcome name",
        odds = "10.56",
        arrowState = ArrowState.EQUAL,
        disabledText = null
    )
}

/**
 * Disabled preview, where "Ended" replaces the odds.
 */
@Preview
@Composable
fun BetslipOutcomeRow_disabled() {
    BetslipOutcomeRow(
        modifier = Modifier.fillMaxWidth(),
        name = "Outcome name",
        odds = "10.56",
        arrowState = ArrowState.EQUAL,
        disabledText = "Ended"
    )
}

@Preview
@Composable
fun BetslipOutcomeRow_arrows_higher() {
    BetslipOutcomeRow(
        modifier = Modifier.fillMaxWidth(),
        name = "Outcome name",
        odds = "10.56",
        arrowState = ArrowState.HIGHER,
        disabledText = null
    )
}

@Preview
@Composable
fun BetslipOutcomeRow_arrows_lower() {
    BetslipOutcomeRow(
        modifier = Modifier.fillMaxWidth(),
        name = "Outcome name",
        odds = "10.56",
        arrowState = ArrowState.LOWER,
        disabledText = null
    )
}

/*
 * Renders one betslip outcome as a horizontal row, with the outcome name on the left and, on the
 * right, either the odd with an optional change arrow or a rounded status chip. The choice rests
 * only on whether inactiveText is null, and in the chip case odd and arrow are ignored. The
 * previews cover the active, inactive, rising and falling variants.
 */
package com.selrevan.sportsbook.betting.ui.betslip.content.item

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.selrevan.app.SharedRes
import com.selrevan.design.components.tooling.sharedString
import com.selrevan.design.theme.light1000
import com.selrevan.design.theme.LocalBetslipTypography
import com.selrevan.design.theme.neutral800
import com.selrevan.sportsbook.betting.integration.domain.valueObject.OddChangeType
import com.selrevan.sportsbook.betting.ui.components.BetslipArrowOdd

import dev.icerock.moko.resources.StringResource

@Composable
fun BetslipOutcomeRow(
    name: String,
    odd: String,
    arrow: OddChangeType?,
    inactiveText: StringResource?,
    modifier: Modifier = Modifier,
) {
    val typography = LocalBetslipTypography.current
    // The ambient content alpha is applied to the name and the odd, but not to the chip, so the
    // chip keeps its own colours.
    val contentAlpha = LocalContentAlpha.current
    Row(
        modifier =
            modifier.semantics(mergeDescendants = false) {
                // Exposing test tags as resource ids lets UI automation find the name's tag.
                // Keeping mergeDescendants false leaves each child as its own semantics node. The
                // opt-in is needed because the property is experimental.
                @OptIn(ExperimentalComposeUiApi::class)
                testTagsAsResourceId = true
            },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // weight(1f) gives the name all width the trailing element does not use, which pushes the
        // odd or chip to the row's end even though arrangement is Start.
        Text(
            text = name,
            modifier = Modifier
                .weight(1f)
                .alpha(contentAlpha)
                .testTag("cz.teldedex.sts:id/match_winner"),
            style = typography.title,
        )

        // A null inactiveText means the outcome can still be bet on, so the odd and its arrow are
        // drawn.
        if (inactiveText == null) {
            BetslipArrowOdd(
                odd = odd,
                modifier = Modifier.alpha(contentAlpha),
                arrow = arrow,
            )
        } else {
            // Status chip shown in place of the odd when the outcome is inactive
            Text(
                text = inactiveText.sharedString(),
                modifier =
                    Modifier
                        .clip(RoundedCornerShape(2.dp))
                        .background(light1000)
                        .padding(start = 4.dp, end = 4.dp),
                color = neutral800,
                style = typography.caption,
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun BetslipOutcomeRow_enabled() {
    BetslipOutcomeRow(
        name = "Outcome name",
        odd = "10.56",
        arrow = null,
        inactiveText = null,
        modifier = Modifier.fillMaxWidth(),
    )
}

/**
 * Alpha 0.5 on the row's own modifier dims every child, including the chip that ignores
 * contentAlpha.
 */
@Preview(showBackground = true)
@Composable
fun BetslipOutcomeRow_disabled() {
    BetslipOutcomeRow(
        name = "Outcome name",
        odd = "10.56",
        arrow = null,
        inactiveText = SharedRes.strings.betslip_item_state_unavailable,
        modifier = Modifier.fillMaxWidth().alpha(0.5f),
    )
}

/**
 * OddChangeType.UP is passed straight to BetslipArrowOdd, which decides how the rising odd is
 * drawn.
 */
@Preview(showBackground = true)
@Composable
fun BetslipOutcomeRow_arrows_higher() {
    BetslipOutcomeRow(
        name = "Outcome name",
        odd = "10.56",
        arrow = OddChangeType.UP,
        inactiveText = null,
        modifier = Modifier.fillMaxWidth(),
    )
}

@Preview(showBackground = true)
@Composable
fun BetslipOutcomeRow_arrows_lower() {
    BetslipOutcomeRow(
        name = "Outcome name",
        odd = "10.56",
        arrow = OddChangeType.DOWN,
        inactiveText = null,
        modifier = Modifier.fillMaxWidth(),
    )
}

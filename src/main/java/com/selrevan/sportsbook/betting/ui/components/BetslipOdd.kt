/*
 * Renders betslip summary figures: a small azure caption above a right-aligned orange value, used
 * for the total odd and for the stake. The odd can be preceded by an up or down arrow icon when an
 * OddChangeType is given, and shows only the value when the arrow is null. Both caption columns
 * and the arrow row end in the private BetslipDescriptionValue, so the value styling lives in one
 * place.
 */
package com.selrevan.sportsbook.betting.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.app.SharedRes
import com.selrevan.design.components.tooling.sharedString
import com.selrevan.design.theme.azure50
import com.selrevan.design.theme.LocalBetslipTypography
import com.selrevan.design.theme.orange100
import com.selrevan.sportsbook.betting.integration.domain.valueObject.OddChangeType

import cz.teldedex.sts.R

@Composable
fun BetslipArrowOdd(odd: String, modifier: Modifier = Modifier, arrow: OddChangeType? = null) {
    // The caller's modifier applies to the whole row, so the icon and the value text move
    // together.
    Row(
        modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (arrow != null) {
            // The when is used as an expression, so it must cover every OddChangeType, and adding
            // a constant stops this compiling until it is mapped to an icon.
            val icon = when (arrow) {
                OddChangeType.DOWN -> R.drawable.ic_coupon_change_down
                OddChangeType.UP -> R.drawable.ic_coupon_change_up
            }

            // A null contentDescription makes accessibility services skip the arrow, and the test
            // tag lets UI tests find it.
            Image(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = 4.dp)
                    .testTag("cz.teldedex.sts:id/odd_change_icon")
            )
        }

        BetslipDescriptionValue(odd)
    }
}

@Composable
fun BetslipDescriptionOdd(odd: String, modifier: Modifier = Modifier, arrow: OddChangeType? = null) =
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End
    ) {
        Text(
            text = sharedString(SharedRes.strings.betslip_desc_total_odd),
            style = TextStyle(
                fontSize = 10.sp,
                lineHeight = 12.sp,
                letterSpacing = 0.75.sp,
            ),
            color = azure50,
        )

        // The arrow is passed by name because the second positional parameter is the modifier.
        BetslipArrowOdd(odd, arrow = arrow)
    }

@Composable
fun BetslipDescriptionStake(stake: String, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End
    ) {
        Text(
            text = sharedString(SharedRes.strings.betslip_desc_stake),
            style = TextStyle(
                fontSize = 10.sp,
                lineHeight = 12.sp,
                letterSpacing = 0.75.sp,
            ),
            color = azure50,
        )

        // The stake has no change arrow, so it uses the value text directly.
        BetslipDescriptionValue(stake)
    }
}

@Composable
private fun BetslipDescriptionValue(value: String, modifier: Modifier = Modifier) {
    // This uses the betslip title style with its letter spacing overridden to 0.75.sp, the same
    // spacing the captions use.
    Text(
        value,
        modifier
            .testTag("cz.teldedex.sts:id/match_odd"),
        color = orange100,
        style = LocalBetslipTypography.current.title
            .copy(letterSpacing = 0.75.sp)
    )
}

@Preview
@Composable
private fun BetslipOddPreview() = BetslipDescriptionValue("7.3")

@Preview
@Composable
private fun BetslipDescriptionOddPreview() = BetslipDescriptionOdd("7.3")

/**
 * A null arrow renders the value alone, with no icon slot or padding.
 */
@Preview
@Composable
private fun BetslipOddsEqualArrowOddPreview() = BetslipArrowOdd("10.32", arrow = null)

@Preview
@Composable
private fun BetslipHigherArrowOddPreview() = BetslipArrowOdd("10.32", arrow = OddChangeType.UP)

@Preview
@Composable
private fun BetslipLowerArrowOddPreview() = BetslipArrowOdd("10.32", arrow = OddChangeType.DOWN)

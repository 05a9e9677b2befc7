/*
 * Draws a right-aligned two-line stake label in Compose: a fixed localized caption above the stake
 * amount formatted as money. The caller's modifier goes on the outer column, and two previews show
 * the label bare and with padding and a gray background.
 */
package com.selrevan.feature.betting.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.design.theme.azure50
import com.selrevan.design.theme.orange100
import com.selrevan.design.theme.superMolotNeueExp

import cz.teldedex.lib.Convert
import cz.teldedex.sts.R

@Composable
fun BetslipHeaderStake(
    stake: Double,
    modifier: Modifier = Modifier,
) {

    // Alignment.End right-aligns both lines, so the narrower line sits flush with the right edge
    // of the wider one.
    Column(
        horizontalAlignment = Alignment.End,
        modifier = modifier
    ) {
        Text(
            text = stringResource(R.string.rateL),
            color = azure50,
            style = TextStyle(
                fontSize = 10.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = superMolotNeueExp,
                letterSpacing = 0.75.sp,
                lineHeight = 12.sp
            )
        )
        // The stake is formatted by Convert.prettyMoneyValue with its second argument set to true;
        // the previews pass 250.0.
        Text(
            text = Convert.prettyMoneyValue(stake, true),
            color = orange100,
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = superMolotNeueExp,
                letterSpacing = 0.75.sp,
                lineHeight = 16.sp
            )
        )
    }
}

@Composable
@Preview
private fun SimpleStake() {
    BetslipHeaderStake(250.0)
}

@Composable
@Preview
private fun SimpleStakePadded() {
    // Padding comes before background, so the gray fill covers only the inner area, not the 30 dp
    // margin.
    BetslipHeaderStake(
        stake = 250.0,
        modifier = Modifier
            .padding(30.dp)
            .background(Color.Gray)
    )
}

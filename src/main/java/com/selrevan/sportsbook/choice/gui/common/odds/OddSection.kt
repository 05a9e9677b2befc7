/*
 * Lays out a grid of odds buttons: OddSection stacks one row per inner list of structuredOdds, and
 * OddRow splits each row into equal-width cells. Each Actual wrapper becomes an OddField whose
 * selected, win and loading flags come from looking its odd up in the passed-in collections. Each
 * Dummy wrapper becomes a blank cell so the remaining cells keep their positions. A click on any
 * cell is passed back up through onOdd with that cell's odd.
 */
package com.selrevan.sportsbook.choice.gui.common.odds

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.selrevan.design.components.tooling.stsTestTag
import com.selrevan.gui.components.tooling.Showcase
import com.selrevan.sportsbook.choice.integration.domain.entity.Odd
import com.selrevan.sportsbook.choice.ui.OddWrapper
import com.selrevan.util.SetGlobalPosition

/**
 * Used for both the vertical gap between rows and the horizontal gap between cells, so the grid is
 * evenly spaced both ways.
 */
private const val ODD_SPACING: Int = 6

@Composable
fun OddSection(structuredOdds: List<List<OddWrapper>>,
               selectedOdds: Set<Long>,
               modifier: Modifier = Modifier,
               winOdds: List<Odd> = listOf(),
               loadingOdds: List<Odd> = listOf(),
               isBetBuilder: Boolean = false,
               showBaseName: Boolean = false,
               betBuilderViableOddIds: List<Long> = listOf(),
               setGlobalPosition: SetGlobalPosition = SetGlobalPosition { _, _, _ -> },
               onOdd: (Odd) -> Unit) {
    Column(
        modifier = modifier.stsTestTag("oddSection"),
        verticalArrangement = Arrangement.spacedBy(ODD_SPACING.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Every flag and callback is forwarded to each row unchanged. An empty structuredOdds list
        // draws an empty column.
        structuredOdds.forEach { odds ->
            OddRow(
                odds = odds,
                selectedOdds = selectedOdds,
                setGlobalPosition = setGlobalPosition,
                winOdds = winOdds,
                loadingOdds = loadingOdds,
                isBetBuilder = isBetBuilder,
                showBaseName = showBaseName,
                betBuilderViableOddIds = betBuilderViableOddIds,
                onOdd = onOdd
            )
        }
    }
}

@Composable
private fun OddRow(odds: List<OddWrapper>,
                   selectedOdds: Set<Long>,
                   setGlobalPosition: SetGlobalPosition,
                   modifier: Modifier = Modifier,
                   winOdds: List<Odd> = listOf(),
                   loadingOdds: List<Odd> = listOf(),
                   isBetBuilder: Boolean = false,
                   showBaseName: Boolean = false,
                   betBuilderViableOddIds: List<Long> = listOf(),
                   onOdd: (Odd) -> Unit) {
    // IntrinsicSize.Min together with the children's fillMaxHeight makes every cell in a row as
    // tall as the tallest one, so a cell with a longer label stretches its neighbours to match.
    Row(
        modifier = modifier.height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.spacedBy(ODD_SPACING.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Every cell gets weight 1f, so a row of three wrappers gives each cell a third of the
        // width. Rows with different counts therefore have different cell widths. Selection is
        // checked by id in selectedOdds, while win and loading are checked with contains on lists
        // of Odd, which depends on how Odd defines equality.
        odds.forEach { oddWrapper ->
            when (oddWrapper) {
                is OddWrapper.Actual -> OddField(
                    odd = oddWrapper.odd,
                    isSelected = selectedOdds.contains(oddWrapper.odd.id),
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight(),
                    setGlobalPosition = setGlobalPosition,
                    isWin = winOdds.contains(oddWrapper.odd),
                    isLoading = loadingOdds.contains(oddWrapper.odd),
                    isBetBuilder = isBetBuilder,
                    showBaseName = showBaseName,
                    betBuilderViableOddIds = betBuilderViableOddIds,
                    onClick = { onOdd(oddWrapper.odd) }
                )
                // The Dummy spacer keeps its slot's width. The else branch draws nothing and takes
                // no space, so the other cells in the row widen to fill it.
                OddWrapper.Dummy -> Spacer(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                )
                else -> {}
            }
        }
    }
}


/**
 * Shows one row of three identical sample odds with none selected and a click handler that does
 * nothing.
 */
@Preview
@Composable
private fun Preview() {
    Showcase {
        OddSection(
            structuredOdds = listOf(
                listOf(
                    OddWrapper.Actual(Odd.PREVIEW),
                    OddWrapper.Actual(Odd.PREVIEW),
                    OddWrapper.Actual(Odd.PREVIEW),
                )
            ),
            selectedOdds = setOf(),
            modifier = Modifier.fillMaxWidth(),
        ) {}
    }
}

/*
 * Draws one betting market as a collapsible block: a header with the market name, a favourite
 * toggle and an optional info button, then the odds and a footer note when expanded. Collapse,
 * favourite and odd selection state all come from the caller. Each user action is reported back
 * through a callback instead of being stored here, so the caller must feed the updated state back
 * in for the row to change.
 */
package com.selrevan.sportsbook.choice.gui.common.detailMarket

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selrevan.design.components.layout.Visibility
import com.selrevan.design.components.tooling.stsTestTag
import com.selrevan.design.ext.modifier.pressedStateClickable
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.neutral400
import com.selrevan.sportsbook.choice.gui.common.odds.OddSection
import com.selrevan.sportsbook.choice.gui.prematch.components.HeaderLabel
import com.selrevan.sportsbook.choice.gui.prematch.components.LabelButton
import com.selrevan.sportsbook.choice.gui.prematch.components.LabelSize
import com.selrevan.sportsbook.choice.integration.domain.entity.Odd
import com.selrevan.sportsbook.choice.ui.prematch.MarketViewState
import cz.teldedex.sts.R
import java.util.HashSet

/**
 * All callbacks default to no-ops, so a caller that omits one gets a row that draws but ignores
 * that action.
 */
@Composable
fun MarketRow(
    market: MarketViewState,
    selectedOdds: Set<Long>,
    isCollapsed: Boolean,
    modifier: Modifier = Modifier,
    isFavorite: Boolean = false,
    isBetBuilder: Boolean = false,
    betBuilderViableOddIds: List<Long> = emptyList(),
    openMarketInfo: (Long) -> Unit = {},
    toggleMarketFavourite: (MarketViewState) -> Unit = {},
    toggleMarketCollapse: (Long) -> Unit = {},
    toggleOddSelection: (Odd) -> Unit = {}
) {
    // animateContentSize animates the height change when isCollapsed flips. The test tag lets UI
    // tests find each market row.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .animateContentSize()
            .stsTestTag("opptyItem"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The info button exists only when the market has info. It reports the market's typeId,
        // while collapsing uses market.id, so info is looked up per market type rather than per
        // market instance.
        val buttonConfig = if (market.hasMarketInfo) {
            LabelButton(
                null,
                icon = R.drawable.ic_info_48,
                onClick = { openMarketInfo(market.typeId) }
            )
        } else {
            null
        }

        // The whole header is clickable and toggles collapse. The favourite toggle passes the full
        // market state rather than an id.
        HeaderLabel(
            text = market.name,
            modifier = Modifier.pressedStateClickable(onClick = { toggleMarketCollapse(market.id) }),
            isFavorite = isFavorite,
            labelSize = LabelSize.H3,
            verticalPadding = PaddingValues(top = 16.dp, bottom = 8.dp),
            onFavoriteChange = { toggleMarketFavourite(market) },
            labelButton = buttonConfig,
        )

        // When collapsed, only the header is composed, so odds and note leave the composition
        // entirely.
        if (!isCollapsed) {
            OddSection(
                structuredOdds = market.structuredOdds,
                selectedOdds = selectedOdds,
                onOdd = toggleOddSelection,
                isBetBuilder = isBetBuilder,
                betBuilderViableOddIds = betBuilderViableOddIds,
            )

            // The note sits below the odds and only appears in the expanded state.
            MarketNote(market.note, market.infoNumber, market.showInfoNumber)
        }
    }
}

@Composable
private fun MarketNote(
    note: String?,
    infoNumber: String,
    showInfoNumber: Boolean,
    modifier: Modifier = Modifier,
) {
    val normalText = TextStyle(
        color = neutral400,
        fontSize = 11.sp,
        fontWeight = FontWeight.W400,
        fontFamily = inter,
        letterSpacing = 0.2.sp,
        lineHeight = 16.sp,
    )
    // The row and its 8 dp top padding are emitted only when there is something to show. For
    // example, a null note with showInfoNumber false draws nothing at all.
    if (!note.isNullOrEmpty() || showInfoNumber) {
        Row(
            modifier = modifier.padding(top = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Visibility(visible = !note.isNullOrEmpty()) {
                Text(
                    text = note ?: "",
                    style = normalText,
                    modifier = Modifier.weight(1f)
                )
            }

            // The info number is drawn whenever the flag is set, even if the string is empty. It
            // keeps 8 dp of space from the note.
            if (showInfoNumber) {
                Text(
                    text = infoNumber,
                    style = normalText,
                    modifier = Modifier.padding(start = 8.dp)
                )
            }
        }
    }
}

/**
 * The previews render the row expanded with no odds selected, in both light and dark themes.
 */
@PreviewLightDark
@Composable
private fun MarketRowPreview() {
    MarketRow(
        market = MarketViewState.mockData(),
        selectedOdds = HashSet(),
        isCollapsed = false,
    )
}

@PreviewLightDark
@Composable
private fun MarketRowPreviewNoInfo() {
    MarketRow(
        market = MarketViewState.mockData(oddCount = 3),
        selectedOdds = HashSet(),
        isCollapsed = false,
    )
}

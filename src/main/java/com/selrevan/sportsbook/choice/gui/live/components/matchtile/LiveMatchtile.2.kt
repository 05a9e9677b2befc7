package com.selrevan.sportsbook.choice.gui.live.components.matchtile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.selrevan.core.domain.model.configuration.valueObject.OpptyLiveFilterItem
import com.selrevan.design.components.tooling.stsTestTag
import com.selrevan.sportsbook.choice.gui.prematch.components.PrematchTileContainer
import com.selrevan.sportsbook.choice.ui.live.common.LiveMatchtile
import com.selrevan.sportsbook.choice.ui.live.common.LiveMatchtileActions
import dev.icerock.moko.resources.desc.desc

// Live match tile with a collapse header: holds the expanded state,
// wires the tile's click actions, and lays out the collapse header above the tile body.
@Composable
fun LiveMatchtileWithHeader(
    matchtile: LiveMatchtile,
    actions: LiveMatchtileActions,
    selectedOdds: Set<Long>,
    selectedFilterItem: OpptyLiveFilterItem?,
    modifier: Modifier = Modifier,
    showCollapseIcon: Boolean = false
) {
    // Plain remember with no key, so the expanded state starts false, survives a new matchtile at
    // the same position, and is lost when the tile leaves composition.
    var expanded by remember { mutableStateOf(false) }
    // Click handlers are remembered per match tile
    val onMatchTileClick = remember(matchtile) { { actions.onMatchtileClick(matchtile) } }
    // Keyed only on matchtile, so a new actions instance alone does not rebuild these lambdas.
    val onFavoriteLeagueClick = remember(matchtile) { { actions.onFavoriteLeagueClick(matchtile) } }
    val onCollapseClick = remember(matchtile) { { actions.onCollapseClick(matchtile) } }
    Column(
        modifier = modifier.stsTestTag("LiveMatchTileWithHeader"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        MatchtileCollapseHeader(
            sportIconUrl = matchtile.sportIconUrl,
            regionIconUrl = matchtile.regionIconUrl,
            regionLeagueHeader = matchtile.regionLeagueHeaderText.desc(),
            showCollapseIcon = showCollapseIcon,
            favouriteLeague = matchtile.isFavouriteLeague,
            onFavoriteLeagueClick = onFavoriteLeagueClick,
            onCollapseClick = onCollapseClick,
        )

        // Expansion is held here. The container reports changes through onExpandedChange and shows
        // whatever expanded holds.
        PrematchTileContainer(
            isExpanded = expanded,
            modifier = Modifier.stsTestTag("liveMatchTile"),
            onExpandedChange = {
                expanded = it
            },
            onClick = onMatchTileClick,
        ) {
            // Gets a bare Modifier so the test tag stays on the container only.
            LiveMatchtileWithoutHeaderContent(
                matchtile = matchtile,
                actions = actions,
                selectedOdds = selectedOdds,
                modifier = Modifier,
                selectedFilterItem = selectedFilterItem,
            )
        }
    }
}

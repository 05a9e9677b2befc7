package com.selrevan.sportsbook.choice.gui.live.components.matchtile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.selrevan.core.domain.model.configuration.valueObject.OpptyLiveFilterItem
import com.selrevan.design.components.tooling.stsTestTag
import com.selrevan.sportsbook.choice.gui.prematch.components.PrematchTileContainer
import com.selrevan.sportsbook.choice.ui.live.common.LiveMatchtile
import com.selrevan.sportsbook.choice.ui.live.common.LiveMatchtileActions
import dev.icerock.moko.resources.desc.desc

// Lays out the live match tile: an optional league header followed by the
// tile content inside a prematch container.
@Composable
fun LiveMatchtile(
    matchtile: LiveMatchtile,
    actions: LiveMatchtileActions,
    selectedOdds: Set<Long>,
    item: OpptyLiveFilterItem?,
    modifier: Modifier = Modifier,
) {
    // Hover state is held here because the container only reports changes through setHover.
    val (hover, setHover) = remember { mutableStateOf(false) }
    // Keyed on matchtile so the click lambda stays the same instance across recompositions until a
    // different tile arrives.
    val onClickEvent = remember(matchtile) {
        { actions.onMatchtileClick(matchtile) }
    }

    Column(
        modifier.stsTestTag("liveMatchTile"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (matchtile.includeLeagueInfo) {
            LeagueInfo(matchtile.sportIconUrl, matchtile.regionIconUrl, matchtile.regionLeagueHeaderText.desc())
        }

        PrematchTileContainer(
            hover,
            onHoverChange = setHover,
            onClick = onClickEvent,
        ) {
            // The caller's modifier is already applied to the Column, so the content gets a plain
            // Modifier and is not styled twice.
            LiveMatchtileContent(matchtile, actions, selectedOdds, item, Modifier)
        }
    }
}

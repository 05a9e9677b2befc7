package com.selrevan.sportsbook.choice.gui.live.components.matchtile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selrevan.app.SharedRes
import com.selrevan.core.domain.model.configuration.valueObject.OpptyLiveFilterItem
import com.selrevan.design.components.buttons.BaseOddButton
import com.selrevan.design.components.tooling.sharedString
import com.selrevan.design.components.tooling.stsTestTag
import com.selrevan.design.components.tooling.translate
import com.selrevan.sportsbook.choice.gui.common.odds.OddSection
import com.selrevan.sportsbook.choice.ui.live.common.LiveMatchtile
import com.selrevan.sportsbook.choice.ui.live.common.LiveMatchtileActions
import cz.teldedex.sts.activity.KMPSettings
import dev.icerock.moko.resources.desc.desc

/**
 * Body of the live matchtile: its header, the single-team layout or the
 * scoreboard, the odds section or the detail button, and the optional info number.
 */
@Composable
internal fun LiveMatchtileContent(
    matchtile: LiveMatchtile,
    actions: LiveMatchtileActions,
    selectedOdds: Set<Long>,
    item: OpptyLiveFilterItem?,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .padding(bottom = 8.dp)
            .stsTestTag("LiveMatchtileContent"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Keyed on `matchtile`, so the header gets the same callback instances across
        // recompositions until the tile itself changes.
        val onPinClick = remember(matchtile) { { actions.onPinClick(matchtile) } }
        val onStreamClick = remember(matchtile) { { actions.onStreamClick(matchtile) } }
        MatchtileHeader(
            title = matchtile.matchPartName.translate(),
            subtitle = matchtile.formattedGameTime,
            showStreamIcon = matchtile.hasStream,
            isPinned = matchtile.isPinned,
            onStreamClick = onStreamClick,
            onPinClick = onPinClick,
        )
        Column(
            modifier = Modifier.padding(horizontal = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            if (matchtile.isSingleTeam) {
                SingleTeamLayout(
                    teamName = matchtile.homeTeamName.desc(),
                    teamLogoUrl = matchtile.homeTeamLogoUrl,
                )
            } else {
                // A tile that is not single-team must carry a scoreboard; the `!!` throws if it is
                // null.
                LiveScoreboard(
                    homeTeamName = matchtile.homeTeamName.desc(),
                    awayTeamName = matchtile.awayTeamName.desc(),
                    homeTeamLogoUrl = matchtile.homeTeamLogoUrl,
                    awayTeamLogoUrl = matchtile.awayTeamLogoUrl,
                    scoreboard = matchtile.scoreboard!!,
                )
            }
            val odds = matchtile.odds(filter = item)
            // When `showOdds` is false, neither the odds section nor the detail button is drawn.
            if (matchtile.showOdds) {
                // Null and empty odds both count as inactive and show the detail button instead.
                // The flag is recomputed only when a different `odds` instance arrives.
                val hasActiveOdds by remember(odds) { derivedStateOf { !odds.isNullOrEmpty() } }
                if (hasActiveOdds) {
                    OddSection(
                        modifier = Modifier.padding(top = 4.dp),
                        odds = odds ?: emptyList(),
                        selectedOddsIdSet = selectedOdds,
                        onToggleOdd = { odd -> actions.toggleOddSelection(matchtile, odd) },
                    )
                } else {
                    val onMatchTileClick = remember(matchtile) { { actions.onMatchtileClick(matchtile) } }
                    BaseOddButton(
                        label = SharedRes.strings.live_go_to_detail.sharedString(),
                        modifier = Modifier.padding(top = 4.dp),
                        onClick = onMatchTileClick,
                    )
                }
            }

            // The setting is read on every recomposition of this block.
            if (KMPSettings.isShowInfoNumberEnabled()) {
                // A null `infoNumber` is passed on as null text rather than "null".
                MatchtileInfoNumber(text = matchtile.infoNumber?.toString())
            }
        }
    }
}

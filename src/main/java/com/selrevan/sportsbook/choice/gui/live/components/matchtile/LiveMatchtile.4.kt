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
import com.selrevan.design.components.layout.VerticalSpacer
import com.selrevan.design.components.tooling.stsTestTag
import com.selrevan.design.components.tooling.translate
import com.selrevan.design.components.tooling.sharedString
import com.selrevan.sportsbook.choice.gui.common.odds.OddSection
import com.selrevan.sportsbook.choice.ui.live.common.LiveMatchtile
import com.selrevan.sportsbook.choice.ui.live.common.LiveMatchtileActions

import cz.teldedex.sts.activity.KMPSettings

import dev.icerock.moko.resources.desc.desc

@Composable
fun LiveMatchtileWithoutHeaderContent(
	matchtile: LiveMatchtile,
	actions: LiveMatchtileActions,
	selectedOdds: Set<Long>,
	selectedFilterItem: OpptyLiveFilterItem?,
	modifier: Modifier = Modifier
) {
	Column(
		modifier = modifier
			.padding(bottom = 8.dp)
			.stsTestTag("LiveMatchtileContent"),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {
		// Keyed on the matchtile so the header gets the same lambda across recompositions until
		// the tile changes.
		val onPinClick = remember(matchtile) { { actions.onPinClick(matchtile) } }
		val onStreamClick = remember(matchtile) { { actions.onStreamClick(matchtile) } }
		MatchtileTimeHeader(
			matchPartName = matchtile.matchPartName.translate(),
			formattedGameTime = matchtile.formattedGameTime,
			hasStream = matchtile.hasStream,
			isPinned = matchtile.isPinned,
			onStreamClick = onStreamClick,
			onPinClick = onPinClick
		)
		Column(
			modifier = Modifier.padding(horizontal = 8.dp),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start,
		) {
			if (matchtile.isSingleTeam) {
				SingleTeamLayout(
					teamName = matchtile.homeTeamName.desc(),
					logoUrl = matchtile.homeTeamLogoUrl,
				)
			} else {
				// Only single-team tiles may lack a scoreboard; a two-team tile with a null
				// scoreboard throws here.
				LiveScoreboard(
					homeTeamName = matchtile.homeTeamName.desc(),
					awayTeamName = matchtile.awayTeamName.desc(),
					homeTeamLogoUrl = matchtile.homeTeamLogoUrl,
					awayTeamLogoUrl = matchtile.awayTeamLogoUrl,
					scoreboard = matchtile.scoreboard!!,
				)
			}
			// Together with the 4 dp top padding on the odds content, this gives 8 dp above the
			// odds. It collapses to zero when odds are hidden.
			VerticalSpacer(height = if(matchtile.showOdds) 4.dp else 0.dp)
			val odds = matchtile.odds(selectedFilterItem)
			if (matchtile.showOdds) {
				// Null and empty odds are treated alike, so the tile falls back to the
				// go-to-detail button. The value is recomputed only when a different odds list is
				// returned.
				val isOddsAvailable by remember(odds) {
					derivedStateOf {
						!odds.isNullOrEmpty()
					}
				}
				if (isOddsAvailable) {
					OddSection(
						modifier = Modifier.padding(top = 4.dp),
						odds = odds ?: emptyList(),
						selectedOdds = selectedOdds,
						fullWidthButtons = true,
						onBetSelect = { odd ->
							actions.toggleOddSelection(matchtile, odd)
						}
					)
				} else {
					val onMatchTileClick = remember(matchtile) { { actions.onMatchtileClick(matchtile) } }
					BaseOddButton(
						text = SharedRes.strings.live_go_to_detail.sharedString(),
						onClick = onMatchTileClick,
						modifier = Modifier.padding(top = 4.dp)
					)
				}
			}
		}
		// A null info number is passed on as null rather than as a string.
		if(KMPSettings.isShowInfoNumberEnabled) MatchtileInfoNumber(matchtile.infoNumber?.toString())
	}
}

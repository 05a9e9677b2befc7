/*
 * Renders one row of a match list that mixes league section headers and matches, choosing the
 * layout by the item's kind. Match rows get horizontal padding, and their bottom spacing depends
 * on which item follows them in the list. Section rows get fixed vertical spacing and a 32dp
 * height. Match rows pass the navigation callbacks to OldDesignMatch and leave out actions that
 * are unavailable. Section rows work out their favourite state and sport icon before building
 * MatchListSectionHeader.
 */
package cz.teldedex.sts.gui.oddDisplay

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap

import cz.teldedex.lib.model.LeagueItem
import cz.teldedex.lib.model.MatchItem
import cz.teldedex.lib.model.OddItem
import cz.teldedex.sts.App
import cz.teldedex.sts.R
import cz.teldedex.sts.betBuilder.BetBuilderTool
import cz.teldedex.sts.gui.betting.OldDesignMatch
import cz.teldedex.sts.tool.RecommendationTool

@Composable
fun IndexedMatchListItem(
	it: MatchListDisplayItem,
	navigateToBetBuilder: (MatchItem) -> Unit,
	navigateToStatistics: (MatchItem) -> Unit,
	navigateToDetail: (MatchItem) -> Unit,
	selectedOdds: List<Long>,
	onOddClick: (OddItem) -> Unit,
	data: List<MatchListDisplayItem>,
	index: Int,
	favouriteLeagues: List<Long>,
	onLeagueFavouriteChange: (LeagueItem, Boolean) -> Unit,
	onLeagueClick: (LeagueItem) -> Unit,
	horizontalPadding: Int,
	listBottomPadding: Int,
	modifier: Modifier = Modifier,
	includeFavouriteToggle: Boolean = true
) {
	when (it) {
		is MatchListDisplayItem.Match -> {
			// Bottom padding comes from the neighbour at index + 1: for a match at index 3
			// followed by a match, it is listBottomPadding; if a section follows or it is the last
			// item, it is 0.
			it.AsContent(
				navigateToBetBuilder, navigateToStatistics, navigateToDetail, selectedOdds,
				onOddClick, modifier.padding(
					start = horizontalPadding.dp,
					top = 0.dp,
					end = horizontalPadding.dp,
					bottom = parseBottomSpacing(data, index, listBottomPadding).dp
				)
			)
		}

		is MatchListDisplayItem.Section -> {
			// Modifier order matters here: the 12dp top and 4dp bottom padding sit outside the
			// 32dp height, so the row takes 48dp in total, while the horizontal padding is applied
			// inside that 32dp box.
			it.AsContent(
				favouriteLeagues, onLeagueFavouriteChange, onLeagueClick, modifier.padding(
					start = 0.dp,
					top = 12.dp,
					end = 0.dp,
					bottom = 4.dp
				)
					.height(32.dp)
					.padding(horizontal = horizontalPadding.dp, vertical = 0.dp)
					.fillMaxWidth(),
				includeFavouriteToggle
			)
		}
	}
}

@Composable
private fun MatchListDisplayItem.Match.AsContent(
	navigateToBetBuilder: (MatchItem) -> Unit,
	navigateToStatistics: (MatchItem) -> Unit,
	navigateToDetail: (MatchItem) -> Unit,
	selectedOdds: List<Long>,
	onOddClick: (OddItem) -> Unit,
	modifier: Modifier = Modifier,
) {
	// Kept across recompositions while the same match is shown; it is null when BetBuilderTool
	// says the match is not enabled.
	val betBuilderAction: (() -> Unit)? = remember(this.data) {
		if (BetBuilderTool.isEnabled(this.data)) {
			{ navigateToBetBuilder(this.data) }
		} else {
			null
		}
	}
	// Null when the statistic URL is null, empty or only whitespace.
	val statisticsAction: (() -> Unit)? = remember(this.data, this.data.statisticUrl) {
		if (this.data.statisticUrl.isNullOrBlank()) {
			null
		} else {
			{ navigateToStatistics(this.data) }
		}
	}
	val detailAction: () -> Unit = remember(this.data) {
		{
			navigateToDetail(this.data)
		}
	}
	// Whether the row is enabled follows RecommendationTool.isViable for this match.
	OldDesignMatch(
		this.data, selectedOdds, true,
		onOddClick = onOddClick,
		navigateToBetBuilder = betBuilderAction,
		navigateToStatistics = statisticsAction,
		navigateToDetail = detailAction,
		enabled = RecommendationTool.isViable(this.data),
		modifier = modifier
	)
}

@Composable
private fun MatchListDisplayItem.Section.AsContent(
	favouriteLeagues: List<Long>,
	onFavouriteChange: (LeagueItem, Boolean) -> Unit,
	onLeagueClick: (LeagueItem) -> Unit,
	modifier: Modifier = Modifier,
	includeFavouriteToggle: Boolean = true
) {
	// Recomputed only when the favourites list or the league id changes.
	val isFavourite = remember(favouriteLeagues, this.league.idLeague) {
		favouriteLeagues.contains(this.league.idLeague)
	}
	// The drawable-to-ImageBitmap conversion runs once per sport rather than on every
	// recomposition.
	val icon: ImageBitmap = remember(sport) {
		sport.getNewIcon(
			App.getColorRes(R.color.neutral400),
			false
		).toBitmap().asImageBitmap()
	}
	MatchListSectionHeader(
		isFavourite, {
			// Forwards the Boolean from the header's favourite toggle together with this section's
			// league.
			onFavouriteChange(this.league, it)
		}, {
			onLeagueClick(this.league)
		},
		icon,
		regionName, league.name!!, modifier, includeFavouriteToggle
	)
}

// Bottom spacing is only applied when the next item is another match
private fun parseBottomSpacing(
	data: List<MatchListDisplayItem>,
	currentIndex: Int,
	listBottomPadding: Int
): Int {
	// When the current item is the last one, or the index is out of range, there is no next item
	// and the spacing is 0.
	val next = data.getOrNull(currentIndex + 1) ?: return 0
	return if (next is MatchListDisplayItem.Match) listBottomPadding else 0
}

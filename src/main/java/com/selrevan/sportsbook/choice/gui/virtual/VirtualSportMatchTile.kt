/*
 * Renders one virtual-sport match tile: a header, then either a list of runners for dog and horse
 * races or a two-team row, an optional note, and the odds section. The caller decides the layout
 * through isDogOrHorse and supplies the race data separately in dogsHorsesData. Odd taps and the
 * stats button go back through callbacks, so the tile holds no state of its own. Selected odds are
 * passed in as a set of ids and handed straight to OddSection. A preview builds a horse race with
 * four runners and three odds.
 */
package com.selrevan.sportsbook.choice.gui.virtual

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.selrevan.core.domain.tools.getHoursMinutesFormat
import com.selrevan.design.components.layout.HorizontalSpacer
import com.selrevan.design.components.layout.VerticalSpacer
import com.selrevan.design.components.tooling.translate
import com.selrevan.design.components.tooling.translateOrEmpty
import com.selrevan.gui.components.tooling.Showcase
import com.selrevan.sportsbook.choice.gui.common.odds.OddSection
import com.selrevan.sportsbook.choice.gui.prematch.components.MainOpptyNoteRow
import com.selrevan.sportsbook.choice.gui.prematch.components.MatchTileHeader
import com.selrevan.sportsbook.choice.gui.prematch.components.PrematchTileContainer
import com.selrevan.sportsbook.choice.gui.prematch.components.TwoTeamsTextLogoDateRow
import com.selrevan.sportsbook.choice.gui.prematch.components.matchTileHeaderTextStyle
import com.selrevan.sportsbook.choice.gui.prematch.components.matchTileHighlightedTextStyle
import com.selrevan.sportsbook.choice.integration.domain.entity.Odd
import com.selrevan.sportsbook.choice.integration.domain.entity.League
import com.selrevan.sportsbook.choice.integration.domain.entity.Region
import com.selrevan.sportsbook.choice.integration.domain.entity.VirtualSportOfferOdd
import com.selrevan.sportsbook.choice.integration.domain.entity.VirtualSportOfferOddSelection
import com.selrevan.sportsbook.choice.integration.domain.entity.VirtualSportOfferSport
import com.selrevan.sportsbook.choice.ui.OddWrapper
import com.selrevan.sportsbook.choice.ui.virtual.VirtualSportViewState
import com.selrevan.util.SetGlobalPosition

import cz.teldedex.sts.R

import kotlinx.datetime.Clock

/**
 * Builds the tile from the view state and the race data. Races build the header from the
 * tournament name and formatted laps. Other sports use the region name, the season label and the
 * round number. The stats callback receives the whole matchtile, not just an id.
 */
@Composable
fun VirtualSportMatchtile(
    isDogOrHorse: Boolean,
    matchtile: VirtualSportViewState.VirtualSportMatchtile,
    dogsHorsesData: VirtualSportViewState.VirtualSportDogsHorsesData?,
    selectedOdds: Set<Long>,
    onOddSelect: (Odd) -> Unit,
    setGlobalPosition: SetGlobalPosition,
    modifier: Modifier = Modifier,
    onStatsClick: (VirtualSportViewState.VirtualSportMatchtile) -> Unit,
) {
    // isPressed is fixed to false, so the container never shows a pressed state for this tile.
    PrematchTileContainer(
        isPressed = false,
        modifier = modifier
    ) {

        // Only the header text carries content here. Icons and the markets count are left out.
        // The stats button hands the whole tile back through onStatsClick.
        MatchTileHeader(
            sportIconUrl = "",
            regionIconUrl = "",
            regionLeagueHeaderText = if (isDogOrHorse) {
                "${dogsHorsesData?.tournamentName}, ${stringResource(R.string.virtual_sport_dogs_horses_race_laps, dogsHorsesData?.formattedLaps ?: 0)}"
            } else {
                "${matchtile.match.region.name}, ${stringResource(R.string.season1)} ${matchtile.round}"
            },
            showMarketsCount = false,
            marketsCountSignedNumberText = "",
            showStatisticsIcon = matchtile.showStatistics,
            onStatsClick = { onStatsClick(matchtile) },
            showRegionIcon = false,
        )

        // Only the middle block changes between the two layouts. The header, note and odds are
        // shared.
        when (isDogOrHorse) {
            // The date text is the translated start date, or empty, joined to the start time in
            // hours and minutes. When startAt is null, the time part is empty but the comma
            // separator still appears.
            true -> VirtualSportMatchtileDogsHorses(
                players = matchtile.match.players,
                singleTeamDateTimeText = "${matchtile.match.startDateFormatted().translateOrEmpty()}, ${matchtile.match.startAt?.getHoursMinutesFormat() ?: ""}"
            )

            // Team logos are empty and never shown. Selection is shown only by OddSection below,
            // through selectedOdds.
            false -> TwoTeamsTextLogoDateRow(
                displayTeamLogos = { _, _ -> false },
                homeTeamName = matchtile.match.homeTeamName,
                homeTeamLogoUrl = "",
                twoTeamsTopDateOrWord = matchtile.match.startDateFormatted()?.translate() ?: "",
                matchDateStartHHMMText = matchtile.match.startAt?.getHoursMinutesFormat() ?: "",
                awayTeamName = matchtile.match.awayTeamName,
                awayTeamLogoUrl = "",
            )
        }

        // The note row is drawn only when the match has a note. It is centred horizontally inside
        // the container's column.
        matchtile.match.note?.let { note ->
            MainOpptyNoteRow(
                noteText = note,
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
        }

        // The odds grid comes prebuilt from structuredOdds. Highlighting depends only on the
        // selectedOdds ids. setGlobalPosition is passed through unchanged to the odds section.
        OddSection(
            structuredOdds = matchtile.structuredOdds,
            selectedOdds = selectedOdds,
            modifier = Modifier.padding(8.dp),
            setGlobalPosition = setGlobalPosition,
            onOdd = onOddSelect
        )
    }
}

/**
 * Lists race runners top to bottom, left-aligned with 8 dp side padding, and ends with one line
 * showing the race date and time.
 */
@Composable
private fun VirtualSportMatchtileDogsHorses(
    players: List<VirtualSportViewState.VirtualSportMatchPlayer>,
    singleTeamDateTimeText: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(horizontal = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // There is one row per player, in list order. An empty list leaves only the date line.
        players.forEach { player ->
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // An icon is loaded only when the player has an iconUrl. Without one, the name
                // starts at the row's left edge and no spacer is added.
                if (player.iconUrl != null) {
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(player.iconUrl)
                            .crossfade(true)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier
                            .size(20.dp)
                    )
                    // This 6 dp gap separates the 20 dp icon from the name, and it exists only
                    // when an icon is drawn.
                    HorizontalSpacer(width = 6.dp)
                }
                Text(
                    text = player.name,
                    style = matchTileHighlightedTextStyle
                )
            }
            // The 4 dp gap follows every row, including the last one. For four runners that gives
            // four gaps, so the date line sits 4 dp below the final name.
            VerticalSpacer(height = 4.dp)
        }

        // The date line uses the header text style, which sets it apart from the highlighted
        // player names above it.
        Text(
            text = singleTeamDateTimeText,
            style = matchTileHeaderTextStyle
        )
    }
}

@Preview
@Composable
private fun Preview() {
    // The region's name is empty, but it is not shown here, because the preview uses the race
    // header path.
    val region = Region(id = 0, code = "virtual_horses_racing", name = "", sportId = 0, order = 0, idOppty = null, sportName = null)
    // Each odd's id and selection id equal its index. That gives ids 0, 1 and 2 for the selections
    // 1, X and 2, with values 2.5, 1.3 and 8.2.
    val odds = listOf("1" to 2.5, "X" to 1.3, "2" to 8.2).mapIndexed { index, (name, value) ->
        VirtualSportOfferOdd(
            id = index.toLong(),
            opptyId = 0,
            value = value,
            selection = VirtualSportOfferOddSelection(id = index.toLong(), name = name),
            startingPositionLink = emptyList(),
        )
    }
    // The race data asks for "1" formatted lap, so the header reads "tournamentName, " followed by
    // the laps string.
    Showcase {
        // All four players have a null iconUrl, so only names are drawn. selectedOdds holds 0, the
        // id of the first odd. structuredOdds wraps all three odds in a single list, which makes
        // one row of three.
        VirtualSportMatchtile(
            isDogOrHorse = true,
            matchtile = VirtualSportViewState.VirtualSportMatchtile(
                marketId = 0,
                round = 1,
                showStatistics = true,
                match = VirtualSportViewState.VirtualSportMatch(
                    homeTeamName = "milove",
                    awayTeamName = "brunovi",
                    name = null,
                    players = listOf("Milove", "Bruno", "Bruno2", "Bruno3").mapIndexed { index, name ->
                        VirtualSportViewState.VirtualSportMatchPlayer(name = name, iconUrl = null, id = index.toString())
                    },
                    note = null,
                    league = League(id = 0, leagueId = null, name = "", regionId = 0, sportId = 0, order = 0),
                    sport = VirtualSportOfferSport(id = 0, name = null, order = 0, code = null),
                    region = region,
                    startAt = Clock.System.now(),
                    time = null,
                ),
                odds = odds,
                structuredOdds = listOf(odds.map { OddWrapper.Actual(it.toOdd()) }),
            ),
            dogsHorsesData = VirtualSportViewState.VirtualSportDogsHorsesData(
                id = 0,
                type = VirtualSportViewState.VirtualSportDogsHorsesType.HORSES,
                trackName = "",
                lapsCount = 1,
                totalLapsCount = 1,
                formattedLaps = "1",
                competitorsCount = 4,
                tournamentName = "tournamentName",
            ),
            selectedOdds = setOf(0L),
            onOddSelect = { },
            modifier = Modifier,
            setGlobalPosition = SetGlobalPosition { _, _, _ -> },
            onStatsClick = {}
        )
    }
}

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
import com.selrevan.sportsbook.choice.integration.domain.entity.Tag
import com.selrevan.sportsbook.choice.ui.OddWrapper
import com.selrevan.sportsbook.choice.ui.virtual.VirtualSportViewState
import com.selrevan.util.SetGlobalPosition

import cz.teldedex.sts.R

import kotlinx.datetime.Clock

/**
 * Renders one virtual-sport tile. isDogOrHorse picks the race layout (player list) or the two-team
 * row, and also which header text is built. dogsHorsesData is read only in the race branch, so it
 * may be null for team sports.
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
    PrematchTileContainer(
        isDataLoading = false,
        modifier = modifier
    ) {

        // Only headerTextExtra carries content here. Phase, time and background are passed empty.
        // The stats button hands the whole tile back through onStatsClick.
        MatchTileHeader(
            headerTextPhase = "",
            headerTextTime = "",
            headerTextExtra = if (isDogOrHorse) {
                "${dogsHorsesData?.tournamentName}, ${stringResource(R.string.virtual_sport_dogs_horses_race_laps, dogsHorsesData?.formattedLaps ?: 0)}"
            } else {
                "${matchtile.match.region.name}, ${stringResource(R.string.season1)} ${matchtile.round}"
            },
            isDataLoading = true,
            headerBackgroundPath = "",
            isStatsAvailable = matchtile.showStatistics,
            onStatsClick = { onStatsClick(matchtile) }
        )

        // The branch depends only on the flag, not on the match data, so a race match passed with
        // false still gets the two-team row.
        when (isDogOrHorse) {
            true -> VirtualSportMatchtileDogsHorses(
                players = matchtile.match.players,
                singleTeamDateTimeText = "${matchtile.match.startDateFormatted().translateOrEmpty()}, ${matchtile.match.startAt?.getHoursMinutesFormat()}"
            )

            // Team icons are empty, and isStarted is fixed to true. The predicate always returns
            // false, so this row never marks an odd as selected. Selection is shown only by
            // OddSection below, through selectedOdds.
            false -> TwoTeamsTextLogoDateRow(
                homeTeamName = matchtile.match.homeTeamName,
                homeTeamIcon = "",
                minutesText = matchtile.match.startDateFormatted()?.translate() ?: "",
                secondsText = matchtile.match.startAt?.getHoursMinutesFormat() ?: "",
                awayTeamName = matchtile.match.awayTeamName,
                awayTeamIcon = "",
                isStarted = true,
                oddSelectedPredicate = { _, _ -> false }
            )
        }

        // The note row is added only when the match has a note, and it is centred in the tile's
        // column.
        matchtile.match.note?.let { note ->
            MainOpptyNoteRow(
                note = note,
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
        }

        // Odds come pre-grouped in structuredOdds rather than from match.odds. selectedOdds holds
        // Long ids, and taps are forwarded unchanged through onOddSelect.
        OddSection(
            structuredOdds = matchtile.structuredOdds,
            selectedOdds = selectedOdds,
            modifier = Modifier.padding(8.dp),
            setGlobalPosition = setGlobalPosition,
            onOddSelect = onOddSelect
        )
    }
}

/**
 * Lists race participants in the order the players list gives. The order field is not read here,
 * so any sorting must happen before this call.
 */
@Composable
private fun VirtualSportMatchtileDogsHorses(
    players: List<VirtualSportViewState.VirtualSportMatchPlayer>,
    singleTeamDateTimeText: String,
    modifier: Modifier = Modifier,
) {
    // Start alignment keeps names left-aligned, whether or not a player has an icon.
    Column(
        modifier = modifier.padding(horizontal = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With an empty list only the date text is drawn.
        players.forEach { player ->
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon and its 6 dp gap are added only when iconUrl is non-null. A player
                // without an icon has their name start flush at the left edge.
                if (player.iconUrl != null) {
                    // The image has no contentDescription because the player's name follows as
                    // text. crossfade animates the image in once Coil has loaded it.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(player.iconUrl)
                            .crossfade(true)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier
                            .size(20.dp)
                    )
                    HorizontalSpacer(width = 6.dp)
                }
                Text(
                    text = player.name,
                    style = matchTileHighlightedTextStyle
                )
            }
            // A 4 dp gap follows every player, including the last, which separates the list from
            // the date text.
            VerticalSpacer(height = 4.dp)
        }

        Text(
            text = singleTeamDateTimeText,
            style = matchTileHeaderTextStyle
        )
    }
}

/**
 * Preview of the race layout with four players and one row of three odds. Because isDogOrHorse is
 * true, the team names and region are not shown.
 */
@Preview
@Composable
private fun Preview() {
    Showcase {
        VirtualSportMatchtile(
            isDogOrHorse = true,
            matchtile = VirtualSportViewState.VirtualSportMatchtile(
                id = "",
                match = com.selrevan.sportsbook.choice.integration.domain.entity.VirtualSportMatch(
                    id = "",
                    sportCode = "",
                    region = com.selrevan.sportsbook.choice.integration.domain.entity.Region(
                        id = "0", name = "", code = ""
                    ),
                    competition = com.selrevan.sportsbook.choice.integration.domain.entity.Competition(
                        id = "0", name = ""
                    ),
                    startAt = Clock.System.now(),
                    betCount = 0,
                    homeTeamName = "milove",
                    awayTeamName = "brunovi",
                    players = listOf(
                        VirtualSportViewState.VirtualSportMatchPlayer(
                            id = "",
                            name = "Milove",
                            order = 0,
                            odds = emptyList(),
                            laneColorCode = 0xFF0000,
                            laneHorseShirtColor = 0xFF0000
                        ),
                        VirtualSportViewState.VirtualSportMatchPlayer(
                            id = "",
                            name = "Bruno",
                            order = 0,
                            odds = emptyList(),
                            laneColorCode = 0xFF00FF,
                            laneHorseShirtColor = 0xFF00FF

                        ),
                        VirtualSportViewState.VirtualSportMatchPlayer(
                            id = "",
                            name = "Bruno2",
                            order = 0,
                            odds = emptyList(),
                            laneColorCode = 0xFFFFFF,
                            laneHorseShirtColor = 0xFFFFFF

                        ),
                        VirtualSportViewState.VirtualSportMatchPlayer(
                            id = "",
                            name = "Bruno3",
                            order = 0,
                            odds = emptyList(),
                            laneColorCode = 0xFFFF00,
                            laneHorseShirtColor = 0xFFFF00

                        ),
                    ),
                ),
                odds = com.selrevan.sportsbook.choice.integration.domain.entity.Odds(
                    odds = listOf(
                        Odd(
                            id = "fds",
                            eventId = "tets",
                            odds = "2.5",
                            tag = Tag(
                                label = "1",
                                type = Tag.Type.WIN,
                                teamId = null
                            ),
                            isBirSuspended = null,
                            shortTag = Tag.Short.W1,
                            competitionOddId = "dasf",
                            playerId = "",
                            playerName = ""
                        ),
                        Odd(
                            id = "fdssa",
                            eventId = "tetssa",
                            odds = "1.3",
                            tag = Tag(
                                label = "X",
                                type = Tag.Type.WIN,
                                teamId = null
                            ),
                            isBirSuspended = null,
                            shortTag = Tag.Short.WX,
                            competitionOddId = "dasf",
                            playerId = "",
                            playerName = ""
                        ),
                        Odd(
                            id = "fdsssas",
                            eventId = "tetsds",
                            odds = "8.2",
                            tag = Tag(
                                label = "2",
                                type = Tag.Type.WIN,
                                teamId = null
                            ),
                            isBirSuspended = null,
                            shortTag = Tag.Short.W2,
                            competitionOddId = "dasf",
                            playerId = "",
                            playerName = ""
                        )
                    ),
                    competitionId = "dasf",
                    title = "1x224"
                ),
                showStatistics = true,
                structuredOdds = listOf(
                    listOf(
                        OddWrapper(
                            Odd(
                                id = "fds",
                                eventId = "tets",
                                odds = "2.5",
                                tag = Tag(
                                    label = "1",
                                    type = Tag.Type.WIN,
                                    teamId = null
                                ),
                                isBirSuspended = null,
                                shortTag = Tag.Short.W1,
                                competitionOddId = "dasf",
                                playerId = "",
                                playerName = ""
                            )
                        ),
                        OddWrapper(
                            Odd(
                                id = "fdssa",
                                eventId = "tetssa",
                                odds = "1.3",
                                tag = Tag(
                                    label = "X",
                                    type = Tag.Type.WIN,
                                    teamId = null
                                ),
                                isBirSuspended = null,
                                shortTag = Tag.Short.WX,
                                competitionOddId = "dasf",
                                playerId = "",
                                playerName = ""
                            )
                        ),
                        OddWrapper(
                            Odd(
                                id = "fdsssas",
                                eventId = "tetsds",
                                odds = "8.2",
                                tag = Tag(
                                    label = "2",
                                    type = Tag.Type.WIN,
                                    teamId = null
                                ),
                                isBirSuspended = null,
                                shortTag = Tag.Short.W2,
                                competitionOddId = "dasf",
                                playerId = "",
                                playerName = ""
                            )
                        )
                    ),
                ),
                round = 1
            ),
            dogsHorsesData = VirtualSportViewState.VirtualSportDogsHorsesData(
                formattedLaps = 1,
                tournamentName = "tournamentName"
            ),
            selectedOdds = setOf(0L),
            onOddSelect = { },
            modifier = Modifier,
            setGlobalPosition = SetGlobalPosition {
                // The preview supplies Offset.Unspecified in place of a measured position.
                Offset.Unspecified
            },
            onStatsClick = {}
        )
    }
}

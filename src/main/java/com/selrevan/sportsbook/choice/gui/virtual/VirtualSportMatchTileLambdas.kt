/*
 * Provides a composable lambda that lays out two VirtualSportMatchtile calls in a column, 16 dp
 * apart, built entirely from literal sample values and PREVIEW constants. Both calls pass the same
 * matchtile state and differ only in isMatchFirst and in whether VirtualSportDogsHorsesData is
 * supplied, so the first-match case with that data and the later-match case without it appear
 * together. Every callback is a no-op, so clicks and position reports change nothing. No state is
 * held between compositions.
 */
package com.selrevan.sportsbook.choice.gui.virtual

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

import com.selrevan.design.components.layout.VerticalSpacer
import com.selrevan.sportsbook.choice.integration.domain.entity.League
import com.selrevan.sportsbook.choice.integration.domain.entity.Odd
import com.selrevan.sportsbook.choice.integration.domain.entity.Region
import com.selrevan.sportsbook.choice.integration.domain.entity.VirtualSportOfferOdd
import com.selrevan.sportsbook.choice.integration.domain.entity.VirtualSportOfferOddSelection
import com.selrevan.sportsbook.choice.integration.domain.entity.VirtualSportOfferSport
import com.selrevan.sportsbook.choice.ui.OddWrapper
import com.selrevan.sportsbook.choice.ui.virtual.VirtualSportViewState
import com.selrevan.util.SetGlobalPosition

import kotlinx.datetime.Clock

/**
 * Stored as a val, so one lambda instance is reused wherever it is passed. The Column uses Top
 * arrangement and Start alignment with no size modifier, so it wraps its content, stacks the tiles
 * from the top and aligns them to the start edge.
 */
internal val VirtualSportMatchTileLambda1: @Composable () -> Unit =
    @Composable {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // First tile: isMatchFirst true, with DOGS data. startTimeInstant is read from
            // Clock.System.now() each time this body runs, while startTimeHourMin and
            // startInSeconds are fixed literals (88 s here, 19 s in the dogs data), so nothing
            // keeps those values consistent. oddGrid has three rows of 2, 4 and 3 cells, nine
            // OddWrapper.Actual entries all wrapping Odd.PREVIEW, while offerOdds holds one odd,
            // so grid cells and offer odds do not pair one to one. formAsList repeats form as a
            // one-element list rather than splitting it.
            VirtualSportMatchtile(
                isMatchFirst = true,
                matchtile = VirtualSportViewState.VirtualSportMatchtile(
                    widgetId = 1,
                    srcBetradarClientId = 1,
                    anyVisibleOfferPlaceBet = true,
                    match = VirtualSportViewState.VirtualSportMatch(
                        awayName = "Away",
                        homeName = "Home",
                        name = "Name",
                        isPlayable = false,
                        betradarData = null,
                        hourlyPredictionTile = null,
                        matchLifetimeOverStartTimeInMillis = 0,
                        league = League(
                            id = 2,
                            flagId = 3,
                            name = "league_name",
                            orderValue = 4,
                            numberOfDisplayedMatches = 5,
                            fills = 6
                        ),
                        sport = VirtualSportOfferSport(
                            id = 7,
                            name = "sport_name",
                            betradarId = 8,
                            traderSportCode = "sport_code"
                        ),
                        region = Region.PREVIEW,
                        startTimeInstant = Clock.System.now(),
                        startTimeHourMin = "time",
                        startInSeconds = 88,
                        tournamentName = null
                    ),
                    offerOdds = listOf(
                        VirtualSportOfferOdd(
                            srcOutcomeId = 9,
                            srcMarketId = 10,
                            value = 11.11,
                            selection = VirtualSportOfferOddSelection(
                                srcOddTypeId = 12,
                                handicap = "handicap",
                                name = "name",
                                longName = "long_name",
                                traderMarketId = 13
                            ),
                            drillDownTagIds = listOf(
                                14, 15, 16
                            )
                        )
                    ),
                    oddGrid = listOf(
                        listOf(OddWrapper.Actual(Odd.PREVIEW), OddWrapper.Actual(Odd.PREVIEW)),
                        listOf(
                            OddWrapper.Actual(Odd.PREVIEW), OddWrapper.Actual(Odd.PREVIEW),
                            OddWrapper.Actual(Odd.PREVIEW), OddWrapper.Actual(Odd.PREVIEW)
                        ),
                        listOf(
                            OddWrapper.Actual(Odd.PREVIEW), OddWrapper.Actual(Odd.PREVIEW),
                            OddWrapper.Actual(Odd.PREVIEW)
                        ),
                    )
                ),
                virtualSportDogsHorsesData = VirtualSportViewState.VirtualSportDogsHorsesData(
                    widgetId = 17,
                    datasetType = VirtualSportViewState.VirtualSportDogsHorsesType.DOGS,
                    trackName = "track_name",
                    flagId = 18,
                    startInSeconds = 19,
                    form = "20form",
                    formAsList = listOf("20form"),
                    tournamentName = "tournament"
                ),
                existingSportsBookOdds = emptySet(),
                onOddClick = {},
                globalPositionCallback = SetGlobalPosition { _, _, _ -> },
                infoCallback = {},
            )
            // A fixed 16 dp gap between the tiles. Both tiles pass an empty existingSportsBookOdds
            // set and no-op onOddClick and infoCallback. Their SetGlobalPosition ignores all three
            // of its arguments, so any reaction to clicks or to layout position cannot be seen
            // here.
            VerticalSpacer(space = 16.dp)
            // Second tile: the same matchtile values, but isMatchFirst is false and
            // virtualSportDogsHorsesData is null, the only two differences from the first call.
            // The arguments are written out in full rather than shared, so an edit to one tile's
            // sample data does not reach the other; keep both in step if they are meant to differ
            // only in those two fields. Clock.System.now() is also called separately here, so the
            // two start instants can differ slightly.
            VirtualSportMatchtile(
                isMatchFirst = false,
                matchtile = VirtualSportViewState.VirtualSportMatchtile(
                    widgetId = 1,
                    srcBetradarClientId = 1,
                    anyVisibleOfferPlaceBet = true,
                    match = VirtualSportViewState.VirtualSportMatch(
                        awayName = "Away",
                        homeName = "Home",
                        name = "Name",
                        isPlayable = false,
                        betradarData = null,
                        hourlyPredictionTile = null,
                        matchLifetimeOverStartTimeInMillis = 0,
                        league = League(
                            id = 2,
                            flagId = 3,
                            name = "league_name",
                            orderValue = 4,
                            numberOfDisplayedMatches = 5,
                            fills = 6
                        ),
                        sport = VirtualSportOfferSport(
                            id = 7,
                            name = "sport_name",
                            betradarId = 8,
                            traderSportCode = "sport_code"
                        ),
                        region = Region.PREVIEW,
                        startTimeInstant = Clock.System.now(),
                        startTimeHourMin = "time",
                        startInSeconds = 88,
                        tournamentName = null
                    ),
                    offerOdds = listOf(
                        VirtualSportOfferOdd(
                            srcOutcomeId = 9,
                            srcMarketId = 10,
                            value = 11.11,
                            selection = VirtualSportOfferOddSelection(
                                srcOddTypeId = 12,
                                handicap = "handicap",
                                name = "name",
                                longName = "long_name",
                                traderMarketId = 13
                            ),
                            drillDownTagIds = listOf(
                                14, 15, 16
                            )
                        )
                    ),
                    oddGrid = listOf(
                        listOf(OddWrapper.Actual(Odd.PREVIEW), OddWrapper.Actual(Odd.PREVIEW)),
                        listOf(
                            OddWrapper.Actual(Odd.PREVIEW), OddWrapper.Actual(Odd.PREVIEW),
                            OddWrapper.Actual(Odd.PREVIEW), OddWrapper.Actual(Odd.PREVIEW)
                        ),
                        listOf(
                            OddWrapper.Actual(Odd.PREVIEW), OddWrapper.Actual(Odd.PREVIEW),
                            OddWrapper.Actual(Odd.PREVIEW)
                        ),
                    )
                ),
                virtualSportDogsHorsesData = null,
                existingSportsBookOdds = emptySet(),
                onOddClick = {},
                globalPositionCallback = SetGlobalPosition { _, _, _ -> },
                infoCallback = {},
            )
        }
    }

/*
 * Draws one pre-match event tile in Jetpack Compose from a PrematchTileViewState. PrematchTile
 * owns a single pressed flag and hands it to both the container and the featured image, so the
 * background color and the image overlay animate together. The tile stacks its parts from top to
 * bottom: an optional image, then either a special-offer badge or the league header, then a
 * one-team or two-team row, an optional note, the odds, and an optional match id. Private
 * overloads take the view state and unpack it into public composables that take plain parameters.
 * The text styles at the end are shared by all these pieces.
 */
package com.selrevan.sportsbook.choice.gui.prematch.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.request.ImageRequest
import coil.size.Scale
import com.selrevan.app.SharedRes
import com.selrevan.design.components.badges.BadgeSquare
import com.selrevan.design.components.badges.BadgeType
import com.selrevan.design.components.buttons.TertiaryButtonSmall
import com.selrevan.design.components.layout.HorizontalSpacer
import com.selrevan.design.components.layout.VerticalSpacer
import com.selrevan.design.components.tooling.Showcase
import com.selrevan.design.components.tooling.sharedString
import com.selrevan.design.components.tooling.translate
import com.selrevan.design.ext.modifier.pressedStateClickable
import com.selrevan.design.theme.azure100
import com.selrevan.design.theme.azure50
import com.selrevan.design.theme.blue400
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.matchTileBackground
import com.selrevan.design.theme.matchTileBackgroundPressed
import com.selrevan.design.theme.neutral0
import com.selrevan.design.theme.neutral100
import com.selrevan.design.theme.neutral900
import com.selrevan.design.theme.orange300
import com.selrevan.sportsbook.choice.gui.common.odds.OddSection
import com.selrevan.sportsbook.choice.integration.domain.entity.Odd
import com.selrevan.sportsbook.choice.ui.prematch.PrematchTileViewState
import com.selrevan.sportsbook.choice.ui.prematch.SpecialOfferState

/**
 * The preview shows the first entry of the mock data built from four empty strings, with an empty
 * selection, so no odd is drawn as selected.
 */
@Preview
@Composable
fun PrematchTilePreview() {
    Showcase {
        PrematchTile(
            viewState = PrematchTileViewState.mockData("", "", "", "").values.first(),
            selectedOdds = emptySet(),
        )
    }
}

/**
 * Callers pass selectedOdds as a set of Long ids, and it goes unchanged to OddSection. Every
 * callback defaults to a no-op, so a tile with no callbacks reacts to presses visually but does
 * nothing on click.
 */
@Composable
fun PrematchTile(
    viewState: PrematchTileViewState,
    selectedOdds: Set<Long>,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    onStatsClick: () -> Unit = {},
    onOddClick: (Odd) -> Unit = {},
) {
    // Only the container's press callback writes this flag, and both the container and the
    // featured image read it. remember keeps it across recompositions but resets it when the tile
    // leaves the composition.
    var isPressed by remember { mutableStateOf(false) }

    PrematchTileContainer(
        isPressed = isPressed,
        modifier = modifier,
        onPressed = { isPressed = it },
        onClick = onClick,
    ) {
        FeaturedEventImage(
            featuredEventImageUrl = viewState.featuredEventImageUrl,
            isPressed = isPressed,
        )
        // Any offer state other than EMPTY replaces the header completely. Such a tile therefore
        // shows no league text, no markets count and no stats button, and onStatsClick cannot fire
        // from it.
        if (viewState.specialOfferState != SpecialOfferState.EMPTY) {
            SpecialOfferLabel(viewState.specialOfferState)
        } else {
            MatchTileHeader(viewState, onStatsClick)
        }
        // The isSingleTeam flag decides the layout. A single-team tile shows the name over a date,
        // while a two-team tile shows both teams around the start time.
        if (viewState.isSingleTeam) {
            SingleTeamTextAndDateRow(viewState)
        } else {
            TwoTeamsTextLogoDateRow(viewState)
        }
        // Modifier.align is usable here because the container runs this content in a ColumnScope.
        // It centers only the note and leaves the other rows start-aligned.
        MainOpptyNoteRow(
            noteText = viewState.mainOpptyNoteText,
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )
        // When structuredOdds is null, an empty collection is passed instead, so OddSection always
        // gets a non-null value.
        OddSection(
            structuredOdds = viewState.structuredOdds.orEmpty(),
            selectedOdds = selectedOdds,
            modifier = Modifier.padding(8.dp),
            onOdd = onOddClick,
        )
        // This row is the last child, and its bottom padding closes the tile. It renders only when
        // displayMatchId is true.
        MatchIdRow(viewState.displayMatchId, viewState.matchIdText)
    }
}

@Composable
fun PrematchTileContainer(
    isPressed: Boolean,
    modifier: Modifier = Modifier,
    onPressed: (Boolean) -> Unit = {},
    onClick: () -> Unit = {},
    content: @Composable ColumnScope.() -> Unit,
) {
    val shape = RoundedCornerShape(8.dp)
    // When isPressed flips, animateColorAsState animates between the two theme colors instead of
    // switching at once. The label is used only by tooling.
    val backgroundColor by animateColorAsState(
        if (isPressed) matchTileBackgroundPressed else matchTileBackground,
        label = "backgroundColor"
    )
    // The click modifier comes before clip, so presses are detected over the full bounds. The
    // rounded shape clips only what is drawn, which is the background and the children.
    Column(
        modifier
            .pressedStateClickable(
                onPressedChange = onPressed,
                onClick = onClick,
            )
            .clip(shape)
            .drawBehind {
                // backgroundColor is a delegated State, and here it is read inside the draw
                // lambda. While the color animates, only the draw phase is invalidated and the
                // column is not recomposed.
                drawRect(backgroundColor)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = content,
    )
}

/**
 * When the URL is empty, nothing is emitted, so the tile starts directly with the badge or header.
 * The SrcAtop tint paints the overlay only where the image has pixels. With Color.Transparent, the
 * overlay leaves the image as it is.
 */
@Composable
private fun FeaturedEventImage(
    featuredEventImageUrl: String,
    isPressed: Boolean,
    modifier: Modifier = Modifier
) {
    val overlayColor by animateColorAsState(
        if (isPressed) rippleColor else Color.Transparent,
        label = "overlayColor"
    )
    val shape = FeaturedEventImageShape()
    if (featuredEventImageUrl.isNotEmpty()) {
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(featuredEventImageUrl)
                .scale(Scale.FILL)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = modifier
                .clip(shape)
                .fillMaxWidth()
                .height(72.dp)
                .wrapContentHeight(),
            contentScale = ContentScale.Crop,
            colorFilter = ColorFilter.tint(overlayColor, BlendMode.SrcAtop),
        )
    }
}

/**
 * The decision about logos is passed as a function reference to viewState.displayTeamLogos, so the
 * view state makes that decision. The top date word is optional: it is translated when present and
 * becomes an empty string when it is null.
 */
@Composable
private fun TwoTeamsTextLogoDateRow(viewState: PrematchTileViewState, modifier: Modifier = Modifier) {
    TwoTeamsTextLogoDateRow(
        displayTeamLogos = viewState::displayTeamLogos,
        homeTeamName = viewState.homeTeamName,
        homeTeamLogoUrl = viewState.homeTeamLogoUrl,
        twoTeamsTopDateOrWord = viewState.twoTeamsTopDateOrWord?.translate().orEmpty(),
        matchDateStartHHMMText = viewState.matchDateStartHHMMText,
        awayTeamName = viewState.awayTeamName,
        awayTeamLogoUrl = viewState.awayTeamLogoUrl,
        modifier = modifier
    )
}

/**
 * Both team columns have weight 1, so they split the width left after the date column and the two
 * 16dp spacers equally. IntrinsicSize.Min makes the row as tall as its tallest child, and the
 * fillMaxHeight children then stretch to that height. This lets the date center vertically against
 * the team columns.
 */
@Composable
fun TwoTeamsTextLogoDateRow(
    displayTeamLogos: (Boolean, Boolean) -> Boolean,
    homeTeamName: String,
    homeTeamLogoUrl: String,
    twoTeamsTopDateOrWord: String,
    matchDateStartHHMMText: String,
    awayTeamName: String,
    awayTeamLogoUrl: String,
    modifier: Modifier = Modifier,
    centerTeamNamesHorizontally: Boolean = false,
) {
    Row(
        modifier = modifier
            .padding(horizontal = 8.dp)
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Team logos may fail to download, we need to know each logo state and decide based
        // on that whether to display team name alone or team name & logo
        var homeTeamLogoState by remember { mutableStateOf<AsyncImagePainter.State>(AsyncImagePainter.State.Empty) }
        // These states are remembered without a URL key. Each keeps its last reported value until
        // its image reports a new one.
        var awayTeamLogoState by remember { mutableStateOf<AsyncImagePainter.State>(AsyncImagePainter.State.Empty) }
        // Empty, Loading and Success all count as "not failed", so logos stay visible until one of
        // them errors. Both columns share the single result. For example, if home reports Success
        // and away reports Error, the call is displayTeamLogos(true, false), and if that returns
        // false both logos disappear. Hiding the logos removes the AsyncImages, so no further
        // states arrive and the Error state stays remembered.
        val displayTeamLogo = remember(homeTeamLogoState, awayTeamLogoState) {
            displayTeamLogos(
                homeTeamLogoState !is AsyncImagePainter.State.Error,
                awayTeamLogoState !is AsyncImagePainter.State.Error,
            )
        }
        TeamIconTextColumn(
            teamName = homeTeamName,
            displayTeamLogo = displayTeamLogo,
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            teamLogoUrl = homeTeamLogoUrl,
            onTeamLogoState = { state ->
                homeTeamLogoState = state
            },
            horizontalAlignment = if (displayTeamLogo || centerTeamNamesHorizontally) {
                // When no logos are shown and centering is off, home aligns End and away aligns
                // Start. This places both names against the date column.
                Alignment.CenterHorizontally
            } else {
                Alignment.End
            }
        )
        HorizontalSpacer(width = 16.dp)
        MatchDateColumn(
            twoTeamsTopDateOrWord = twoTeamsTopDateOrWord,
            matchDateStartHHMMText = matchDateStartHHMMText,
        )
        HorizontalSpacer(width = 16.dp)
        TeamIconTextColumn(
            teamName = awayTeamName,
            displayTeamLogo = displayTeamLogo,
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            teamLogoUrl = awayTeamLogoUrl,
            onTeamLogoState = { state ->
                awayTeamLogoState = state
            },
            horizontalAlignment = if (displayTeamLogo || centerTeamNamesHorizontally) {
                Alignment.CenterHorizontally
            } else {
                Alignment.Start
            }
        )
    }
}

/**
 * fillMaxHeight only works here because the parent row has an intrinsic height. Combined with
 * Center arrangement, it centers the two lines against the taller team columns. The time line uses
 * the highlighted style, recolored and given a 17sp line height.
 */
@Composable
private fun MatchDateColumn(
    twoTeamsTopDateOrWord: String,
    matchDateStartHHMMText: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = twoTeamsTopDateOrWord,
            style = matchTileHeaderTextStyle,
        )
        Text(
            text = matchDateStartHHMMText,
            style = matchTileHighlightedTextStyle.copy(color = azure50, lineHeight = 17.sp),
        )
    }
}

/**
 * The logo exists only when displayTeamLogo is true, and every painter state it goes through is
 * forwarded to onTeamLogoState. Without a logo, no state is reported. The name is center-aligned
 * inside its own width, and the column alignment positions that text block.
 */
@Composable
private fun TeamIconTextColumn(
    teamName: String,
    displayTeamLogo: Boolean,
    modifier: Modifier = Modifier,
    teamLogoUrl: String = "",
    onTeamLogoState: (AsyncImagePainter.State) -> Unit = {},
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = horizontalAlignment,
    ) {
        if (displayTeamLogo) {
            // This is read once per composition so that the builder lambda below can use it.
            val inLocalMode = LocalInspectionMode.current
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .also {
                        // Only in inspection mode, such as previews, a local placeholder drawable
                        // is attached. Because also returns the builder, the chain continues
                        // unchanged in both cases.
                        if (inLocalMode) it.placeholder(cz.teldedex.sts.R.drawable.test_team_logo_sk_slavia_praha)
                    }
                    .data(teamLogoUrl)
                    .scale(Scale.FILL)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .padding(bottom = 4.dp)
                    .size(32.dp),
                onState = { state ->
                    onTeamLogoState(state)
                },
            )
        }
        Text(
            text = teamName,
            modifier = Modifier,
            textAlign = TextAlign.Center,
            style = matchTileHighlightedTextStyle,
        )
    }
}

/**
 * This overload unpacks the view state, and it shows homeTeamName as the single team's name.
 */
@Composable
private fun SingleTeamTextAndDateRow(viewState: PrematchTileViewState, modifier: Modifier = Modifier) {
    SingleTeamTextAndDateRow(
        viewState.homeTeamName,
        viewState.singleTeamDateTimeText,
        modifier,
    )
}

/**
 * The name sits above the date, both start-aligned, with a 4dp gap between them.
 */
@Composable
fun SingleTeamTextAndDateRow(
    homeTeamName: String,
    singleTeamDateTimeText: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .padding(horizontal = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(text = homeTeamName, style = matchTileHighlightedTextStyle)
        VerticalSpacer(height = 4.dp)
        Text(text = singleTeamDateTimeText, style = matchTileHeaderTextStyle)
    }
}

/**
 * An empty note emits nothing, so the tile gets no padding gap. A non-empty note gets 8dp of
 * padding on every side except the bottom, since the odds section below adds its own padding.
 */
@Composable
fun MainOpptyNoteRow(noteText: String, modifier: Modifier = Modifier) {
    if (noteText.isNotEmpty()) {
        Text(
            text = noteText,
            modifier = modifier.padding(8.dp, 8.dp, 8.dp, 0.dp),
            textAlign = TextAlign.Center,
            style = fadedTextStyle,
        )
    }
}

/**
 * The padding here is the mirror of the note's: 8dp on every side except the top, so this row
 * closes the bottom edge of the tile.
 */
@Composable
private fun MatchIdRow(
    displayMatchId: Boolean,
    matchId: String,
    modifier: Modifier = Modifier,
) {
    if (displayMatchId) {
        Text(
            text = matchId,
            modifier = modifier
                .padding(8.dp, 0.dp, 8.dp, 8.dp),
            style = fadedTextStyle,
        )
    }
}

/**
 * The fixed 40dp height matches the header's 40dp minimum height. Swapping the header for the
 * badge therefore keeps the tile's layout in most cases. Each badge takes its text from a shared
 * string resource and uses the Tiny badge type.
 */
@Composable
fun SpecialOfferLabel(
    specialOfferState: SpecialOfferState,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .padding(8.dp, 0.dp, 8.dp, 0.dp)
            .height(40.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        when (specialOfferState) {
            // PrematchTile never calls this composable with EMPTY. If another caller does, an
            // empty row 40dp high still takes up space.
            SpecialOfferState.EMPTY -> { /* Do nothing */ }
            SpecialOfferState.SUPEROFERTA -> {
                // SUPEROFERTA
                BadgeSquare(
                    badgeColor = blue400,
                    textColor = neutral0,
                    text = SharedRes.strings.prematch_badge_super_offert.sharedString(),
                    type = BadgeType.Tiny,
                )
            }
            SpecialOfferState.HIT_DNIA -> {
                // HIT DNIA
                BadgeSquare(
                    badgeColor = orange300,
                    textColor = neutral900,
                    text = SharedRes.strings.prematch_badge_hit_day.sharedString(),
                    type = BadgeType.Tiny,
                )
            }
            else -> {}
        }
    }
}

/**
 * The league text has weight 1, so it takes the space that remains and a long name wraps instead
 * of pushing the count off the row. The 8dp spacer is always present, even when no count follows
 * it.
 */
@Composable
fun MatchTileHeader(
    sportIconUrl: String,
    regionIconUrl: String,
    regionLeagueHeaderText: String,
    showMarketsCount: Boolean,
    marketsCountSignedNumberText: String,
    showStatisticsIcon: Boolean,
    onStatsClick: () -> Unit,
    modifier: Modifier = Modifier,
    showRegionIcon: Boolean = true,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .defaultMinSize(minHeight = 40.dp)
            .padding(8.dp, 4.dp, 4.dp, 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Callers can turn off the icons by passing showRegionIcon = false. The league text then
        // starts right at the row's 8dp start padding.
        if (showRegionIcon) {
            SportAndRegionIcons(
                sportIconUrl = sportIconUrl,
                regionIconUrl = regionIconUrl,
                modifier = Modifier.padding(0.dp, 9.dp, 8.dp, 8.dp),
            )
        }
        Text(
            text = regionLeagueHeaderText,
            modifier = Modifier
                .padding(vertical = 8.dp)
                .weight(1f),
            style = matchTileHeaderTextStyle,
        )
        Spacer(Modifier.width(8.dp))
        // The stats button sits inside this block, so showStatisticsIcon has an effect only when
        // showMarketsCount is also true.
        if (showMarketsCount) {
            Row(
                modifier = Modifier.height(32.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = marketsCountSignedNumberText,
                    modifier = Modifier
                        .padding(4.dp, 8.dp, 4.dp, 8.dp),
                    style = matchTileHeaderTextStyle,
                )
                if (showStatisticsIcon) {
                    // The button has no text and has a fixed 32dp size, which matches the height
                    // of the markets row.
                    TertiaryButtonSmall(
                        onClick = onStatsClick,
                        modifier = Modifier.size(32.dp),
                        text = null,
                        icon = cz.teldedex.sts.R.drawable.icon_stats_blue_with_padding
                    )
                }
            }
        }
    }
}

/**
 * This overload forwards the header fields from the view state and leaves showRegionIcon at its
 * default of true, so tiles built from a view state always show the icons.
 */
@Composable
private fun MatchTileHeader(
    viewState: PrematchTileViewState,
    onStatsClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    MatchTileHeader(
        sportIconUrl = viewState.sportIconUrl,
        regionIconUrl = viewState.regionIconUrl,
        regionLeagueHeaderText = viewState.regionLeagueHeaderText,
        showMarketsCount = viewState.showMarketsCount,
        marketsCountSignedNumberText = viewState.marketsCountSignedNumberText,
        showStatisticsIcon = viewState.showStatisticsIcon,
        onStatsClick = onStatsClick,
        modifier = modifier,
    )
}

/**
 * Both icons are 16dp wide, and the region icon starts 14dp in, so the two overlap by 2dp. In a
 * Box, later children draw on top, which puts the region icon over the sport icon's edge. When an
 * icon fails to load, it falls back to its own local drawable.
 */
@Composable
fun SportAndRegionIcons(
    sportIconUrl: String,
    regionIconUrl: String,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(sportIconUrl)
                .error(cz.teldedex.sts.R.drawable.sport_other)
                .scale(Scale.FILL)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .size(16.dp)
                .clip(CircleCutoutShape()),
        )
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(regionIconUrl)
                .error(cz.teldedex.sts.R.drawable.region_placeholder)
                .scale(Scale.FILL)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 14.dp)
                .size(16.dp),
        )
    }
}

/**
 * This style and the highlighted style below are public so other modules can use them, while
 * fadedTextStyle is visible only inside this module. All three use the inter font family.
 */
val matchTileHeaderTextStyle = TextStyle(
    color = azure50,
    fontSize = 12.sp,
    fontWeight = FontWeight.W500,
    fontFamily = inter,
    lineHeight = 16.sp
)

/**
 * This style is used for the secondary lines: the note and the match id.
 */
internal val fadedTextStyle = TextStyle(
    color = azure100,
    fontSize = 11.sp,
    fontWeight = FontWeight.W400,
    fontFamily = inter,
    lineHeight = 16.sp
)

/**
 * This style is used for team names and for the start time. MatchDateColumn recolors it for the
 * time.
 */
val matchTileHighlightedTextStyle = TextStyle(
    color = neutral100,
    fontSize = 14.sp,
    fontWeight = FontWeight.W600,
    fontFamily = inter,
    lineHeight = 18.sp
)

/**
 * FeaturedEventImage animates to this tint while the tile is pressed and back to transparent when
 * it is released.
 */
private val rippleColor = Color(0x284D80B2)

/*
 * Draws match scoreboard cards in Jetpack Compose. One card puts a date and time beside a title
 * and an optional description, and the other shows two teams with a layout that animates between
 * an expanded and a collapsed arrangement. For the two-team card, the isCollapsed flag drives an
 * animated float, and a MotionLayout uses that float to blend between two JSON5 constraint sets.
 * The image loader reports each logo's load state back into local state, and that state decides
 * whether logos are shown, which rebuilds both sets. Small private text composables keep names,
 * dates and times styled the same in both cards.
 */
package com.selrevan.gui.components.layout

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.ExperimentalMotionApi
import androidx.constraintlayout.compose.MotionLayout
import androidx.constraintlayout.compose.DebugFlags
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.request.ImageRequest
import coil.size.Scale
import com.selrevan.design.theme.scoreboardBackground
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.light1000
import com.selrevan.design.theme.light200
import com.selrevan.design.theme.neutral100

/**
 * Used both as the height the top spacer gets when logos are hidden and as the horizontal padding
 * in dp around the date and time column.
 */
private const val TOP_SPACE = 16
/**
 * Match time font sizes in sp for the expanded and collapsed states; ScoreBoardTime animates
 * between the two.
 */
private const val TIME_SIZE = 20
private const val TIME_SIZE_COLLAPSED = 12
/**
 * Used as dp for padding and as a raw number for the logo-to-name margins spliced into the
 * constraint-set JSON.
 */
private const val NAME_LOGO_SPACE = 8

/**
 * Puts the date and time on the left, then a thin vertical divider, then the title. The
 * description appears only when it is non-null and the card is not collapsed.
 */
@Composable
fun ScoreboardSingle(
    matchTime: String,
    matchDate: String,
    title: String,
    description: String?,
    modifier: Modifier = Modifier,
    isCollapsed: Boolean = false,
) {
    // Clip comes before background so the fill takes the rounded 6 dp corners. animateContentSize
    // is applied last, so it animates the padded size when the description appears or disappears.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(6.dp))
            .background(scoreboardBackground)
            .padding(NAME_LOGO_SPACE.dp)
            .animateContentSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = Modifier
                // Required for the divider to match the full height of the row.
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier.padding(horizontal = NAME_LOGO_SPACE.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                MatchDate(matchDate, Modifier)
                // No size is passed, so the time uses MatchTime's default of 12 sp and does not
                // animate in this card.
                MatchTime(matchTime)
            }
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The background comes after width(1.dp), so only the 1 dp line is filled, with 8
                // dp of blank padding on each side.
                Spacer(
                    Modifier
                        .padding(horizontal = NAME_LOGO_SPACE.dp)
                        .width(1.dp)
                        .background(light200)
                        .fillMaxHeight()
                )
            }

            Column(
                modifier = Modifier
                    .padding(start = NAME_LOGO_SPACE.dp)
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Center
            ) {
                TeamName(title, modifier = Modifier.weight(1f), textAlign = TextAlign.Start)

                if (description != null && !isCollapsed) {
                    Text(
                        modifier = Modifier.padding(top = NAME_LOGO_SPACE.dp),
                        text = description,
                        color = light1000,
                        fontSize = 12.sp,
                        textAlign = TextAlign.Start,
                        lineHeight = 16.sp,
                        style = TextStyle(fontFamily = inter),
                    )
                }
            }
        }
    }
}

/**
 * Lays out two teams in a MotionLayout. At progress 0 it uses the expanded set, with large logos
 * above the names and the note below. At progress 1 it uses the collapsed single-row set, with
 * small logos beside the names and the note gone. Logos show only when both URLs are non-empty and
 * neither image has reached the Error state.
 */
@Composable
@OptIn(ExperimentalMotionApi::class)
fun Scoreboard(
    leftTeamName: String,
    rightTeamName: String,
    matchTime: String,
    matchDate: String,
    description: String?,
    modifier: Modifier = Modifier,
    leftTeamLogoUrl: String? = null,
    rightTeamLogoUrl: String? = null,
    isCollapsed: Boolean = false,
) {
    // Both states start as Empty and are replaced through each TeamLogo's onState callback, so a
    // load result recomposes the card.
    var homeTeamLogoState by remember { mutableStateOf<AsyncImagePainter.State>(AsyncImagePainter.State.Empty) }
    var awayTeamLogoState by remember { mutableStateOf<AsyncImagePainter.State>(AsyncImagePainter.State.Empty) }
    // Recomputed whenever either load state changes. For example, with both URLs set and both
    // states Loading the result is true, but one Error makes it false, and both logos become gone
    // in both sets.
    val showLogos = remember(homeTeamLogoState, awayTeamLogoState) {
        !leftTeamLogoUrl.isNullOrEmpty() && !rightTeamLogoUrl.isNullOrEmpty() && homeTeamLogoState !is AsyncImagePainter.State.Error && awayTeamLogoState !is AsyncImagePainter.State.Error
    }
    // Moves toward 1 when collapsing and back toward 0 when expanding, and MotionLayout reads it
    // as the position between the start and end sets.
    val collapseProgress by animateFloatAsState(if (isCollapsed) 1f else 0f)

    // Both sets are built from the current showLogos, so a logo failure switches both ends of the
    // animation to the layout without logos.
    val startSetJson = startSetJson(showLogos = showLogos, hasDescription = description != null)
    val endSetJson = endSetJson(showLogos = showLogos)

    MotionLayout(
        start = startSetJson,
        end = endSetJson,
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(6.dp))
            .background(scoreboardBackground)
            .padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 4.dp)
            .animateContentSize(),
        progress = collapseProgress,
        debugFlags = DebugFlags.None,
    ) {
        // Each layoutId must match a key in the JSON sets for the sets to place that child. The
        // callbacks write into the states above, which can flip showLogos.
        TeamLogo(
            logoUrl = leftTeamLogoUrl,
            modifier = Modifier.layoutId("homeLogo"),
            onImageState = { homeTeamLogoState = it }
        )
        TeamLogo(
            logoUrl = rightTeamLogoUrl,
            modifier = Modifier.layoutId("awayLogo"),
            onImageState = { awayTeamLogoState = it }
        )
        // With logos, names are centred under them when expanded and aligned toward their own logo
        // when collapsed. Without logos, the home name aligns End and the away name aligns Start,
        // so both sit against the central date and time.
        TeamName(
            name = leftTeamName,
            modifier = Modifier.layoutId("homeName"),
            textAlign = if (showLogos) { if(isCollapsed) TextAlign.Start else TextAlign.Center } else TextAlign.End,
        )
        TeamName(
            name = rightTeamName,
            modifier = Modifier.layoutId("awayName"),
            textAlign = if (showLogos) { if(isCollapsed) TextAlign.End else TextAlign.Center}  else TextAlign.Start,
        )

        ScoreBoardTime(
            matchTime = matchTime,
            matchDate = matchDate,
            isCollapsed = isCollapsed,
            modifier = Modifier.layoutId("dateTime")
        )
        // Composed with an empty string when description is null. The start set hides it through
        // hasDescription, and the end set hides it regardless.
        Text(
            modifier = Modifier.layoutId("note"),
            text = description.orEmpty(),
            color = light1000,
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
            lineHeight = 16.sp,
            style = TextStyle(fontFamily = inter),
        )

        // Top spacer, sized by the constraint sets.
        Box(
            modifier = Modifier
                .layoutId("topSpacer")
        )
    }
}

/**
 * Builds the expanded layout. 48 dp logos sit 12 below the top spacer on each side of the centred
 * date and time, with names below them. The scoreGroup barrier runs under all of these, so the
 * note sits 8 below whichever is lowest. For example, with showLogos false and hasDescription
 * true, both logos are gone, the name margins become 0, the top spacer height becomes 16 and the
 * note is visible. Kotlin templates splice the values into the JSON5 text, so each visibility
 * value stays inside its quotes.
 */
@OptIn(ExperimentalMotionApi::class)
@Composable
private fun startSetJson(
    showLogos: Boolean,
    hasDescription: Boolean,
) = ConstraintSet(
    // language=json5
    """
    {
        homeLogo: {
            width: 48,
            height: 48,
            top: ['topSpacer', 'bottom', 12],
            start: ['parent', 'start'],
            end: ['dateTime', 'start'],
            visibility: '${if (showLogos) "visible" else "gone"}'
        },
        homeName: {
            width: 'spread',
            top: ['homeLogo', 'bottom', ${if (showLogos) NAME_LOGO_SPACE else 0}],
            start: ['parent', 'start'],
            end: ['dateTime', 'start'],
            bottom: ['scoreGroup', 'top']
            hBias: 1
        },
        dateTime: {
            top: ['topSpacer', 'bottom'],
            start: ['parent', 'start'],
            end: ['parent', 'end'],
            bottom: ['scoreGroup', 'top']
        },
        awayLogo: {
            width: 48,
            height: 48,
            top: ['topSpacer', 'bottom', 12],
            start: ['dateTime', 'end'],
            end: ['parent', 'end'],
            visibility: '${if (showLogos) "visible" else "gone"}'
        },
        awayName: {
            width: 'spread',
            top: ['awayLogo', 'bottom', ${if (showLogos) NAME_LOGO_SPACE else 0}],
            start: ['dateTime', 'end'],
            end: ['parent', 'end'],
            bottom: ['scoreGroup', 'top']
            hBias: 1
        },
        topSpacer: {
            height: ${if (showLogos.not()) TOP_SPACE else 0},
            width: 'spread',
            top: ['parent', 'top']
        },
        scoreGroup: {
            type: 'barrier',
            direction: 'bottom',
            contains: ['dateTime', 'homeName', 'awayName', 'homeLogo', 'awayLogo']
        },
        note: {
            top: ['scoreGroup', 'bottom', 8],
            bottom: ['parent', 'bottom'],
            start: ['parent', 'start'],
            end: ['parent', 'end'],
            visibility: '${if (hasDescription) "visible" else "gone"}'
        }
    }
    """
)

/**
 * Builds the collapsed layout, with everything centred vertically in one row. 24 dp logos sit 4 in
 * from each edge, the names fill the space between the logos and the date and time, and the note
 * is gone whatever the description is. This set has no topSpacer or scoreGroup entry.
 */
@OptIn(ExperimentalMotionApi::class)
@Composable
private fun endSetJson(
    showLogos: Boolean,
) = ConstraintSet(
    // language=json5
    """
    {
        homeLogo: {
            width: 24,
            height: 24,
            top: ['parent', 'top'],
            start: ['parent', 'start', 4],
            end: ['homeName', 'start'],
            bottom: ['parent', 'bottom'],
            visibility: '${if (showLogos) "visible" else "gone"}'
        },
        homeName: {
            width: 'spread',
            centerVertically: 'parent',
            start: ['homeLogo', 'end', ${if (showLogos) NAME_LOGO_SPACE else 0}],
            end: ['dateTime', 'start'],
            hBias: 1
        },
        dateTime: {
            top: ['parent', 'top'],
            start: ['parent', 'start'],
            end: ['parent', 'end'],
            bottom: ['parent', 'bottom']
        },
        awayLogo: {
            width: 24,
            height: 24,
            top: ['parent', 'top'],
            start: ['awayName', 'end'],
            end: ['parent', 'end', 4],
            bottom: ['parent', 'bottom'],
            visibility: '${if (showLogos) "visible" else "gone"}'
        },
        awayName: {
            width: 'spread',
            centerVertically: 'parent',
            start: ['dateTime', 'end'],
            end: ['awayLogo', 'start', ${if (showLogos) NAME_LOGO_SPACE else 0}],
            hBias: 1
        },
        note: {
            visibility: 'gone'
        }
    }
    """
)

/**
 * Loads the URL with Coil, scaled to fill the size the constraint set gives (48 or 24), with a
 * crossfade. It reports each painter state change through onImageState. The image has no content
 * description.
 */
@Composable
private fun TeamLogo(
    logoUrl: String?,
    modifier: Modifier = Modifier,
    onImageState: (AsyncImagePainter.State) -> Unit = {}
) {
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
            .data(logoUrl)
            .scale(Scale.FILL)
            .crossfade(true)
            .build(),
        contentDescription = null,
        modifier = modifier,
        onState = onImageState
    )
}

/**
 * Shared 14 sp, W600 name text. Callers choose the alignment because Scoreboard changes it with
 * the logo and collapse state.
 */
@Composable
private fun TeamName(
    name: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Center,
) {
    Text(
        modifier = modifier,
        text = name,
        color = neutral100,
        fontSize = 14.sp,
        textAlign = textAlign,
        lineHeight = 18.sp,
        style = TextStyle(
            fontWeight = FontWeight.W600,
            fontFamily = inter,
        ),
    )
}

/**
 * Shows the date above the time. When collapsing, the time font animates from 20 to 12 and the gap
 * above it from 4 dp to 0, in step with the MotionLayout progress.
 */
@Composable
private fun ScoreBoardTime(
    matchTime: String,
    matchDate: String,
    isCollapsed: Boolean,
    modifier: Modifier = Modifier
) {
    // Animated as an Int, so the font steps through whole sp values from 20 down to 12 rather than
    // changing smoothly.
    val timeSize by animateIntAsState(
        if (isCollapsed) {
            TIME_SIZE_COLLAPSED
        } else {
            TIME_SIZE
        }
    )

    val spaceBetweenDateAndTime by animateDpAsState(
        if (isCollapsed) {
            0.dp
        } else {
            4.dp
        }
    )

    // IntrinsicSize.Min makes the column as wide as its widest child needs at minimum.
    // fillMaxWidth on the date and time then gives both the same width, so centring lines them up,
    // and TOP_SPACE adds 16 dp on each side.
    Column(
        modifier = modifier
            .width(IntrinsicSize.Min)
            .padding(horizontal = TOP_SPACE.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {

        MatchDate(
            matchDate = matchDate,
            modifier = Modifier.fillMaxWidth()
        )
        MatchTime(
            matchTime = matchTime,
            modifier = Modifier
                .padding(top = spaceBetweenDateAndTime)
                .fillMaxWidth(),
            size = timeSize
        )
    }
}

/**
 * Regular 12 sp centred date text used by both cards.
 */
@Composable
private fun MatchDate(matchDate: String, modifier: Modifier = Modifier) {
    Text(
        modifier = modifier,
        text = matchDate,
        color = neutral100,
        fontSize = 12.sp,
        textAlign = TextAlign.Center,
        lineHeight = 16.sp,
        style = TextStyle(fontFamily = inter)
    )
}

/**
 * size is in sp and defaults to 12. ScoreBoardTime passes its animated value, while
 * ScoreboardSingle keeps the default.
 */
@Composable
private fun MatchTime(matchTime: String, modifier: Modifier = Modifier, size: Int = 12) {
    Text(
        modifier = modifier,
        text = matchTime,
        color = neutral100,
        fontSize = size.sp,
        textAlign = TextAlign.Center,
        lineHeight = 16.sp,
        style = TextStyle(
            fontWeight = FontWeight.W600,
            fontFamily = inter
        )
    )
}

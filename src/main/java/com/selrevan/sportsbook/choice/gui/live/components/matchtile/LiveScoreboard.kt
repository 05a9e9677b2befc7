/*
 * Draws a live match scoreboard. The left side holds the contestant names, optional logos, a serve
 * dot and soccer card icons; the right side holds the score columns. LiveScoreboard measures its
 * own size into state and caps the score area at half of that width. When there are more than two
 * score parts, every part is drawn in a horizontally scrolling row with edge fades, and the last
 * part is then drawn again as a fixed column. Rows use IntrinsicSize.Min heights so that
 * separators and the logo column can stretch to the row's height.
 */
package com.selrevan.sportsbook.choice.gui.live.components.matchtile

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize

import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.request.ImageRequest
import coil.size.Scale

import com.selrevan.design.components.layout.HorizontalSpacer
import com.selrevan.design.components.layout.VerticalSpacer
import com.selrevan.design.components.tooling.stsTestTag
import com.selrevan.design.components.tooling.translate
import com.selrevan.design.ext.withAlpha
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.light200
import com.selrevan.design.theme.matchTileBackground
import com.selrevan.design.theme.neutral100
import com.selrevan.design.theme.orange200
import com.selrevan.gui.components.tooling.Showcase
import com.selrevan.sportsbook.choice.gui.live.components.PulsingDot
import com.selrevan.sportsbook.choice.gui.live.components.swishAndFlick
import com.selrevan.sportsbook.choice.integration.domain.entity.SoccerEvents
import com.selrevan.sportsbook.choice.ui.live.common.Scoreboard

import cz.teldedex.sts.R

import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc

import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

private val serveDotSize = 5.dp
private val contestantRowSpacing = 4.dp

/**
 * Shared by the score texts and the name texts. ServeDot also reads its fontSize to place the dot
 * against the name rows.
 */
val scoreboardTextStyle =
    TextStyle(
        color = neutral100,
        fontSize = 14.sp,
        fontWeight = FontWeight.W600,
        fontFamily = inter,
        textAlign = TextAlign.Right,
        lineHeight = 18.sp,
    )

@Composable
fun LiveScoreboard(
    homeTeamName: StringDesc,
    awayTeamName: StringDesc,
    scoreboard: Scoreboard,
    modifier: Modifier = Modifier,
    homeTeamLogoUrl: String? = null,
    awayTeamLogoUrl: String? = null,
) {
    // Holds the full measured size, though only the width is read. It starts at Size.Zero, so the
    // first layout caps the score area at 0dp. The onGloballyPositioned callback then stores the
    // real size, and the state change triggers another layout with the real limit.
    var layoutWidth by remember { mutableStateOf(Size.Zero) }
    Row(
        modifier = modifier
            .height(IntrinsicSize.Min)
            .fillMaxWidth()
            .onGloballyPositioned { layoutCoordinates ->
                layoutWidth = layoutCoordinates.size.toSize()
            }
            .stsTestTag("liveScoreboard"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Teams layout
        ContestantsLayout(
            homeTeamName = homeTeamName.translate(),
            awayTeamName = awayTeamName.translate(),
            homeTeamLogoUrl = homeTeamLogoUrl,
            awayTeamLogoUrl = awayTeamLogoUrl,
            service = scoreboard.service,
            events = scoreboard.soccerCards,
            modifier = Modifier.weight(1f)
        )

        // Scoreboard
        val scrollState = rememberScrollState()
        val parts = scoreboard.parts
        // Keyed on parts, so each new parts list restarts the effect. The scroll jumps to its
        // right end, which keeps the latest parts in view.
        LaunchedEffect(parts) { scrollState.scrollTo(scrollState.maxValue) }
        val density = LocalDensity.current
        // the scores take at most half of the whole scoreboard width
        val maxScoreboardWidth by remember {
            // layoutWidth is in pixels, so it is halved and then converted with the current
            // density. For example, 360px at density 2 gives 180px, which is 90dp. derivedStateOf
            // reads layoutWidth state, so the value updates after every measurement even though
            // remember has no keys.
            derivedStateOf { with(density) { (layoutWidth.width / 2).toDp() } }
        }
        Row(
            modifier = Modifier
                .widthIn(min = 0.dp, max = maxScoreboardWidth), // constraint
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Scrolling applies only when there are at least three parts, for example [Score,
            // Separator, Score]. With one or two parts, only the fixed final column is drawn.
            val scrollAllowed by remember(parts) { derivedStateOf { scoreboard.parts.size > 2 } }
            if (scrollAllowed) {
                // weight(1f, fill = false) lets the scroll area shrink to leave room for the fixed
                // column, without forcing it to take up all the remaining width.
                ScrollShadowsBox(
                    state = scrollState,
                    modifier = Modifier.weight(1f, fill = false),
                ) {
                    Row( // scrollable scores layout
                        modifier = Modifier
                            .horizontalScroll(scrollState)
                            .padding(end = 8.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Renders Score parts as columns and Separator parts as dividers. Any
                        // other part type is skipped.
                        val list by remember(parts) { derivedStateOf { scoreboard.parts } }
                        for (part in list) {
                            when (part) {
                                is Scoreboard.Score -> {
                                    ScoreItemColumn(score = part)
                                }

                                Scoreboard.Separator -> {
                                    ScoreItemSeparator()
                                }

                                else -> Unit
                            }
                        }
                    }
                }
                // Divides the scrolling area from the fixed final score column.
                ScoreItemSeparator()
            }
            // the fixed (rightmost) score item
            ScoreItemColumn(score = scoreboard.parts.last() as Scoreboard.Score)
        }
    }
}

/**
 * Overlays 24dp fade gradients on the scrolled content. Each gradient blends into backgroundColor,
 * which should match the tile's own background for the fade to look seamless.
 */
@Composable
private fun ScrollShadowsBox(
    state: ScrollState,
    modifier: Modifier = Modifier,
    backgroundColor: Color = matchTileBackground,
    content: @Composable () -> Unit,
) {
    Box(modifier = modifier.height(IntrinsicSize.Min)) {
        content()
        // state.value above 0 means content is hidden off the left edge. A fade from opaque to
        // transparent is drawn at the start, along with a divider at the box's default top-start
        // position.
        if (state.value > 0) {
            Box(
                modifier = Modifier
                    .width(24.dp)
                    .fillMaxHeight()
                    .align(Alignment.CenterStart)
                    .background(
                        brush = Brush.horizontalGradient(
                            colors = listOf(
                                backgroundColor,
                                backgroundColor.copy(alpha = 0.0f),
                            )
                        )
                    )
            )
            ScoreItemSeparator()
        }
        // While the scroll is short of maxValue, content is hidden off the right edge, so a
        // transparent-to-opaque fade marks the end. Both fades are shown when the scroll sits
        // mid-way.
        if (state.value < state.maxValue) {
            Box(
                modifier = Modifier
                    .width(24.dp)
                    .fillMaxHeight()
                    .align(Alignment.CenterEnd)
                    .background(
                        brush = Brush.horizontalGradient(
                            colors = listOf(
                                backgroundColor.copy(alpha = 0.0f),
                                backgroundColor,
                            )
                        )
                    )
            )
        }
    }
}

@Composable
private fun ContestantsLayout(
    homeTeamName: String,
    awayTeamName: String,
    homeTeamLogoUrl: String?,
    awayTeamLogoUrl: String?,
    service: Scoreboard.Service?,
    events: SoccerEvents?,
    modifier: Modifier = Modifier,
) {
    // The logos column is given fillMaxHeight. The IntrinsicSize.Min height here gives it a
    // bounded height equal to the two name rows plus their spacer.
    Row(
        modifier = modifier.height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Logo
        ContestantsLogos(
            homeTeamLogoUrl = homeTeamLogoUrl,
            awayTeamLogoUrl = awayTeamLogoUrl,
            modifier = Modifier.fillMaxHeight()
        )
        // Serve dot
        ServeDot(service = service)

        // The home and away rows are stacked with the same contestantRowSpacing used between the
        // logos. ServeDot's away offset also relies on this spacing.
        Column {
            ContestantRow(homeTeamName, events?.homeTeamEvents)
            VerticalSpacer(height = contestantRowSpacing)
            ContestantRow(awayTeamName, events?.awayTeamEvents)
        }
    }
}

/**
 * Shows both logos only when both URLs are non-empty and neither image has reported an Error
 * state. If either one fails, the whole logo column is removed, so the two rows stay aligned.
 */
@Composable
private fun ContestantsLogos(
    homeTeamLogoUrl: String?,
    awayTeamLogoUrl: String?,
    modifier: Modifier = Modifier
) {
    // Each load state starts as Empty, so the logos are composed and begin loading. ContestantLogo
    // then writes the state back through onLogoState.
    var homeLogoState by remember { mutableStateOf<AsyncImagePainter.State>(AsyncImagePainter.State.Empty) }
    var awayLogoState by remember { mutableStateOf<AsyncImagePainter.State>(AsyncImagePainter.State.Empty) }
    val canShowLogos = remember(homeTeamLogoUrl, awayTeamLogoUrl, homeLogoState, awayLogoState) {
        !homeTeamLogoUrl.isNullOrEmpty()
            && !awayTeamLogoUrl.isNullOrEmpty()
            && homeLogoState !is AsyncImagePainter.State.Error
            && awayLogoState !is AsyncImagePainter.State.Error
    }
    if (canShowLogos) {
        // Each logo has a 1f weight, and the spacer between them matches contestantRowSpacing.
        // Each logo therefore takes half of the remaining height and lines up with its name row.
        Column(modifier = modifier.padding(end = 8.dp)) {
            // The elvis fallback only satisfies the non-null parameter type, because canShowLogos
            // has already excluded null and empty URLs.
            ContestantLogo(
                contestantLogoUrl = homeTeamLogoUrl ?: "",
                modifier = Modifier.weight(1f),
                onLogoState = { homeLogoState = it })
            VerticalSpacer(height = contestantRowSpacing)
            ContestantLogo(
                contestantLogoUrl = awayTeamLogoUrl ?: "",
                modifier = Modifier.weight(1f),
                onLogoState = { awayLogoState = it })
        }
    }
}

@Composable
private fun ContestantLogo(
    contestantLogoUrl: String,
    onLogoState: (AsyncImagePainter.State) -> Unit,
    modifier: Modifier = Modifier
) {
    // Centers the 16dp image vertically within the height given by the parent's weight.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(contestantLogoUrl)
                .apply {
                    // In the IDE preview (inspection mode), a bundled drawable is shown as a
                    // placeholder.
                    if (LocalInspectionMode.current) {
                        placeholder(R.drawable.test_team_logo_sk_slavia_praha)
                    }
                }
                .scale(Scale.FILL)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .size(16.dp),
            onState = onLogoState,
        )
    }
}

@Composable
private fun ServeDot(
    service: Scoreboard.Service?,
    modifier: Modifier = Modifier,
) {
    if (service != null) {
        // Takes the raw numeric value of the 14sp font size as dp, so the offset ignores the
        // user's font scale. The result is 14dp.
        val textSizeDp = scoreboardTextStyle.fontSize.value.dp
        // HOME gives 14 / 2 = 7dp, which is about mid-height of the first line. AWAY gives 14 * 2
        // + 4 = 32dp, which passes the first line and the spacer.
        val dotOffsetY: Dp = when (service) {
            Scoreboard.Service.HOME -> {
                textSizeDp / 2
            }

            Scoreboard.Service.AWAY -> {
                textSizeDp * 2 + contestantRowSpacing
            }
        }
        val dotOffset: DpOffset = DpOffset(x = 0.dp, y = dotOffsetY)
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The computed offset and a 4dp value are passed to swishAndFlick, which positions the
            // dot. When the service side changes, the offset changes with it.
            PulsingDot(
                size = serveDotSize,
                modifier = Modifier.swishAndFlick(dotOffset, 4.dp),
                color = orange200
            )
            // Keeps a 6dp gap between the dot and the names. The dot and gap are absent when
            // service is null, so the names then start directly after the logos.
            HorizontalSpacer(width = 6.dp)
        }
    }
}

@Composable
private fun ContestantRow(
    name: String,
    events: SoccerEvents.SoccerTeamEvents?,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f, fill = false) lets a long name shrink and end with an ellipsis, so the card
        // icons after it stay visible instead of being pushed out.
        Text(
            text = name,
            modifier = Modifier.weight(1f, fill = false),
            color = neutral100,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = scoreboardTextStyle
        )
        // Both flags are remembered per events instance, so they are recomputed whenever a new
        // events object arrives.
        val isRedCard by remember(events) { derivedStateOf { (events?.redCards ?: 0 > 0) } }
        val isTwoYellowsCard by remember(events) { derivedStateOf { (events?.redAfterTwoYellows ?: 0 > 0) } }
        // Card icons are shown only when events data is present. The red and two-yellows icons can
        // both appear, in that order.
        if (events != null) {
            if (isRedCard) {
                SoccerCardIcon(card = Scoreboard.SoccerCard.RED)
            }
            if (isTwoYellowsCard) {
                SoccerCardIcon(card = Scoreboard.SoccerCard.TWO_YELLOWS)
            }
        }
    }
}

@Composable
private fun ScoreItemColumn(score: Scoreboard.Score, modifier: Modifier = Modifier) {
    // Unpacks the score's values, weights and colors into the overload below.
    ScoreItemColumn(
        score.homeTeamValue,
        score.awayTeamValue,
        score.homeTeamFontWeight,
        score.awayTeamFontWeight,
        score.homeTeamColor,
        score.awayTeamColor,
        modifier
    )
}

@Composable
private fun ScoreItemColumn(
    homeTeamValue: String,
    awayTeamValue: String,
    homeTeamFontWeight: Scoreboard.Score.ScoreFontWeight,
    awayTeamFontWeight: Scoreboard.Score.ScoreFontWeight,
    homeTeamColor: Scoreboard.Score.ScoreColor,
    awayTeamColor: Scoreboard.Score.ScoreColor,
    modifier: Modifier = Modifier,
) {
    // The 8dp start padding separates adjacent columns. End alignment keeps values of different
    // widths flush right.
    Column(
        modifier = modifier.padding(start = 8.dp),
        horizontalAlignment = Alignment.End,
    ) {
        // The color and fontWeight passed here replace those in scoreboardTextStyle, so the style
        // contributes only the size, font family and line height.
        Text(
            text = homeTeamValue,
            color = homeTeamColor.getComposeColor(),
            fontWeight = homeTeamFontWeight.toComposeFontWeight(),
            textAlign = TextAlign.End,
            style = scoreboardTextStyle
        )
        VerticalSpacer(height = 4.dp)
        Text(
            text = awayTeamValue,
            color = awayTeamColor.getComposeColor(),
            fontWeight = awayTeamFontWeight.toComposeFontWeight(),
            textAlign = TextAlign.End,
            style = scoreboardTextStyle
        )
    }
}

@Composable
private fun SoccerCardIcon(card: Scoreboard.SoccerCard, modifier: Modifier = Modifier) {
    // tint = Color.Unspecified keeps the drawable's own card colors instead of applying the
    // default content tint.
    Icon(
        painter = painterResource(card.getIcon()),
        contentDescription = null,
        modifier = modifier.padding(start = 4.dp),
        tint = Color.Unspecified,
    )
}

@Composable
private fun ScoreItemSeparator(modifier: Modifier = Modifier) {
    // fillMaxHeight only stretches the 1dp line because the enclosing rows and boxes use
    // IntrinsicSize.Min heights.
    Divider(
        modifier = modifier
            .fillMaxHeight()
            .width(1.dp),
        color = light200,
    )
}

@Preview
@Composable
private fun ScoreboardPreview(
    @PreviewParameter(ScoreboardPreviewParameterProvider::class) params: ScoreboardPreviewParams,
) {
    // Shows each scoreboard value from the preview parameter provider without logos, so the logo
    // column is not drawn.
    Showcase {
        LiveScoreboard(
            homeTeamName = params.homeTeamName.desc(),
            awayTeamName = params.awayTeamName.desc(),
            scoreboard = params.scoreboard,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

@Preview
@Composable
private fun ScoreboardDetailPreview(
    @PreviewParameter(DetailScoreboardPreviewParameterProvider::class) params: ScoreboardPreviewParams,
) {
    Showcase {
        LiveScoreboard(
            homeTeamName = params.homeTeamName.desc(),
            awayTeamName = params.awayTeamName.desc(),
            scoreboard = params.scoreboard,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

@Preview
@Composable
private fun ScoreboardDetailPreviewAnimated() {
    // Uses the last detail parameter set. Its scoreboard is copied into mutable state so the loop
    // below can replace it.
    val params by remember { mutableStateOf(DetailScoreboardPreviewParameterProvider().values.last()) }
    var scoreboard: Scoreboard by remember { mutableStateOf(params.scoreboard) }
    Showcase {
        LiveScoreboard(
            homeTeamName = params.homeTeamName.desc(),
            awayTeamName = params.awayTeamName.desc(),
            scoreboard = scoreboard,
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp)
        )
    }

    // alternates the serving side every five seconds
    LaunchedEffect(Unit) {
        // isActive ends the loop when the effect is cancelled, which happens when the preview
        // leaves composition. Each copy changes only the service field, which moves the serve dot
        // between 7dp and 32dp.
        while (isActive) {
            scoreboard = scoreboard.copy(service = Scoreboard.Service.HOME)
            delay(5000)
            scoreboard = scoreboard.copy(service = Scoreboard.Service.AWAY)
            delay(5000)
        }
    }
}

/**
 * NORMAL and MEDIUM both map to FontWeight.Medium, so only BOLD looks different.
 */
private fun Scoreboard.Score.ScoreFontWeight.toComposeFontWeight() = when (this) {
    Scoreboard.Score.ScoreFontWeight.NORMAL -> FontWeight.Medium
    Scoreboard.Score.ScoreFontWeight.MEDIUM -> FontWeight.Medium
    Scoreboard.Score.ScoreFontWeight.BOLD -> FontWeight.Bold
}

/**
 * GREY is neutral100 at half alpha, which dims the value against the same base color that WHITE
 * uses at full opacity.
 */
private fun Scoreboard.Score.ScoreColor.getComposeColor() = when (this) {
    Scoreboard.Score.ScoreColor.GREY -> neutral100.withAlpha(0.5f)
    Scoreboard.Score.ScoreColor.PRIMARY -> orange200
    Scoreboard.Score.ScoreColor.WHITE -> neutral100
}

/**
 * Maps each card kind to its drawable. ContestantRow only ever requests RED and TWO_YELLOWS.
 */
private fun Scoreboard.SoccerCard.getIcon() = when (this) {
    Scoreboard.SoccerCard.YELLOW -> R.drawable.ic_card_yellow
    Scoreboard.SoccerCard.TWO_YELLOWS -> R.drawable.ic_card_two_yellows
    Scoreboard.SoccerCard.RED -> R.drawable.ic_card_red
}

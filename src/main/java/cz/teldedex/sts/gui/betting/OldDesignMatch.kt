/*
 * Draws one match tile in the older design as Compose UI. OldDesignMatch builds a faded, rounded,
 * press-aware container, derives a Disposition from the league region name, and turns the
 * MatchItem into contestant rows. It then stacks an optional header, the contestants with an
 * optional side-bet count, the main odds table and an optional note. The private composables take
 * only plain values and nullable callbacks, and a null callback hides its control. When enabled is
 * false, the bet builder, statistics and odd callbacks are all passed down as null.
 */
package cz.teldedex.sts.gui.betting

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.design.ext.modifier.noRippleClickable
import com.selrevan.design.ext.modifier.pressedStateClickable
import com.selrevan.design.theme.blue100
import com.selrevan.design.theme.couponBlueButton
import com.selrevan.design.theme.matchTileBg
import com.selrevan.design.theme.matchTileBgClick
import com.selrevan.design.theme.neutral400
import com.selrevan.design.theme.neutral900
import com.selrevan.design.theme.orange300
import com.selrevan.design.theme.superMolotNeueExp
import com.selrevan.design.theme.whitePure

import cz.teldedex.lib.Func
import cz.teldedex.lib.model.CustomBetBatch
import cz.teldedex.lib.model.MatchItem
import cz.teldedex.lib.model.OddItem
import cz.teldedex.sts.App
import cz.teldedex.sts.R
import cz.teldedex.sts.gui.view.ColorBarFlag
import cz.teldedex.sts.tool.StsTool

/**
 * Match tile in the older design: header, contestants, main odds and an optional note.
 */
@Composable
fun OldDesignMatch(
    matchItem: MatchItem,
    selectedOdds: Collection<Long>,
    showSideBets: Boolean,
    onOddClick: (OddItem) -> Unit,
    navigateToBetBuilder: (() -> Unit)?,
    navigateToStatistics: (() -> Unit)?,
    navigateToDetail: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // Holds the press state reported by pressedStateClickable, so the background can switch
    // between matchTileBg and matchTileBgClick; remember keeps it across recompositions.
    var isPressed by remember { mutableStateOf(value = false) }
    // Fades the whole tile to 0.5 when disabled instead of hiding it, so the layout keeps the same
    // size in both states.
    val contentAlpha = if (enabled) ALPHA_ENABLED else ALPHA_DISABLED
    // The order of the modifiers matters. Alpha wraps everything, and clip comes before
    // background, so the pressed and normal backgrounds are cut to the 6dp rounded corners. The
    // click only reaches navigateToDetail while enabled is true.
    val bodyModifier = modifier
        .alpha(alpha = contentAlpha)
        .clip(shape = RoundedCornerShape(size = 6.dp))
        .pressedStateClickable(
            enabled = enabled,
            onPressedChange = { isPressed = it },
            onClick = {
                // Navigate to the StS match detail
                navigateToDetail()
            },
        )
        .background(color = if (isPressed) matchTileBgClick else matchTileBg)
    // Keyed on the region name, so Disposition.generate runs again only when that name changes,
    // not on every recomposition.
    val disposition = remember(key1 = matchItem.league.region.name) {
        Disposition.generate(matchItem.league.region.name)
    }
    // Rebuilt only when the match item or the disposition changes; toContestants also drops blank
    // names, so the list may have fewer rows than the match has contestants.
    val contestants = remember(key1 = matchItem, key2 = disposition) {
        matchItem.toContestants(disposition = disposition)
    }
    Column(
        modifier = bodyModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header row with date, flags, badge and statistics shows only for the STANDARD
        // disposition; the DOGS and HORSES tiles start straight with the contestants.
        if (disposition == Disposition.STANDARD) {
            MatchHeader(
                dateFinish = when {
                    // A finish date of today shows the cached todayText label; any other day is
                    // formatted by getDate(false).
                    matchItem.dateFinish.isToday() -> todayText
                    else -> matchItem.dateFinish.getDate(false)
                },
                timeFinish = matchItem.dateFinish.time,
                isSuperOffer = StsTool.isSuperOffert(matchItem),
                isHitDay = StsTool.isHitDay(matchItem),
                onBetBuilderClick = when (enabled) {
                    // Passing null rather than a no-op lambda makes MatchHeader leave out the bet
                    // builder badge entirely on a disabled tile.
                    true -> navigateToBetBuilder
                    false -> null
                },
                opptyInfoNumber = when {
                    // The info number appears only when the app properties enable it and the main
                    // oppty has a non-empty value; null hides the text in the header.
                    App.properts.showOpptyInfoNumber() && Func.isNoEmpty(matchItem.mainOppty.infoNumber) -> {
                        matchItem.mainOppty.infoNumber.toLong()
                    }
                    else -> null
                },
                onStatisticsClick = when (enabled) {
                    // As with the bet builder, a disabled tile passes null, so the statistics icon
                    // is not drawn at all.
                    true -> navigateToStatistics
                    false -> null
                },
                modifier = Modifier
                    .height(height = 32.dp)
                    .padding(horizontal = 8.dp)
            )
        }
        // The contestants column takes weight 1, so it fills the row and pushes the side-bet count
        // to the right edge.
        Row(
            modifier = Modifier.padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            ContestantsSection(
                contestants = contestants,
                modifier = Modifier
                    .weight(1.0f)
                    .padding(bottom = 8.dp)
            )
            // The count shows only when the caller enables side bets and the count is positive;
            // for example, 5 side bets render as "+5", and 0 renders nothing.
            val sideBets = matchItem.countOfSidebets
            if (showSideBets && sideBets > 0) {
                Text(
                    text = "+${sideBets}",
                    modifier = Modifier
                        .height(height = 32.dp)
                        .defaultMinSize(minWidth = 32.dp),
                    color = blue100,
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W600,
                        fontFamily = superMolotNeueExp
                    )
                )
            }
        }
        // The same selectedOdds set goes both to parseOddsForDisplay and to the table. With
        // viableIds null and the ODD id type, the selection is matched against odd ids. A disabled
        // tile passes a null click handler, so its odds cannot be tapped.
        OddItemTable(
            items = matchItem.mainOppty.parseOddsForDisplay(
                selectedOdds = selectedOdds,
                viableIds = null,
                idType = CustomBetBatch.IdType.ODD,
                onOddClick = when (enabled) {
                    true -> onOddClick
                    false -> null
                }
            ),
            selected = selectedOdds,
            modifier = Modifier.padding(
                start = 8.dp,
                end = 8.dp,
                bottom = 8.dp
            ),
            showOddValue = true
        )
        // Copying the note into a local val lets the null check smart-cast it to a non-null
        // String; a null, empty or whitespace-only note adds no row.
        val note = matchItem.note
        if (!note.isNullOrBlank()) {
            Text(
                text = note,
                modifier = Modifier.padding(
                    start = 8.dp,
                    end = 8.dp,
                    bottom = 8.dp
                ),
                color = neutral400,
                style = timeStyle
            )
        }
    }
}

/**
 * Lays out, left to right, the date, a dot separator, the time, the optional flags and the bet
 * builder badge. A weighted spacer then pushes the info number and the statistics icon to the
 * right end.
 */
@Composable
private fun MatchHeader(
    dateFinish: String,
    timeFinish: String,
    isSuperOffer: Boolean,
    isHitDay: Boolean,
    onBetBuilderClick: (() -> Unit)?,
    opptyInfoNumber: Long?,
    onStatisticsClick: (() -> Unit)?,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = dateFinish,
            color = neutral400,
            style = timeStyle
        )
        Icon(
            painter = painterResource(id = R.drawable.ic_dot_time_separator),
            contentDescription = "separator",
            modifier = Modifier.padding(
                start = 4.dp,
                end = 3.dp
            ),
            tint = Color.Unspecified
        )
        Text(
            text = timeFinish,
            modifier = Modifier.padding(end = 11.dp),
            color = neutral400,
            style = timeStyle
        )
        // The super offer flag and the hit day flag are independent, so both can appear side by
        // side, as HeaderPreview shows.
        if (isSuperOffer) {
            ColorBarFlag(
                text = stringResource(R.string.match_super_offert),
                textColor = whitePure,
                backgroundColor = couponBlueButton,
                modifier = Modifier.padding(
                    start = 8.dp,
                    end = 3.dp
                )
            )
        }
        if (isHitDay) {
            ColorBarFlag(
                text = stringResource(R.string.match_hit_day),
                textColor = neutral900,
                backgroundColor = orange300,
                modifier = Modifier.padding(
                    start = 8.dp,
                    end = 3.dp
                )
            )
        }
        // let runs only for a non-null callback, so the badge exists only while a bet builder
        // action is available.
        onBetBuilderClick?.let {
            BetBuilderBadge(
                onClick = onBetBuilderClick,
                modifier = Modifier.padding(
                    start = 8.dp,
                    end = 3.dp
                )
            )
        }
        // Takes up all remaining width, which keeps the info number and the statistics icon flush
        // right whatever flags are shown.
        Spacer(modifier = Modifier.weight(1.0f))
        if (opptyInfoNumber != null) {
            Text(
                text = "$opptyInfoNumber",
                modifier = Modifier.padding(end = 4.dp),
                color = neutral400,
                style = timeStyle
            )
        }
        // The 9dp padding sits outside noRippleClickable, so the padding makes the row taller but
        // does not widen the tap area.
        if (onStatisticsClick != null) {
            Icon(
                painter = painterResource(id = R.drawable.icon_stats_blue),
                contentDescription = "separator",
                modifier = Modifier
                    .padding(9.dp)
                    .noRippleClickable(onClick = onStatisticsClick),
                tint = Color.Unspecified
            )
        }
    }
}

/**
 * Renders one row per contestant: optional order text, an optional 25dp icon, the name, and a
 * tennis service icon. An empty list gives an empty column.
 */
@Composable
private fun ContestantsSection(
    contestants: List<ContestantDefinition>,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        for (contestant in contestants) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                val orderText = contestant.virtualOrderText
                if (orderText != null) {
                    Text(
                        text = orderText,
                        modifier = Modifier.padding(end = 5.dp),
                        color = whitePure,
                        style = teamNameStyle
                    )
                }
                // A bitmap image is converted with asImageBitmap and a resource image is loaded
                // through painterResource. Any other value, including null, draws no icon.
                when (val icon = contestant.virtualOrderImage) {
                    is ImageDefinition.BitmapDefinition -> {
                        Icon(
                            bitmap = icon.bitmap.asImageBitmap(),
                            contentDescription = "contestant icon",
                            modifier = Modifier
                                .padding(end = 5.dp)
                                .size(size = 25.dp),
                            tint = Color.Unspecified
                        )
                    }
                    is ImageDefinition.ResourceDefinition -> {
                        Icon(
                            painter = painterResource(id = icon.id),
                            contentDescription = "contestant icon",
                            modifier = Modifier
                                .padding(
                                    end = 5.dp
                                ).size(size = 25.dp),
                            tint = Color.Unspecified
                        )
                    }
                    else -> { /*none*/ }
                }
                Text(
                    text = contestant.name,
                    color = neutral400,
                    style = teamNameStyle
                )
                // service is nullable, so comparing it with true treats both null and false as "no
                // service icon".
                if (contestant.service == true) {
                    Icon(
                        painter = painterResource(id = R.drawable.icon_service_tennis),
                        contentDescription = "contestant service",
                        tint = Color.Unspecified
                    )
                }
            }
        }
    }
}

/**
 * The when branches are checked in order. DOGS and HORSES come first, so their single-row layout
 * wins even for handicap or live matches. A handicap match wins over a live one.
 */
private fun MatchItem.toContestants(disposition: Disposition): List<ContestantDefinition> {
    val contestants = when {
        // A dog race shows one row, the main oppty name with a numbered icon chosen from
        // virtualOrder; for example, order 3 picks ic_number_03.
        disposition == Disposition.DOGS -> {
            // Dogs show the numbered icon of their virtualOrder
            listOf(
                ContestantDefinition(
                    mainOppty.opptyName,
                    virtualOrderImage = ImageDefinition.ResourceDefinition(
                        id = getDogNumberRes(virtualOrder)
                    )
                )
            )
        }
        // A horse race shows one row with the jokerIcon bitmap and virtualOrder as text; for
        // example, order 4 shows "4" before the oppty name.
        disposition == Disposition.HORSES -> {
            // For 'horses' we just grab the one icon and the virtualOrder
            listOf(
                ContestantDefinition(
                    mainOppty.opptyName,
                    virtualOrderImage = ImageDefinition.BitmapDefinition(
                        bitmap = jokerIcon
                    ),
                    virtualOrderText = "$virtualOrder"
                )
            )
        }
        // A handicap match shows only the main oppty name, with no contestant names.
        mainOppty.isHandicap -> {
            listOf(ContestantDefinition(mainOppty.opptyName))
        }
        // For a live match, a null second name becomes an empty string before the dash is added,
        // so it cannot fail here.
        isLive -> {
            // Live matches show the second contestant prefixed with a dash
            listOf(
                ContestantDefinition(contestant1Name),
                ContestantDefinition(contestant2Name.orEmpty().let {
                    // A second name "Team B" becomes " - Team B". A blank name is left unchanged
                    // so that the filter below can remove it instead of showing a lone dash.
                    when {
                        it.isNotBlank() -> " - ${it}"
                        else -> it
                    }
                })
            )
        }
        else -> listOf(
            ContestantDefinition(contestant1Name),
            ContestantDefinition(contestant2Name)
        )
    }
    // Removes every blank row. For example, a live match with an empty second name renders only
    // the first contestant, and a handicap match with a blank oppty name renders no contestant
    // rows at all.
    return contestants.filter { contestant ->
        contestant.name.isNotBlank()
    }
}

/**
 * Maps race orders 1 to 6 to their number drawables; any other value, such as 0 or 7, falls back
 * to the icon for 1.
 */
@DrawableRes
private fun getDogNumberRes(order: Int): Int {
    return when (order) {
        1 -> R.drawable.ic_number_01
        2 -> R.drawable.ic_number_02
        3 -> R.drawable.ic_number_03
        4 -> R.drawable.ic_number_04
        5 -> R.drawable.ic_number_05
        6 -> R.drawable.ic_number_06
        else -> R.drawable.ic_number_01 // Fallback for unknown order
    }
}

/**
 * The whole icon-and-label row is one click target without a ripple, so a tap on either part calls
 * onClick.
 */
@Composable
private fun BetBuilderBadge(onClick: () -> Unit, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.noRippleClickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_bet_builder_badge_icon),
            contentDescription = "separator",
            modifier = Modifier.padding(1.dp),
            tint = Color.Unspecified
        )
        Text(
            text = stringResource(id = R.string.match_bet_builder),
            modifier = Modifier.padding(start = 3.dp),
            color = blue100,
            style = TextStyle(
                fontSize = 9.sp,
                fontWeight = FontWeight.W700,
                fontFamily = superMolotNeueExp,
                letterSpacing = 0.5.sp
            )
        )
    }
}

/**
 * Shows the fullest header: both flags, the badge, an info number and the statistics icon
 * together.
 */
@Preview
@Composable
private fun HeaderPreview() {
    MatchHeader(
        dateFinish = "text1",
        timeFinish = "text2",
        isSuperOffer = true,
        isHitDay = true,
        onBetBuilderClick = {},
        opptyInfoNumber = 255,
        onStatisticsClick = {},
    )
}

@Preview
@Composable
private fun HeaderPreview2() {
    MatchHeader(
        dateFinish = "text1",
        timeFinish = "text2",
        isSuperOffer = true,
        isHitDay = false,
        onBetBuilderClick = {},
        opptyInfoNumber = 255,
        onStatisticsClick = {},
    )
}

@Preview
@Composable
private fun HeaderPreview3() {
    MatchHeader(
        dateFinish = "text1",
        timeFinish = "text2",
        isSuperOffer = false,
        isHitDay = false,
        onBetBuilderClick = {},
        opptyInfoNumber = 255,
        onStatisticsClick = {},
    )
}

@Preview
@Composable
private fun HeaderPreview4() {
    MatchHeader(
        dateFinish = "text1",
        timeFinish = "text2",
        isSuperOffer = false,
        isHitDay = false,
        onBetBuilderClick = null,
        opptyInfoNumber = 255,
        onStatisticsClick = {},
    )
}

/**
 * Shows the barest header, with every optional part null or false, leaving only the date, the dot
 * and the time.
 */
@Preview
@Composable
private fun HeaderPreview5() {
    MatchHeader(
        dateFinish = "text1",
        timeFinish = "text2",
        isSuperOffer = false,
        isHitDay = false,
        onBetBuilderClick = null,
        opptyInfoNumber = null,
        onStatisticsClick = null
    )
}

@Preview
@Composable
private fun HeaderPreview6() {
    MatchHeader(
        dateFinish = "text1",
        timeFinish = "text2",
        isSuperOffer = false,
        isHitDay = false,
        onBetBuilderClick = {},
        opptyInfoNumber = null,
        onStatisticsClick = {},
    )
}

/**
 * Checks vertical centering when the row is forced taller than the 32dp the tile uses.
 */
@Preview
@Composable
private fun HeaderPreview7() {
    MatchHeader(
        dateFinish = "text1",
        timeFinish = "text2",
        isSuperOffer = false,
        isHitDay = false,
        onBetBuilderClick = {},
        opptyInfoNumber = null,
        onStatisticsClick = {},
        modifier = Modifier.height(100.dp)
    )
}

/**
 * A single contestant row with nothing but a name, since service null draws no service icon.
 */
@Preview
@Composable
private fun ContestantsPreview1() {
    ContestantsSection(
        contestants = listOf(
            ContestantDefinition(name = "contestant 1", service = null)
        )
    )
}

/**
 * Covers the combinations of order text, a resource icon and the service flag. A BitmapDefinition
 * is not included because it needs a real bitmap.
 */
@Preview
@Composable
private fun ContestantsPreview2() {
    ContestantsSection(
        contestants = listOf(
            ContestantDefinition(name = "contestant 1", service = null),
            ContestantDefinition(
                name = "contestant 2",
                virtualOrderText = "1",
                service = true
            ),
            ContestantDefinition(
                name = "contestant 3",
                virtualOrderImage = ImageDefinition.ResourceDefinition(id = getDogNumberRes(order = 1)),
                service = false
            ),
            ContestantDefinition(
                name = "contestant 4",
                virtualOrderText = "1",
                service = null
            )
        )
    )
}

// visible alpha for enabled state
private const val ALPHA_ENABLED = 1.0f
// faded alpha for disabled state
private const val ALPHA_DISABLED = 0.5f

/**
 * Created lazily on first use and then shared by the date, time, info number and note texts, so a
 * change here restyles all of them at once.
 */
private val timeStyle by lazy { TextStyle(
    fontSize = 10.sp,
    fontWeight = FontWeight.W400,
    fontFamily = superMolotNeueExp
) }

/**
 * Shared by the contestant order text and the contestant names, so the two always match in size
 * and weight.
 */
private val teamNameStyle by lazy { TextStyle(
    fontSize = 12.sp,
    fontWeight = FontWeight.W700,
    fontFamily = superMolotNeueExp
) }

/**
 * Resolved through App.getStringRes only once, the first time a match finishing today is drawn,
 * and then reused for every tile after that.
 */
private val todayText by lazy { App.getStringRes(R.string.telerik_control_categories_today) }

/*
 * Draws shimmering placeholder layouts for the bet games screen while its content loads, either
 * the whole screen or only the odds section. Both public entry points get two gradient brushes
 * from one ShimmerEffect call. They publish the brushes through the LocalShimmerBrush and
 * LocalShimmerAdditionalBrush composition locals, then stack section skeletons in a column. The
 * sections read those locals rather than taking brushes as parameters, so all of them draw with
 * brushes from the same ShimmerEffect call. The constants at the end set how many placeholders are
 * repeated.
 */
package com.selrevan.sportsbook.choice.gui.betgames

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.selrevan.design.components.layout.CirclePlaceholder
import com.selrevan.design.components.layout.LocalShimmerAdditionalBrush
import com.selrevan.design.components.layout.LocalShimmerBrush
import com.selrevan.design.components.layout.RoundedPlaceholder
import com.selrevan.design.components.layout.ShimmerEffect
import com.selrevan.design.components.layout.shimmerGradient
import com.selrevan.design.theme.neutral900
import com.selrevan.design.theme.neutral900Alpha25
import com.selrevan.design.theme.productMenuBackground

/**
 * Full-screen skeleton with sections in the order menu, stream, tabs, filters, odds;
 * showProductMenu set to false drops only the menu row.
 */
@Composable
fun BetGamesSkeletonLoading(
    modifier: Modifier = Modifier,
    showProductMenu: Boolean = true
) {
    // Order in this list decides roles: index 0, built from neutral900, becomes the main brush,
    // and index 1, built from neutral900Alpha25, becomes the additional brush.
    ShimmerEffect(
        listOf(
            shimmerGradient(neutral900),
            shimmerGradient(neutral900Alpha25, 0.6f)
        )
    ) { shimmerBrushes ->
        val shimmerBrush = shimmerBrushes.getOrNull(0) ?: Brush.linearGradient(*arrayOf<Pair<Float, Color>>())
        // getOrNull means a shorter brush list from ShimmerEffect falls back to a gradient with no
        // color stops instead of an out-of-range index.
        val additionalShimmerBrush = shimmerBrushes.getOrNull(1) ?: Brush.linearGradient(*arrayOf<Pair<Float, Color>>())

        // Placeholders that pass no brush take RoundedPlaceholder's own default, while the ones
        // below that need the lighter fill read LocalShimmerAdditionalBrush.current explicitly.
        CompositionLocalProvider(
            LocalShimmerBrush provides shimmerBrush,
            LocalShimmerAdditionalBrush provides additionalShimmerBrush
        ) {
            Column(
                modifier = modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top
            ) {
                if (showProductMenu) {
                    BetGamesSkeletonProductMenu()
                }
                BetGamesSkeletonStream()
                BetGamesSkeletonTabs()
                BetGamesSkeletonOddsFilters()
                BetGamesSkeletonOdds()
            }
        }
    }
}

/**
 * Odds-only skeleton that shows just the filter row and the odds rows beneath one shimmer.
 */
@Composable
fun BetGamesOddsSkeletonLoading(
    modifier: Modifier = Modifier,
    showProductMenu: Boolean = true
) {
    ShimmerEffect(
        listOf(
            shimmerGradient(neutral900),
            shimmerGradient(neutral900Alpha25, 0.6f)
        )
    ) { shimmerBrushes ->
        val shimmerBrush = shimmerBrushes.getOrNull(0) ?: Brush.linearGradient(*arrayOf<Pair<Float, Color>>())
        val additionalShimmerBrush = shimmerBrushes.getOrNull(1) ?: Brush.linearGradient(*arrayOf<Pair<Float, Color>>())

        CompositionLocalProvider(
            LocalShimmerBrush provides shimmerBrush,
            LocalShimmerAdditionalBrush provides additionalShimmerBrush
        ) {
            Column(modifier = modifier.fillMaxWidth()) {
                BetGamesSkeletonOddsFilters()
                BetGamesSkeletonOdds()
            }
        }
    }
}

@Composable
private fun BetGamesSkeletonProductMenu(modifier: Modifier = Modifier) {
    val scrollState = rememberScrollState()
    // horizontalScroll with enabled set to false lets the row measure its children at full width
    // without letting the user scroll. Five items of 121dp give 605dp plus 16dp start padding,
    // which runs past the visible width instead of being squeezed.
    Row(
        modifier = modifier
            .background(productMenuBackground)
            .padding(start = 16.dp, top = 8.dp, bottom = 8.dp)
            .fillMaxWidth()
            .horizontalScroll(scrollState, enabled = false),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        repeat(PRODUCT_ITEMS_COUNT) {
            // The 8dp end padding comes after the width in the chain, so it is carved out of the
            // 121dp rather than added to it.
            RoundedPlaceholder(
                modifier = Modifier
                    .width(121.dp)
                    .height(40.dp)
                    .padding(end = 8.dp),
                brush = LocalShimmerAdditionalBrush.current,
                cornerRadius = 12.dp
            )
        }
    }
}

@Composable
fun BetGamesSkeletonStream(modifier: Modifier = Modifier) {
    // The 248dp stream area is filled with the additional brush, and the three placeholders drawn
    // over it use the default brush.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(248.dp)
            .background(brush = LocalShimmerAdditionalBrush.current),
        contentAlignment = Alignment.TopStart
    ) {
        // Padding sits before the size here, so it offsets the 240 by 10dp bar 9dp down from the
        // top edge instead of shrinking it.
        RoundedPlaceholder(
            modifier = Modifier
                .padding(top = 9.dp)
                .align(Alignment.TopCenter)
                .width(240.dp)
                .height(10.dp)
        )
        RoundedPlaceholder(
            modifier = Modifier
                .padding(top = 36.dp, end = 16.dp)
                .align(Alignment.TopEnd)
                .width(60.dp)
                .height(14.dp)
        )
        // Round 32dp placeholder inset 16dp from the bottom-right corner of the stream area.
        CirclePlaceholder(
            modifier = Modifier
                .padding(end = 16.dp, bottom = 16.dp)
                .align(Alignment.BottomEnd)
                .size(32.dp)
        )
    }
}

@Composable
private fun BetGamesSkeletonTabs(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.padding(top = 6.dp, bottom = 7.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            repeat(TABS_COUNT) {
                // weight(1f) on each of the TABS_COUNT columns splits the row width equally, so
                // with 4 tabs each gets a quarter and centers its icon and label.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    CirclePlaceholder(
                        modifier = Modifier.size(24.dp)
                    )
                    RoundedPlaceholder(
                        modifier = Modifier
                            .padding(top = 6.dp)
                            .height(12.dp)
                            .width(48.dp)
                    )
                }
            }
        }
        // A 1dp Spacer with a background acts as the divider under the tab row.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(LocalShimmerAdditionalBrush.current)
        )
    }
}

@Composable
private fun BetGamesSkeletonOddsFilters(modifier: Modifier = Modifier) {
    // Bottom alignment lines the 20dp trailing bar up with the bottom of the 32dp chips.
    Row(
        modifier = modifier
            .padding(16.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom
    ) {
        // The 100dp corner radius is far larger than the 32dp height.
        RoundedPlaceholder(
            modifier = Modifier
                .width(71.dp)
                .height(32.dp),
            brush = LocalShimmerAdditionalBrush.current,
            cornerRadius = 100.dp
        )
        RoundedPlaceholder(
            modifier = Modifier
                .padding(start = 8.dp)
                .width(63.dp)
                .height(32.dp),
            brush = LocalShimmerAdditionalBrush.current,
            cornerRadius = 100.dp
        )
        RoundedPlaceholder(
            modifier = Modifier
                .padding(start = 8.dp)
                .width(80.dp)
                .height(32.dp),
            brush = LocalShimmerAdditionalBrush.current,
            cornerRadius = 100.dp
        )
        // The weighted Spacer takes all leftover width, which pushes the last placeholder against
        // the right padding.
        Spacer(modifier = Modifier.weight(1f))
        RoundedPlaceholder(
            modifier = Modifier
                .width(76.dp)
                .height(20.dp),
            brush = LocalShimmerAdditionalBrush.current
        )
    }
}

@Composable
private fun BetGamesSkeletonOdds(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .padding(start = 16.dp, end = 16.dp, bottom = 8.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Padding comes before the height, so each row takes 48dp: 40dp drawn plus 8dp gap. With
        // ODDS_COUNT at 8 that is 384dp, plus the column's own 8dp bottom padding.
        repeat(ODDS_COUNT) {
            RoundedPlaceholder(
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .fillMaxWidth()
                    .height(40.dp),
                brush = LocalShimmerAdditionalBrush.current
            )
        }
    }
}

/**
 * Number of menu placeholders drawn in the disabled-scroll product row.
 */
private const val PRODUCT_ITEMS_COUNT = 5

/**
 * Number of equal-width tab columns.
 */
private const val TABS_COUNT = 4

/**
 * Number of odds rows; unlike the other counts it is not private, so other files can read it.
 */
const val ODDS_COUNT = 8

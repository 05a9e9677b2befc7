/*
 * Draws shimmering placeholder layouts that stand in for a virtual sports screen and for its odds
 * cards while real content loads. Each entry point opens a ShimmerEffect with two gradients and
 * turns the brushes it hands back into LocalShimmerBrush and LocalShimmerAdditionalBrush through a
 * CompositionLocalProvider. It then lays out fixed-size RoundedPlaceholder and CirclePlaceholder
 * shapes. The section composables read LocalShimmerAdditionalBrush.current directly, so they must
 * be composed inside such a provider to get the animated brush rather than the local's own
 * default. No section takes data, and the only remembered state is the product menu's scroll
 * position.
 */
package com.selrevan.sportsbook.choice.gui.virtual

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import androidx.compose.ui.graphics.Brush

/**
 * Number of 121dp placeholder chips in the horizontally scrolling product menu.
 */
private const val PRODUCT_ITEMS_COUNT = 5
/**
 * Number of equally weighted columns in VirtualSportSkeletonQueueTabs.
 */
private const val QUEUE_TABS_COUNT = 3
/**
 * Number of stream items per column that carry a 14dp bottom gap. Each column then adds one more
 * item without the gap, so a column shows STREAM_ITEMS_COUNT + 1 = 4 items.
 */
private const val STREAM_ITEMS_COUNT = 3

/**
 * Full-screen skeleton with the optional product menu, then the header, tabs and stream stacked in
 * one Column that takes the caller's modifier. With showProductMenu = false the column starts at
 * the header, and the menu's 56dp strip is left out (40dp chips plus 8dp padding above and below).
 */
@Composable
fun VirtualSportSkeletonLoading(
    modifier: Modifier = Modifier,
    showProductMenu: Boolean = true,
) {
    // The brushes come back by position. Index 0 is built from the neutral900 gradient and becomes
    // the main brush, and index 1 is built from neutral900Alpha25 and becomes the additional
    // brush, so the order of this list matters to every placeholder below.
    ShimmerEffect(
        gradients = listOf(
            shimmerGradient(neutral900),
            shimmerGradient(neutral900Alpha25, 0.6f),
        ),
    ) { brushes ->
        // Missing brushes fall back to an empty gradient
        val shimmerBrush = brushes.getOrNull(0) ?: Brush.linearGradient()
        val shimmerAdditionalBrush = brushes.getOrNull(1) ?: Brush.linearGradient()
        // Both locals are provided here, around the Column, so every section below reads the same
        // two brushes. Sections that pass brush = LocalShimmerAdditionalBrush.current use the
        // second brush, and the rest rely on the placeholder's default brush parameter.
        CompositionLocalProvider(
            LocalShimmerBrush provides shimmerBrush,
            LocalShimmerAdditionalBrush provides shimmerAdditionalBrush,
        ) {
            Column(modifier = modifier) {
                // Only the product menu is optional. The header, tabs and stream are always
                // composed, in this order.
                if (showProductMenu) {
                    VirtualSportSkeletonProductMenu()
                }
                VirtualSportSkeletonHeader()
                VirtualSportSkeletonTabs()
                VirtualSportSkeletonStream()
            }
        }
    }
}

/**
 * Odds-only skeleton: three VirtualSportSkeletonOdd cards stacked in a Column, using the same
 * two-gradient shimmer as the full-screen skeleton.
 */
@Composable
fun VirtualSportOddsSkeletonLoading(modifier: Modifier = Modifier) {
    ShimmerEffect(
        gradients = listOf(
            shimmerGradient(neutral900),
            shimmerGradient(neutral900Alpha25, 0.6f),
        ),
    ) { brushes ->
        Column(modifier = modifier) {
            // Missing brushes fall back to an empty gradient
            val shimmerBrush = brushes.getOrNull(0) ?: Brush.linearGradient()
            val shimmerAdditionalBrush = brushes.getOrNull(1) ?: Brush.linearGradient()
            // Here the provider sits inside the Column rather than around it. The cards still see
            // both brushes because they are composed within the provider's content.
            CompositionLocalProvider(
                LocalShimmerBrush provides shimmerBrush,
                LocalShimmerAdditionalBrush provides shimmerAdditionalBrush,
            ) {
                // The card count of 3 is written here rather than taken from a constant. Each card
                // adds its own 4dp top gap.
                repeat(3) {
                    VirtualSportSkeletonOdd()
                }
            }
        }
    }
}

/**
 * Product menu strip: a row of PRODUCT_ITEMS_COUNT rounded chips drawn with the additional brush
 * on the productMenuBackground colour.
 */
@Composable
internal fun VirtualSportSkeletonProductMenu(modifier: Modifier = Modifier) {
    // The background comes before the padding, so the colour also fills the padded area.
    // horizontalScroll comes last, so only the chips inside the 16dp start inset scroll. The end
    // padding is 0, so the chips can run to the right edge.
    Row(
        modifier = modifier
            .background(productMenuBackground)
            .padding(
                start = 16.dp,
                top = 8.dp,
                end = 0.dp,
                bottom = 8.dp,
            )
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        for (i in 0 until PRODUCT_ITEMS_COUNT) {
            // Width comes before the 8dp end padding in the chain, so the padding is taken out of
            // the 121dp rather than added to it. Each chip slot is therefore 121dp wide including
            // its gap, and five slots span 605dp, which the horizontal scroll lets exceed the
            // screen width.
            RoundedPlaceholder(
                modifier = Modifier
                    .width(121.dp)
                    .height(40.dp)
                    .padding(
                        start = 0.dp,
                        top = 0.dp,
                        end = 8.dp,
                        bottom = 0.dp,
                    ),
                brush = LocalShimmerAdditionalBrush.current,
                cornerRadius = 12.dp,
            )
        }
    }
}

/**
 * Tabs block: two equally weighted columns, each a 24dp circle over a 48x12dp label, followed by a
 * 1dp full-width divider.
 */
@Composable
internal fun VirtualSportSkeletonTabs(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.padding(
                start = 0.dp,
                top = 10.dp,
                end = 0.dp,
                bottom = 7.dp,
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f, true) on both columns splits the row width in half, and
            // CenterHorizontally centres the circle and label within each half. For example, a
            // 360dp row gives each column 180dp, and the 24dp circle starts (180 - 24) / 2 = 78dp
            // from the column's left edge.
            Column(
                modifier = Modifier.weight(1f, true),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                CirclePlaceholder(modifier = Modifier.size(24.dp))
                RoundedPlaceholder(
                    modifier = Modifier
                        .padding(
                            start = 0.dp,
                            top = 6.dp,
                            end = 0.dp,
                            bottom = 0.dp,
                        )
                        .height(12.dp)
                        .width(48.dp),
                )
            }
            Column(
                modifier = Modifier.weight(1f, true),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                CirclePlaceholder(modifier = Modifier.size(24.dp))
                RoundedPlaceholder(
                    modifier = Modifier
                        .padding(
                            start = 0.dp,
                            top = 6.dp,
                            end = 0.dp,
                            bottom = 0.dp,
                        )
                        .height(12.dp)
                        .width(48.dp),
                )
            }
        }
        // A 1dp Spacer painted with the additional brush serves as the divider line, so it
        // shimmers together with the placeholders.
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(LocalShimmerAdditionalBrush.current),
        )
    }
}

/**
 * Header row: a 126x24dp title bar on the left, then a circle and a 56dp pill pushed to the right
 * edge.
 */
@Composable
internal fun VirtualSportSkeletonHeader(modifier: Modifier = Modifier) {
    // Padding of 28dp above and 20dp below the 24dp-tall content makes the header 72dp tall.
    Row(
        modifier = modifier
            .padding(
                start = 16.dp,
                top = 28.dp,
                end = 16.dp,
                bottom = 20.dp,
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        RoundedPlaceholder(
            modifier = Modifier
                .width(126.dp)
                .height(24.dp),
        )
        // The weighted Spacer takes all the width the fixed placeholders leave, which pushes the
        // circle and pill to the end. On a 360dp screen the inner width is 328dp, and the spacer
        // gets 328 - 126 - 24 - 64 = 114dp.
        Spacer(Modifier.weight(1f, true))
        CirclePlaceholder(modifier = Modifier.size(24.dp))
        // The 8dp start padding comes before width, so it is added to the 56dp. This gives a 64dp
        // slot whose first 8dp form the gap after the circle.
        RoundedPlaceholder(
            modifier = Modifier
                .padding(
                    start = 8.dp,
                    top = 0.dp,
                    end = 0.dp,
                    bottom = 0.dp,
                )
                .width(56.dp)
                .height(24.dp),
            brush = LocalShimmerAdditionalBrush.current,
        )
    }
}

/**
 * Play-stream panel: a fixed 150dp-tall tinted box with a 40dp circle above a 76x14dp label in its
 * middle.
 */
@Composable
internal fun VirtualSportSkeletonPlayStream(modifier: Modifier = Modifier) {
    // Arrangement.Center centres the 60dp of content (40 + 6 + 14) vertically, leaving 45dp above
    // it and 45dp below it inside the 150dp height.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(150.dp)
            .background(neutral900Alpha25),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CirclePlaceholder(modifier = Modifier.size(40.dp))
        RoundedPlaceholder(
            modifier = Modifier
                .padding(
                    start = 0.dp,
                    top = 6.dp,
                    end = 0.dp,
                    bottom = 0.dp,
                )
                .width(76.dp)
                .height(14.dp),
        )
    }
}

/**
 * Stream section on a neutral900Alpha25 background. It holds two centred title bars, a row of
 * three bars spaced by weighted spacers, and then two columns of stream items.
 */
@Composable
private fun VirtualSportSkeletonStream(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(neutral900Alpha25),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The 16dp end padding with no start padding moves the centre of these bars 8dp left of
        // the section's centre.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 0.dp,
                    top = 6.dp,
                    end = 16.dp,
                    bottom = 0.dp,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            RoundedPlaceholder(
                modifier = Modifier
                    .padding(
                        start = 0.dp,
                        top = 6.dp,
                        end = 0.dp,
                        bottom = 0.dp,
                    )
                    .width(80.dp)
                    .height(11.dp),
            )
            RoundedPlaceholder(
                modifier = Modifier
                    .padding(
                        start = 0.dp,
                        top = 6.dp,
                        end = 0.dp,
                        bottom = 0.dp,
                    )
                    .width(137.dp)
                    .height(11.dp),
            )
        }
        // The 206dp bottom padding keeps a large empty band between this row and the item columns
        // below it.
        Row(
            modifier = Modifier.padding(
                start = 14.dp,
                top = 20.dp,
                end = 30.dp,
                bottom = 206.dp,
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            RoundedPlaceholder(
                modifier = Modifier
                    .width(76.dp)
                    .height(11.dp),
            )
            // The two equal weighted spacers split the leftover width evenly, so the 42dp middle
            // bar sits halfway between the two 76dp side bars.
            Spacer(Modifier.weight(1f, true))
            RoundedPlaceholder(
                modifier = Modifier
                    .width(42.dp)
                    .height(13.dp),
            )
            Spacer(Modifier.weight(1f, true))
            RoundedPlaceholder(
                modifier = Modifier
                    .width(76.dp)
                    .height(11.dp),
            )
        }
        // Two equally weighted columns of stream items. The 12dp start padding applies to the row
        // as a whole, so only the left column is inset.
        Row(
            modifier = Modifier
                .padding(
                    start = 12.dp,
                    top = 0.dp,
                    end = 0.dp,
                    bottom = 9.dp,
                )
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Column(
                modifier = Modifier.weight(1f, true),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // STREAM_ITEMS_COUNT items get a 14dp bottom gap and the trailing item gets none.
                // Each column is therefore 4 × 26dp items plus 3 × 14dp gaps = 146dp tall. The
                // right column below repeats the same layout.
                for (i in 0 until STREAM_ITEMS_COUNT) {
                    VirtualSportSkeletonStreamItem(
                        modifier = Modifier.padding(
                            start = 0.dp,
                            top = 0.dp,
                            end = 0.dp,
                            bottom = 14.dp,
                        ),
                    )
                }
                VirtualSportSkeletonStreamItem()
            }
            Column(
                modifier = Modifier.weight(1f, true),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                for (i in 0 until STREAM_ITEMS_COUNT) {
                    VirtualSportSkeletonStreamItem(
                        modifier = Modifier.padding(
                            start = 0.dp,
                            top = 0.dp,
                            end = 0.dp,
                            bottom = 14.dp,
                        ),
                    )
                }
                VirtualSportSkeletonStreamItem()
            }
        }
    }
}

/**
 * Stream item: a 76x10dp bar over a 56x10dp bar with a 6dp gap between them, 26dp tall in all. The
 * caller's modifier goes on the outer Column, so the spacing between items comes from the caller.
 */
@Composable
private fun VirtualSportSkeletonStreamItem(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        RoundedPlaceholder(
            modifier = Modifier
                .width(76.dp)
                .height(10.dp),
        )
        RoundedPlaceholder(
            modifier = Modifier
                .padding(
                    start = 0.dp,
                    top = 6.dp,
                    end = 0.dp,
                    bottom = 0.dp,
                )
                .width(56.dp)
                .height(10.dp),
        )
    }
}

/**
 * Odds filter row: three pill chips 75, 92 and 163dp wide, each 32dp tall with a 100dp corner
 * radius and drawn with the additional brush.
 */
@Composable
internal fun VirtualSportSkeletonOddsFilter(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp,
                bottom = 8.dp,
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        RoundedPlaceholder(
            modifier = Modifier
                .width(75.dp)
                .height(32.dp),
            brush = LocalShimmerAdditionalBrush.current,
            cornerRadius = 100.dp,
        )
        // The 8dp start padding comes before width, so each gap adds to the chip width. Chips and
        // gaps total 75 + 8 + 92 + 8 + 163 = 346dp inside the 16dp side padding, and this row has
        // no scroll.
        RoundedPlaceholder(
            modifier = Modifier
                .padding(
                    start = 8.dp,
                    top = 0.dp,
                    end = 0.dp,
                    bottom = 0.dp,
                )
                .width(92.dp)
                .height(32.dp),
            brush = LocalShimmerAdditionalBrush.current,
            cornerRadius = 100.dp,
        )
        RoundedPlaceholder(
            modifier = Modifier
                .padding(
                    start = 8.dp,
                    top = 0.dp,
                    end = 0.dp,
                    bottom = 0.dp,
                )
                .width(163.dp)
                .height(32.dp),
            brush = LocalShimmerAdditionalBrush.current,
            cornerRadius = 100.dp,
        )
    }
}

/**
 * Queue tabs: QUEUE_TABS_COUNT equally weighted columns, each a 70x16dp bar over a 34x16dp bar,
 * followed by the same 1dp shimmering divider as the tabs block.
 */
@Composable
internal fun VirtualSportSkeletonQueueTabs(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.padding(
                start = 0.dp,
                top = 8.dp,
                end = 0.dp,
                bottom = 10.dp,
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Each column's content is 16 + 6 + 16 = 38dp tall. With 8dp above and 10dp below, the
            // row is 56dp tall before the divider.
            for (i in 0 until QUEUE_TABS_COUNT) {
                Column(
                    modifier = Modifier.weight(1f, true),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    RoundedPlaceholder(
                        modifier = Modifier
                            .height(16.dp)
                            .width(70.dp),
                    )
                    RoundedPlaceholder(
                        modifier = Modifier
                            .padding(
                                start = 0.dp,
                                top = 6.dp,
                                end = 0.dp,
                                bottom = 0.dp,
                            )
                            .height(16.dp)
                            .width(34.dp),
                    )
                }
            }
        }
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(LocalShimmerAdditionalBrush.current),
        )
    }
}

/**
 * Odds card: a bordered, rounded box holding three rows. The first is a title row, the second has
 * two wide bars around a fixed centre column, and the third has three equal 40dp buttons drawn
 * with the additional brush.
 */
@Composable
internal fun VirtualSportSkeletonOdd(modifier: Modifier = Modifier) {
    // The modifier order builds the card. The first padding is the outer margin (16dp at the
    // sides, 4dp on top, none below), and the border is drawn around what remains with 6dp rounded
    // corners. The second padding insets the content 8dp from the border at the sides and bottom
    // and 12dp at the top. On a 360dp screen the content width is 360 - 32 - 16 = 312dp.
    Column(
        modifier = modifier
            .padding(
                start = 16.dp,
                top = 4.dp,
                end = 16.dp,
            )
            .fillMaxWidth()
            .border(
                width = 1.dp,
                color = neutral900Alpha25,
                shape = RoundedCornerShape(6.dp),
            )
            .padding(
                start = 8.dp,
                top = 12.dp,
                end = 8.dp,
                bottom = 8.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            RoundedPlaceholder(
                modifier = Modifier
                    .width(144.dp)
                    .height(14.dp),
            )
            // The weighted spacer pushes the 36x16dp bar and the circle to the right end, while
            // the 144dp bar stays at the start.
            Spacer(Modifier.weight(1f, true))
            RoundedPlaceholder(
                modifier = Modifier
                    .width(36.dp)
                    .height(16.dp),
            )
            // The 10dp start padding comes before size, so the circle's slot is 26dp wide and its
            // 16dp body starts 10dp after the bar.
            CirclePlaceholder(
                modifier = Modifier
                    .padding(
                        start = 10.dp,
                        top = 0.dp,
                        end = 0.dp,
                        bottom = 0.dp,
                    )
                    .size(16.dp),
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 0.dp,
                    top = 12.dp,
                    end = 0.dp,
                    bottom = 0.dp,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            RoundedPlaceholder(
                modifier = Modifier
                    .weight(1f, true)
                    .height(18.dp),
            )
            // The fixed 87dp centre column leaves the rest of the row to the two weighted bars.
            // With 312dp of content, each side bar gets (312 - 87) / 2 = 112.5dp.
            Column(
                modifier = Modifier.width(87.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                RoundedPlaceholder(
                    modifier = Modifier
                        .width(36.dp)
                        .height(12.dp),
                )
                RoundedPlaceholder(
                    modifier = Modifier
                        .padding(
                            start = 0.dp,
                            top = 4.dp,
                            end = 0.dp,
                            bottom = 0.dp,
                        )
                        .width(46.dp)
                        .height(16.dp),
                )
            }
            RoundedPlaceholder(
                modifier = Modifier
                    .weight(1f, true)
                    .height(18.dp),
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 0.dp,
                    top = 14.dp,
                    end = 0.dp,
                    bottom = 0.dp,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The padding comes before weight, so it is counted inside each weighted slot. With
            // 312dp of content each slot is 104dp, and the widths left after padding are 101, 98
            // and 101dp, with 6dp between neighbours.
            RoundedPlaceholder(
                modifier = Modifier
                    .padding(
                        start = 0.dp,
                        top = 0.dp,
                        end = 3.dp,
                        bottom = 0.dp,
                    )
                    .weight(1f, true)
                    .height(40.dp),
                brush = LocalShimmerAdditionalBrush.current,
            )
            RoundedPlaceholder(
                modifier = Modifier
                    .padding(
                        start = 3.dp,
                        top = 0.dp,
                        end = 3.dp,
                        bottom = 0.dp,
                    )
                    .weight(1f, true)
                    .height(40.dp),
                brush = LocalShimmerAdditionalBrush.current,
            )
            RoundedPlaceholder(
                modifier = Modifier
                    .padding(
                        start = 3.dp,
                        top = 0.dp,
                        end = 0.dp,
                        bottom = 0.dp,
                    )
                    .weight(1f, true)
                    .height(40.dp),
                brush = LocalShimmerAdditionalBrush.current,
            )
        }
    }
}

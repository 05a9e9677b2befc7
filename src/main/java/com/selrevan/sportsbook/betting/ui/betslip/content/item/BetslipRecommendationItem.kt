/*
 * Draws one betslip recommendation that shows a skeleton while its data is null and, once data
 * arrives, a card with the selection and an add button. Pressing add runs two steps: the card
 * fades out over a green "add to coupon" placeholder, then the whole item shrinks away, and only
 * after the shrink has finished is onAdd called with the selection id. Two remembered
 * MutableTransitionState objects hold this sequence, and composition reads their currentState and
 * targetState to move from one step to the next. Crossfade switches between the skeleton and the
 * card when data changes, and the previews draw each part on its own.
 */
package com.selrevan.sportsbook.betting.ui.betslip.content.item

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.app.SharedRes
import com.selrevan.design.components.buttons.PrimaryButton
import com.selrevan.design.components.layout.RoundedPlaceholder
import com.selrevan.design.components.layout.ShimmerEffect
import com.selrevan.design.components.layout.LocalShimmerAdditionalBrush
import com.selrevan.design.components.layout.LocalShimmerBrush
import com.selrevan.design.components.layout.shimmerGradient
import com.selrevan.design.components.tooling.sharedString
import com.selrevan.design.ext.modifier.consumeClicks
import com.selrevan.design.theme.green200
import com.selrevan.design.theme.LocalBetslipTypography
import com.selrevan.design.theme.neutral1000
import com.selrevan.design.theme.neutral800
import com.selrevan.design.theme.neutral900
import com.selrevan.design.theme.neutral900Alpha25
import com.selrevan.sportsbook.betting.domain.entity.recommendations.BetslipRecommendationItemData
import com.selrevan.sportsbook.betting.domain.entity.recommendations.toBetslipItemData
import com.selrevan.sportsbook.betting.domain.util.svg
import com.selrevan.sportsbook.betting.ui.components.BetslipSportIcon
import cz.teldedex.sts.R

/**
 * Durations in milliseconds, so from the tap to onAdd the user sees about 800 ms of fade and then
 * 150 ms of collapse.
 */
const val DELETE_DATA_ANIM_DURATION = 800
const val DELETE_ITEM_ANIM_DURATION = 150

@Composable
internal fun BetslipRecommendationItem(
    data: BetslipRecommendationItemData?,
    skeletonInProgress: Boolean,
    addEnabled: Boolean,
    onClick: (Long) -> Unit,
    onAdd: (Long) -> Unit,
    modifier: Modifier = Modifier
) {
    // Visibility of the whole item, which is shrunk in the second step. It starts as true, so the
    // item appears without expanding. The remember has no key, so the state lasts through later
    // changes to data.
    val delAnimProgress = remember { MutableTransitionState(true) }
    // Visibility of the card content over the placeholder. The add button sets its target to
    // false, which starts the first step.
    val dataVisibleState = remember { MutableTransitionState(true) }
    // The item has fully collapsed, so the selection can now be added
    if (!delAnimProgress.currentState && !delAnimProgress.targetState && data != null) {
        // Both flags being false means the shrink has finished, not just been requested. Keying on
        // selectionId makes onAdd run once for each selection id while the item stays collapsed.
        LaunchedEffect(data.selectionId) {
            onAdd(data.selectionId)
        }
    }

    // Once the data has faded out, start collapsing the whole item
    if (!dataVisibleState.currentState && !dataVisibleState.targetState) {
        // This is written during composition. Because the transition state is snapshot state, the
        // recomposition that happens when the fade settles reaches this line and starts the
        // shrink.
        delAnimProgress.targetState = false
    }
    // The enter spec only matters if the target goes back to true. The initial true state shows
    // the item at once.
    AnimatedVisibility(
        visibleState = delAnimProgress,
        enter = expandVertically(animationSpec = tween(DELETE_ITEM_ANIM_DURATION)),
        exit = shrinkVertically(animationSpec = tween(DELETE_ITEM_ANIM_DURATION))
    ) {

        // The crossfade happens whenever data is no longer equal to its last value, for example
        // from null (skeleton) to loaded data (card).
        Crossfade(targetState = data, label = "") { itemData ->
            if (itemData == null) {
                RecommendationAnimationSkeleton(
                    inProgress = skeletonInProgress,
                    modifier = modifier
                )
            } else {
                // Box draws its children in order. The placeholder sits underneath and the card
                // covers it until the card fades out.
                Box(modifier = modifier) {
                    RecommendationPlaceholder()
                    AnimatedVisibility(
                        visibleState = dataVisibleState,
                        exit = fadeOut(animationSpec = tween(DELETE_DATA_ANIM_DURATION))
                    ) {
                        // The inner onAdd does not call the outer one. It only starts the fade,
                        // and the outer callback runs later from the collapsed state. A tap on the
                        // card reports eventId, while adding reports selectionId.
                        RecommendationItem(
                            data = itemData,
                            addEnabled = addEnabled,
                            onClick = { onClick(itemData.eventId) },
                            onAdd = { dataVisibleState.targetState = false }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Opting in is needed for the Card overload that takes onClick. Its fixed 72dp height matches the
 * placeholder and the skeleton, so stacking and crossfading do not change the height.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun RecommendationItem(
    data: BetslipRecommendationItemData,
    addEnabled: Boolean,
    onClick: () -> Unit,
    onAdd: () -> Unit,
    modifier: Modifier = Modifier
) {
    Card(
        onClick = onClick,
        modifier = modifier
            .height(72.dp)
            .testTag("cz.teldedex.sts:id/recommendation_item"),
        shape = RoundedCornerShape(6.dp),
        backgroundColor = neutral800,
        elevation = 0.dp
    ) {
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // The weight gives the text all the width left after the fixed 72dp button square
                // and the 4dp gap.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .padding(
                            start = 16.dp,
                            top = 8.dp,
                            bottom = 8.dp,
                        ),
                    contentAlignment = Alignment.TopStart,
                ) {
                    BetslipItemContent(
                        data = data.toBetslipItemData()
                    )
                }
                // This 72dp square lines up with the button area that the skeleton draws.
                Box(
                    modifier = Modifier
                        .size(72.dp)
                        .consumeClicks(),
                    contentAlignment = Alignment.Center,
                ) {
                    // When addEnabled is false the button is disabled, so the fade and the later
                    // onAdd cannot start.
                    PrimaryButton(
                        null,
                        modifier = Modifier.size(40.dp),
                        icon = R.drawable.ic_plus_rounded,
                        enabled = addEnabled,
                        onClick = onAdd
                    )
                }
            }

            // Drawn after the Row, so it lies on top of it. It is anchored bottom end, and the
            // 68dp end padding keeps it left of the button square.
            BetslipSportIcon(
                iconURL = data.sportCode.svg,
                modifier = Modifier
                    .padding(end = 68.dp)
                    .height(42.dp)
                    .width(75.dp)
                    .align(Alignment.BottomEnd)
            )
        }
    }
}

@Preview
@Composable
fun RecommendationItemPreview() {
    // Fixed sample values let the card layout be checked without real data.
    RecommendationItem(
        data = BetslipRecommendationItemData(
            selectionId = 1L,
            eventId = 1L,
            marketName = "marketName",
            outComeName = "outcomeName",
            competitionName = "competitionName",
            date = "12.1.2024",
            time = "11:22",
            odd = "1.42",
            sportCode = ""
        ),
        addEnabled = true,
        onClick = {},
        onAdd = {})
}

@Composable
@Preview
fun RecommendationSkeletonPreview() {
    // inProgress false selects the static, non-shimmering brushes.
    RecommendationAnimationSkeleton(false)
}

@Composable
@Preview
fun RecommendationPlaceholderPreview() {
    RecommendationPlaceholder()
}

@Composable
private fun RecommendationPlaceholder(modifier: Modifier = Modifier) {
    // The same 72dp height and 6dp corners as the card, so the fading card uncovers a shape of the
    // same size.
    Box(
        modifier = modifier
            .height(72.dp)
            .fillMaxWidth()
            .background(
                color = green200,
                shape = RoundedCornerShape(6.dp)
            ),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = sharedString(SharedRes.strings.betslip_recommendations_add_to_coupon),
            style = LocalBetslipTypography.current.title.copy(
                color = neutral1000,
                letterSpacing = 0.sp
            ),
        )
    }
}


@Composable
private fun RecommendationAnimationSkeleton(
    inProgress: Boolean,
    modifier: Modifier = Modifier

) {
    // While loading, the skeleton shimmers. Otherwise it is drawn with still brushes of one flat
    // color.
    if (inProgress) {
        val colors = listOf(
            shimmerGradient(neutral900),
            shimmerGradient(neutral900Alpha25, alpha = 0.6f)
        )
        ShimmerEffect(colors) { brushes ->
            val mainBrush = brushes.getOrNull(0) ?: Brush.linearGradient()
            val additionalBrush = brushes.getOrNull(1) ?: Brush.linearGradient()
            CompositionLocalProvider(
                LocalShimmerBrush provides mainBrush,
                LocalShimmerAdditionalBrush provides additionalBrush
            ) {
                RecommendationSkeleton(modifier = modifier)
            }
        }
    } else {
        // A gradient between two equal colors is a flat fill. remember keeps the same brush object
        // across recompositions, and it is supplied as both the main and the additional brush.
        val mainBrush = remember { Brush.linearGradient(List(2) { neutral900 }) }
        CompositionLocalProvider(
            LocalShimmerBrush provides mainBrush,
            LocalShimmerAdditionalBrush provides mainBrush,
        ) {
            RecommendationSkeleton(modifier = modifier)
        }
    }

}

@Composable
private fun RecommendationSkeleton(modifier: Modifier = Modifier) {
    // The layout copies the card: a weighted text column with the same start padding, then a 72dp
    // square with a 40dp placeholder where the add button sits.
    Row(
        modifier = modifier
            .height(72.dp)
            .background(
                color = neutral900Alpha25,
                shape = RoundedCornerShape(6.dp)
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(
                    start = 16.dp,
                    top = 10.dp,
                    end = 2.dp,
                    bottom = 8.dp
                ),
            verticalArrangement = Arrangement.spacedBy(5.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                RoundedPlaceholder(
                    modifier = Modifier
                        .width(100.dp)
                        .height(12.dp),
                )
                // The weighted spacer takes the free width in the row, so the second placeholder
                // sits after the gap.
                Spacer(modifier = Modifier.weight(1f))
                RoundedPlaceholder(
                    modifier = Modifier
                        .width(80.dp)
                        .height(12.dp)
                )
            }
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                RoundedPlaceholder(
                    modifier = Modifier
                        .width(144.dp)
                        .height(16.dp)
                )
                Spacer(modifier = Modifier.weight(1f))
                RoundedPlaceholder(
                    modifier = Modifier
                        .width(34.dp)
                        .height(16.dp)
                )
            }
            // The single third-line bar matches the 12dp height of the first row.
            RoundedPlaceholder(
                modifier = Modifier
                    .width(80.dp)
                    .height(12.dp)
            )
        }
        Box(
            modifier = Modifier.size(72.dp),
            contentAlignment = Alignment.Center
        ) {
            RoundedPlaceholder(modifier = Modifier.size(40.dp))
        }
    }
}

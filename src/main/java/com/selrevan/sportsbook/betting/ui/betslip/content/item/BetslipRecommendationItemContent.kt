/*
 * Picks what one recommendation slot shows. While data is null it shows a skeleton. Otherwise it
 * shows the item inside an exit animation. The caller's dataVisibleState is shared with the item's
 * close action, so closing slides the item out and switches on the placeholder.
 */
package com.selrevan.sportsbook.betting.ui.betslip.content.item

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.selrevan.sportsbook.betting.domain.entity.recommendations.BetslipRecommendationItemData

@Composable
internal fun BetslipRecommendationItemContent(
    data: BetslipRecommendationItemData?,
    skeletonInProgress: Boolean,
    modifier: Modifier,
    dataVisibleState: MutableTransitionState<Boolean>,
    addEnabled: Boolean,
    onClick: (Long) -> Unit,
) {
    // Null data means the recommendation has not arrived, so skeletonInProgress drives the
    // skeleton instead.
    if (data == null) {
        RecommendationAnimationSkeleton(
            inProgress = skeletonInProgress,
            modifier = modifier,
        )
    } else {
        // Checks the target rather than the current state, so the placeholder appears as soon as
        // close is requested, while the item is still sliding away.
        if (!dataVisibleState.targetState) {
            RecommendationPlaceholder(modifier)
        }
        AnimatedVisibility(
            visibleState = dataVisibleState,
            // Closing slides the item out to the left
            exit = slideOutHorizontally(animationSpec = tween(durationMillis = 800)) { -it },
        ) {
            RecommendationItem(
                data = data,
                addEnabled = addEnabled,
                onClick = { onClick(data.eventId) },
                closeAction = { dataVisibleState.targetState = false },
                modifier = modifier,
            )
        }
    }
}

/*
 * Forwards the modifier unchanged to RecommendationSkeleton and adds no layout or logic of its
 * own.
 */
package com.selrevan.sportsbook.betting.ui.betslip.content.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun RecommendationAnimationSkeletonContent(
   modifier: Modifier,
) {
    RecommendationSkeleton(modifier)
}

@file:JvmName("RecommendationScreenKt")

package com.selrevan.sportsbook.choice.ui.recommendation

/**
 * Preview screen that starts from the all-empty default view state.
 */
fun RecommendationScreenDefault() = RecommendationScreenPreview(RecommendationViewState())

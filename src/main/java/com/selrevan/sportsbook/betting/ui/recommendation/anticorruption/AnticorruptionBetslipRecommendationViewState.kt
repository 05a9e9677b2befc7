/*
 * Holds the immutable state the recommendation screen renders: the recommendation items plus three
 * display flags, with INITIAL as the starting value.
 */
package com.selrevan.sportsbook.betting.ui.recommendation.anticorruption

import com.selrevan.core.ui.architecture.ViewState
import com.selrevan.sportsbook.betting.domain.entity.recommendations.BetslipRecommendationItemWrapper
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class AnticorruptionBetslipRecommendationViewState(
    val recommendationsData: ImmutableList<BetslipRecommendationItemWrapper>,
    val showLoadError: Boolean,
    val showRefreshNotification: Boolean,
    val recommendationsFull: Boolean,
) : ViewState {
    companion object {
        /**
         * The starting state has no recommendations and every flag false, and the persistent list
         * keeps the data immutable.
         */
        val INITIAL = AnticorruptionBetslipRecommendationViewState(
            recommendationsData = persistentListOf(),
            showLoadError = false,
            showRefreshNotification = false,
            recommendationsFull = false,
        )
    }
}

/*
 * Holds the betting feature switches, both off by default, plus a mapper that fills them from
 * remote config data.
 */
package com.selrevan.sportsbook.betting.integration.domain.entity

import com.selrevan.core.domain.services.firebase.model.RemoteConfigData

data class BettingFeatureFlags(
    val allowMultiwin: Boolean = ALLOW_MULTIWIN,
    val allowRecommendations: Boolean = ALLOW_RECOMMENDATIONS
) {
    companion object Defaults {
        const val ALLOW_MULTIWIN = false
        const val ALLOW_RECOMMENDATIONS = false
    }
}

/**
 * The recommendations flag is read from allowedBetslipRecommendations, while multiwin comes from
 * the same-named field.
 */
fun RemoteConfigData.toBettingFeatureFlags(): BettingFeatureFlags {
    return BettingFeatureFlags(
        allowMultiwin = allowMultiwin,
        allowRecommendations = allowedBetslipRecommendations,
    )
}

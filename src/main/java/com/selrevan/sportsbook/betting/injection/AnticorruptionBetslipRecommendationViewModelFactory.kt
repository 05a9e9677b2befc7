/*
 * Koin definition that builds AnticorruptionBetslipRecommendationViewModel from a store and the
 * use case that fetches betslip recommendations.
 */
package com.selrevan.sportsbook.betting.injection

import com.selrevan.sportsbook.betting.ui.recommendation.anticorruption.AnticorruptionBetslipRecommendationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each get() takes its type from the named parameter it fills, so both bindings must exist in a
 * loaded module.
 */
val anticorruptionBetslipRecommendationViewModelFactory: Scope.(ParametersHolder) -> AnticorruptionBetslipRecommendationViewModel =
    {
        AnticorruptionBetslipRecommendationViewModel(
            store = get(),
            fetchBetslipRecommendationsUseCase = get()
        )
    }

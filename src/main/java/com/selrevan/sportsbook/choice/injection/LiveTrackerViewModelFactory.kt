package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.ui.live.detail.tab.tracker.LiveTrackerViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * A Long definition must be reachable from this scope for the match id; otherwise get throws.
 */
class LiveTrackerViewModelFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(factory: Scope, params: ParametersHolder): LiveTrackerViewModel {
        return LiveTrackerViewModel(
            // The match id is resolved from the scope as a Long definition
            matchId = factory.get(),
            observeTrackerUseCase = factory.get(),
        )
    }
}

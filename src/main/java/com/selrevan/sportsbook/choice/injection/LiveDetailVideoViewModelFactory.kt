/*
 * Koin definition that builds LiveDetailVideoViewModel from three scope lookups: the match id and
 * the stream config and stream URL use cases. The scope must therefore provide a Long for the
 * match.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.ui.live.detail.video.LiveDetailVideoViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LiveDetailVideoViewModelFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(factory: Scope, params: ParametersHolder): LiveDetailVideoViewModel {
        return LiveDetailVideoViewModel(
            // The match id is resolved from the scope as a Long definition
            matchId = factory.get(),
            getLiveStreamConfigUseCase = factory.get(),
            getMatchStreamUrlUseCase = factory.get(),
        )
    }
}

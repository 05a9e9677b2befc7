/*
 * Builds an ObserveTrackerUseCase for Koin from three scope lookups: the relevant live matches
 * operation, the configuration provider and the data server environment store, passed to the
 * constructor in that order.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.core.domain.services.ConfigurationProvider
import com.selrevan.core.domain.tools.DataServerEnvironmentStore
import com.selrevan.sportsbook.choice.domain.operation.GetObservableRelevantLiveMatchesOperation
import com.selrevan.sportsbook.choice.domain.usecase.ObserveTrackerUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ObserveTrackerUseCaseFactory : Function2<Scope, ParametersHolder, Any> {

    /**
     * p2 is unused. All three values come from p1, and each get fails if its type has no
     * definition there.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        val getObservableRelevantLiveMatchesOperation = p1.get<GetObservableRelevantLiveMatchesOperation>()
        val configurationProvider = p1.get<ConfigurationProvider>()
        val dataServerEnvironmentStore = p1.get<DataServerEnvironmentStore>()
        return ObserveTrackerUseCase(
            getObservableRelevantLiveMatchesOperation,
            configurationProvider,
            dataServerEnvironmentStore
        )
    }
}

/*
 * Assembles an ObserveLiveDashboardMenuUseCase from five Koin lookups: configuration, the relevant
 * live matches, favourite sports, favourite regions and pinned matches. The pinned matches come
 * through the GetPinMatchesOperation type, not its implementation, and the parameters holder is
 * unused.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.core.domain.services.ConfigurationProvider
import com.selrevan.sportsbook.choice.domain.operation.GetObservableRelevantLiveMatchesOperation
import com.selrevan.sportsbook.choice.domain.operation.GetPinMatchesOperation
import com.selrevan.sportsbook.choice.domain.persistance.IFavoriteRegionDomainQueries
import com.selrevan.sportsbook.choice.domain.persistance.IFavoriteSportDomainQueries
import com.selrevan.sportsbook.choice.domain.usecase.ObserveLiveDashboardMenuUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ObserveLiveDashboardMenuUseCaseFactory: Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        factory: Scope,
        it: ParametersHolder
    ): ObserveLiveDashboardMenuUseCase {
        // Arguments are positional, so this lookup order has to follow the constructor's parameter
        // order; every get must also find a binding, or Koin throws while the use case is created.
        return ObserveLiveDashboardMenuUseCase(
            factory.get<ConfigurationProvider>(),
            factory.get<GetObservableRelevantLiveMatchesOperation>(),
            factory.get<IFavoriteSportDomainQueries>(),
            factory.get<IFavoriteRegionDomainQueries>(),
            factory.get<GetPinMatchesOperation>()
        )
    }
}

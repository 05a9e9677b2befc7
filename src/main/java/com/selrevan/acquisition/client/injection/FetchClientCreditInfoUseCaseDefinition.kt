/*
 * Creates a FetchClientCreditInfoUseCaseImpl from the scope's ObserveClientCreditInfoOperation and
 * ClientInfoCache; the bonus, clear-info and JWT-store definitions resolve the same cache type, so
 * a single shared binding would give all of them one cache.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.domain.cache.ClientInfoCache
import com.selrevan.acquisition.client.domain.operation.ObserveClientCreditInfoOperation
import com.selrevan.acquisition.client.domain.usecase.FetchClientCreditInfoUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FetchClientCreditInfoUseCaseDefinition : Function2<Scope, ParametersHolder, FetchClientCreditInfoUseCaseImpl> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FetchClientCreditInfoUseCaseImpl {
        return FetchClientCreditInfoUseCaseImpl(
            scope.get<ObserveClientCreditInfoOperation>(),
            scope.get<ClientInfoCache>()
        )
    }
}

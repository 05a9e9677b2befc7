/*
 * Builds a FetchLastWinningsUseCaseImpl from a GetLastWinningsOperation and a TokenStore taken
 * from the Koin scope.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.domain.operation.GetLastWinningsOperation
import com.selrevan.acquisition.client.domain.usecase.FetchLastWinningsUseCaseImpl
import com.selrevan.core.domain.network.apimanager.config.TokenStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FetchLastWinningsUseCaseDefinition : Function2<Scope, ParametersHolder, FetchLastWinningsUseCaseImpl> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FetchLastWinningsUseCaseImpl {
        // The TokenStore is requested by that type, so the use case receives whatever
        // implementation the scope binds to TokenStore.
        return FetchLastWinningsUseCaseImpl(
            scope.get<GetLastWinningsOperation>(),
            scope.get<TokenStore>()
        )
    }
}

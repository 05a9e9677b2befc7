/*
 * Builds a RehydrateLiveCacheUseCase around the RehydrateLiveCacheOperation resolved from the
 * given Koin scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.operation.RehydrateLiveCacheOperation
import com.selrevan.sportsbook.choice.domain.usecase.RehydrateLiveCacheUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class RehydrateLiveCacheFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * Each call resolves the operation and returns a new use case; the passed parameters go
     * unused.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        RehydrateLiveCacheUseCase(scope.get<RehydrateLiveCacheOperation>())
}

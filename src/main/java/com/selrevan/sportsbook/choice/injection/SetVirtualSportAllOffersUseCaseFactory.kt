/*
 * Produces a SetVirtualSportAllOffersUseCase around a VirtualSportAllOffersOperation from the
 * scope, the same operation type that ObserveVirtualSportAllOffersUseCaseFactory wraps for
 * observing.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.operation.VirtualSportAllOffersOperation
import com.selrevan.sportsbook.choice.domain.usecase.SetVirtualSportAllOffersUseCase
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SetVirtualSportAllOffersUseCaseFactory : Lambda<Any>(2),
    Function2<Scope, ParametersHolder, Any> {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): Any {
        // Koin throws if no unqualified VirtualSportAllOffersOperation definition is reachable
        // from this scope.
        val operation = scope.get<VirtualSportAllOffersOperation>(
            clazz = VirtualSportAllOffersOperation::class,
            qualifier = null,
            parameters = null
        )
        return SetVirtualSportAllOffersUseCase(
            operation = operation
        )
    }
}

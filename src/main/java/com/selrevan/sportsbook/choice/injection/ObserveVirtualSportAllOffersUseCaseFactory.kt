/*
 * Builds an ObserveVirtualSportAllOffersUseCase around a VirtualSportAllOffersOperation taken from
 * the scope. SetVirtualSportAllOffersUseCaseFactory resolves the same operation type.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.operation.VirtualSportAllOffersOperation
import com.selrevan.sportsbook.choice.domain.usecase.ObserveVirtualSportAllOffersUseCase
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ObserveVirtualSportAllOffersUseCaseFactory : Lambda<Any>(2),
    Function2<Scope, ParametersHolder, Any> {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): Any {
        // Resolved by class alone, with a null qualifier and no parameters.
        val operation = scope.get<VirtualSportAllOffersOperation>(
            clazz = VirtualSportAllOffersOperation::class,
            qualifier = null,
            parameters = null
        )
        return ObserveVirtualSportAllOffersUseCase(
            operation = operation
        )
    }
}

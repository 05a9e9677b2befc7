/*
 * Produces a HideOnboardingUseCase: the scope supplies the HideOnboardingOperation, which becomes
 * the use case's only constructor argument, and each invoke builds a new use case.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.operation.HideOnboardingOperation
import com.selrevan.sportsbook.choice.domain.usecase.HideOnboardingUseCase
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class HideOnboardingUseCaseFactory : Lambda<Any>(2),
    Function2<Scope, ParametersHolder, Any> {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): Any {
        // Fails through Koin if no unqualified HideOnboardingOperation is resolvable from this
        // scope.
        val operation = scope.get<HideOnboardingOperation>(
            clazz = HideOnboardingOperation::class,
            qualifier = null,
            parameters = null
        )
        return HideOnboardingUseCase(
            operation = operation
        )
    }
}

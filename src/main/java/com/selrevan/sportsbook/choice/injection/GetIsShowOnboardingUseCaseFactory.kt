/*
 * Builds a GetIsShowOnboardingUseCase for Koin: invoke receives the scope and parameters, resolves
 * the onboarding operation from that scope and wraps it in a new use case, returned as Any.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.operation.GetIsShowOnboardingOperation
import com.selrevan.sportsbook.choice.domain.usecase.GetIsShowOnboardingUseCase
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetIsShowOnboardingUseCaseFactory : Lambda<Any>(2),
    Function2<Scope, ParametersHolder, Any> {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): Any {
        // Koin throws here if this scope has no unqualified GetIsShowOnboardingOperation
        // definition, so no use case is created.
        val operation = scope.get<GetIsShowOnboardingOperation>(
            clazz = GetIsShowOnboardingOperation::class,
            qualifier = null,
            parameters = null
        )
        return GetIsShowOnboardingUseCase(
            operation = operation
        )
    }
}

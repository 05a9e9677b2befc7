/*
 * Supplies a GetMultiPrematchDetailUseCaseImpl by resolving the prematch match operation from the
 * given scope and handing it to the constructor; the result is typed Any, so the caller depends on
 * the type it expects.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.operation.GetPrematchMatchOperation
import com.selrevan.sportsbook.choice.domain.usecase.GetMultiPrematchDetailUseCaseImpl
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetMultiPrematchDetailUseCaseFactory : Lambda<Any>(2),
    Function2<Scope, ParametersHolder, Any> {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): Any {
        // A null qualifier and null parameters select the default definition with no extra
        // arguments.
        val operation = scope.get<GetPrematchMatchOperation>(
            clazz = GetPrematchMatchOperation::class,
            qualifier = null,
            parameters = null
        )
        return GetMultiPrematchDetailUseCaseImpl(
            operation = operation
        )
    }
}

/*
 * Creates a GetUpdatedTicketsUseCase wrapping a GetUpdatedTicketsOperation resolved from the Koin
 * scope.
 */
package com.selrevan.sportsbook.postbetting.injection

import com.selrevan.sportsbook.postbetting.domain.operation.GetUpdatedTicketsOperation
import com.selrevan.sportsbook.postbetting.domain.usecase.GetUpdatedTicketsUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GetUpdatedTicketsUseCaseFactory : Function2<Scope, ParametersHolder, GetUpdatedTicketsUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetUpdatedTicketsUseCase {
        // The explicit GetUpdatedTicketsOperation type fixes the lookup, so the scope must hold a
        // definition for exactly that type.
        val operation: GetUpdatedTicketsOperation = scope.get()
        return GetUpdatedTicketsUseCase(operation)
    }
}

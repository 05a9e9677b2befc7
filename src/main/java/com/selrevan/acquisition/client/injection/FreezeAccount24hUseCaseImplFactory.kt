/*
 * Supplies FreezeAccount24hUseCaseImpl with the RGFreezeAccount24hOperation resolved from the Koin
 * scope, producing a fresh use case on every invocation of the lambda.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.domain.operation.RGFreezeAccount24hOperation
import com.selrevan.acquisition.client.domain.usecase.FreezeAccount24hUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val FreezeAccount24hUseCaseImplFactory = { it: Scope, param: ParametersHolder ->
    FreezeAccount24hUseCaseImpl(
        it.get<RGFreezeAccount24hOperation>(),
    )
}

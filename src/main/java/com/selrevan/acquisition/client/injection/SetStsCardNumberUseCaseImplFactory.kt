/*
 * Builds SetStsCardNumberUseCaseImpl from the SetStsCardNumberOperation in the Koin scope, pairing
 * with the module-internal factory that observes the same card number.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.domain.operation.SetStsCardNumberOperation
import com.selrevan.acquisition.client.domain.usecase.SetStsCardNumberUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val SetStsCardNumberUseCaseImplFactory = { it: Scope, param: ParametersHolder ->
    SetStsCardNumberUseCaseImpl(
        it.get<SetStsCardNumberOperation>(),
    )
}

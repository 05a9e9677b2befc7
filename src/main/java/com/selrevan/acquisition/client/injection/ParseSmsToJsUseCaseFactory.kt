/*
 * Creates ParseSmsToJsUseCase, which needs no injected dependencies, so both Koin arguments are
 * ignored.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.domain.usecase.ParseSmsToJsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ParseSmsToJsUseCaseFactory = { _: Scope, _: ParametersHolder ->
    ParseSmsToJsUseCase()
}

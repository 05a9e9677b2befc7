/*
 * Creates an AddOrRemovePinMatchUseCase for Koin, pulling its add, remove, is-pinned and
 * get-pinned match operations out of the requesting scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.usecase.AddOrRemovePinMatchUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class AddOrRemovePinMatchUseCaseFactory : (Scope, ParametersHolder) -> Any {

    /**
     * The parameters are ignored. Each call builds a new instance, and each scope.get() infers its
     * type from the named argument.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        AddOrRemovePinMatchUseCase(
            addPinMatchOperation = scope.get(),
            removePinMatchOperation = scope.get(),
            isMatchPinnedOperation = scope.get(),
            getPinMatchesOperation = scope.get()
        )
}

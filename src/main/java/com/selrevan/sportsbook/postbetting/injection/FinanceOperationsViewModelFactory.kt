/*
 * Builds a FinanceOperationsViewModel from three dependencies resolved out of the Koin scope.
 */
package com.selrevan.sportsbook.postbetting.injection

import com.selrevan.sportsbook.postbetting.ui.finaoperations.FinanceOperationsViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class FinanceOperationsViewModelFactory : Function2<Scope, ParametersHolder, FinanceOperationsViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FinanceOperationsViewModel {
        // Each scope.get() infers its target from the constructor parameter in that position; an
        // unresolvable type makes Koin throw.
        return FinanceOperationsViewModel(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}

/*
 * Builds a CashoutViewModel from four dependencies that the Koin scope resolves by type.
 */
package com.selrevan.sportsbook.postbetting.injection

import com.selrevan.sportsbook.postbetting.ui.cashout.CashoutViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class CashoutViewModelFactory: Function2<Scope, ParametersHolder, CashoutViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CashoutViewModel {
        // Arguments are matched by each constructor parameter's type, so all four types need
        // definitions the scope can reach.
        return CashoutViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}

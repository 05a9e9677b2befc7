/*
 * Builds an ActiveTicketsViewModel by resolving all ten of its constructor arguments from the Koin
 * scope.
 */
package com.selrevan.sportsbook.postbetting.injection

import com.selrevan.sportsbook.postbetting.ui.activetickets.ActiveTicketsViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ActiveTicketsViewModelFactory : Function2<Scope, ParametersHolder, ActiveTicketsViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ActiveTicketsViewModel {
        // Each scope.get() takes its type from the matching constructor parameter, so changing
        // that parameter changes what is looked up; if the scope has no definition for a type,
        // Koin throws and nothing is built.
        return ActiveTicketsViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}

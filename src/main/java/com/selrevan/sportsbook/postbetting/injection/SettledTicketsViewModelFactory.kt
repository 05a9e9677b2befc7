/*
 * Builds a SettledTicketsViewModel from six dependencies that the Koin scope resolves by type.
 */
package com.selrevan.sportsbook.postbetting.injection

import com.selrevan.sportsbook.postbetting.ui.settledtickets.SettledTicketsViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SettledTicketsViewModelFactory : Function2<Scope, ParametersHolder, SettledTicketsViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SettledTicketsViewModel {
        // Every argument's type comes from its constructor parameter, so adding or retyping a
        // parameter needs a matching definition in the scope.
        return SettledTicketsViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}

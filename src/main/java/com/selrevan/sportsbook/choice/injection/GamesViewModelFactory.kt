/*
 * Supplies GamesViewModel to Koin through a definition function that builds a new instance with no
 * dependencies on every call.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.ui.games.GamesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GamesViewModelFactory : Function2<Scope, ParametersHolder, GamesViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GamesViewModel {
        // Neither the scope nor the parameters are read.
        return GamesViewModel()
    }
}

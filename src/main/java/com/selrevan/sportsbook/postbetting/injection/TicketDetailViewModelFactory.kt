/*
 * Builds a TicketDetailViewModel from nine dependencies resolved out of the Koin scope.
 */
package com.selrevan.sportsbook.postbetting.injection

import com.selrevan.sportsbook.postbetting.ui.ticketDetail.TicketDetailViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class TicketDetailViewModelFactory :
    Function2<Scope, ParametersHolder, TicketDetailViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TicketDetailViewModel {
        // The first argument is requested explicitly as a String, so the scope must be able to
        // resolve a String definition; the rest take their types from the constructor parameters.
        return TicketDetailViewModel(
            scope.get<String>(),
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

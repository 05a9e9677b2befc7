/*
 * Builds CalendarSportSelectorViewModel as a Koin definition from three calendar sport filter use
 * cases in the scope. Each factory.get() infers its type from the constructor parameter it fills.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.ui.prematch.calendarsportselector.CalendarSportSelectorViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CalendarSportSelectorViewModelFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(factory: Scope, params: ParametersHolder): CalendarSportSelectorViewModel {
        return CalendarSportSelectorViewModel(
            getSelectedCalendarSportFilterItemUseCase = factory.get(),
            getCalendarSportsFilterUseCase = factory.get(),
            selectCalendarSportFilterItemUseCase = factory.get()
        )
    }
}

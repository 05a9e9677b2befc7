/*
 * Builds an ObserveSelectedCalendarSportFilterItemUseCase on the CalendarCacheOperation resolved
 * from the given Koin scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.operation.CalendarCacheOperation
import com.selrevan.sportsbook.choice.domain.usecase.ObserveSelectedCalendarSportFilterItemUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ObserveSelectedCalendarSportFilterItemFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * Ignores the parameters holder and returns a new use case, typed only as Any, on every call.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        ObserveSelectedCalendarSportFilterItemUseCase(scope.get<CalendarCacheOperation>())
}

/*
 * Builds a GetSelectedCalendarSportFilterUseCase on the CalendarCacheOperation resolved from the
 * given Koin scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.operation.CalendarCacheOperation
import com.selrevan.sportsbook.choice.domain.usecase.GetSelectedCalendarSportFilterUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GetSelectedCalendarSportFilterFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * Returns a new use case on each call, typed only as Any; the parameters holder goes unused.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        GetSelectedCalendarSportFilterUseCase(scope.get<CalendarCacheOperation>())
}

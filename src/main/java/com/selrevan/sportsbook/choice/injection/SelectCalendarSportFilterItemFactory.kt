/*
 * Builds a SelectCalendarSportFilterItemUseCase on the CalendarCacheOperation resolved from the
 * given Koin scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.operation.CalendarCacheOperation
import com.selrevan.sportsbook.choice.domain.usecase.SelectCalendarSportFilterItemUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SelectCalendarSportFilterItemFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * Parameters are ignored, and scope.get throws if CalendarCacheOperation cannot be resolved.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        SelectCalendarSportFilterItemUseCase(scope.get<CalendarCacheOperation>())
}

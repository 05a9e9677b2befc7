/*
 * Builds a SetCalendarSportsFilterUseCase on the CalendarCacheOperation resolved from the given
 * Koin scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.operation.CalendarCacheOperation
import com.selrevan.sportsbook.choice.domain.usecase.SetCalendarSportsFilterUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SetCalendarSportsFilterFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * Returns a fresh use case on each call, typed as Any, without reading the parameters.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        SetCalendarSportsFilterUseCase(scope.get<CalendarCacheOperation>())
}

/*
 * Builds a GetCalendarSportsFilterUseCase from the CalendarCacheOperation resolved in the given
 * Koin scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.operation.CalendarCacheOperation
import com.selrevan.sportsbook.choice.domain.usecase.GetCalendarSportsFilterUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GetCalendarSportsFilterFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * The parameters holder is ignored, and each call makes a new use case; scope.get throws if no
     * CalendarCacheOperation can be resolved.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        GetCalendarSportsFilterUseCase(scope.get<CalendarCacheOperation>())
}

/*
 * Supplies Koin with a GetCalendarOfferUseCase built from the scope's calendar offer fetch
 * operation, its calendar cache operation and its configuration provider.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.usecase.GetCalendarOfferUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GetCalendarOfferUseCaseFactory : (Scope, ParametersHolder) -> Any {
    /**
     * The declared type is Any, so the caller must cast. If the scope has no definition for a
     * dependency, scope.get() throws.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        GetCalendarOfferUseCase(
            fetchCalendarOfferOperation = scope.get(),
            calendarCacheOperation = scope.get(),
            configurationProvider = scope.get(),
        )
}

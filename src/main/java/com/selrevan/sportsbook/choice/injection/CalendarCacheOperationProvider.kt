/*
 * Wraps the LiveCalendarCache resolved from the given Koin scope in a new
 * CalendarCacheOperationImpl.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.infrastructure.cache.LiveCalendarCache
import com.selrevan.sportsbook.choice.infrastructure.cache.operation.CalendarCacheOperationImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CalendarCacheOperationProvider : (Scope, ParametersHolder) -> Any {
    /**
     * Only one dependency is read, params are ignored, and each call makes a new instance.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        CalendarCacheOperationImpl(scope.get<LiveCalendarCache>())
}

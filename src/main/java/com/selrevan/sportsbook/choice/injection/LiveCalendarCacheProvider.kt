/*
 * Creates a LiveCalendarCacheImpl, which takes no dependencies from the scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.infrastructure.cache.LiveCalendarCacheImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LiveCalendarCacheProvider : (Scope, ParametersHolder) -> Any {
    /**
     * Every invoke produces a new, separate cache object.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        LiveCalendarCacheImpl()
}

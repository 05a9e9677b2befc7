/*
 * Lazily resolves a BettingHandler from Koin on each call, so it can be passed wherever a plain ()
 * -> BettingHandler supplier is expected.
 */
package com.selrevan.sportsbook.betting.ui.betslip

import com.selrevan.sportsbook.betting.ui.betslip.handler.BettingHandler

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class BettingHandlerInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier? = null,
    private val parameters: (() -> ParametersHolder)? = null,
) : () -> BettingHandler {
    /**
     * Scoped components resolve from their own scope; others fall back to the root scope, passing
     * the same qualifier and parameters.
     */
    override fun invoke(): BettingHandler =
        if (component is KoinScopeComponent) component.scope.get(qualifier, parameters)
        else component.getKoin().scopeRegistry.rootScope.get(qualifier, parameters)
}

/*
 * Resolves a fresh lookup of PinningHandler from Koin every time it is invoked, acting as a () ->
 * PinningHandler supplier.
 */
package com.selrevan.sportsbook.betting.ui.betslip

import com.selrevan.sportsbook.betting.ui.betslip.handler.PinningHandler

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PinningHandlerInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier? = null,
    private val parameters: (() -> ParametersHolder)? = null,
) : () -> PinningHandler {
    /**
     * A KoinScopeComponent resolves from its own scope; any other component uses the root scope,
     * with the same qualifier and parameters.
     */
    override fun invoke(): PinningHandler =
        if (component is KoinScopeComponent) component.scope.get(qualifier, parameters)
        else component.getKoin().scopeRegistry.rootScope.get(qualifier, parameters)
}

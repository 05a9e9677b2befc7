/*
 * Koin definition that returns a new CouponCreator with no dependencies; it reads neither the
 * scope nor the parameters.
 */
package com.selrevan

import com.selrevan.core.CouponCreator

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CouponCreatorDefinition : (Scope, ParametersHolder) -> CouponCreator {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CouponCreator =
            CouponCreator()
}

/*
 * Supplies a TransformCouponUseCase for Koin; the use case takes no dependencies, so nothing is
 * resolved from the scope and each call constructs a new instance.
 */
package com.selrevan.sportsbook.betting.injection

import com.selrevan.sportsbook.betting.integration.domain.usecase.TransformCouponUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class TransformCouponUseCaseDefinition : Function2<Scope, ParametersHolder, TransformCouponUseCase> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): TransformCouponUseCase {
        return TransformCouponUseCase()
    }
}

/*
 * Builds RemoveItemUseCase from a BetslipCache, a TransformCouponUseCase and a HapticTool, all
 * fetched from the Koin scope.
 */
package com.selrevan.sportsbook.betting.injection

import com.selrevan.core.domain.tools.haptic.HapticTool
import com.selrevan.sportsbook.betting.integration.domain.persistence.BetslipCache
import com.selrevan.sportsbook.betting.integration.domain.usecase.RemoveItemUseCase
import com.selrevan.sportsbook.betting.integration.domain.usecase.TransformCouponUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class RemoveItemUseCaseDefinition : (Scope, ParametersHolder) -> RemoveItemUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): RemoveItemUseCase {
        // Resolving TransformCouponUseCase runs its own definition first, so its dependencies must
        // also be resolvable from this scope.
        return RemoveItemUseCase(
            scope.get(BetslipCache::class),
            scope.get(TransformCouponUseCase::class),
            scope.get(HapticTool::class)
        )
    }
}

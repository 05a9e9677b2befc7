/*
 * Builds ToggleItemUseCase from a BetslipCache plus the add and remove item use cases, all
 * resolved from the Koin scope.
 */
package com.selrevan.sportsbook.betting.injection

import com.selrevan.sportsbook.betting.integration.domain.persistence.BetslipCache
import com.selrevan.sportsbook.betting.integration.domain.usecase.AddItemUseCase
import com.selrevan.sportsbook.betting.integration.domain.usecase.RemoveItemUseCase
import com.selrevan.sportsbook.betting.integration.domain.usecase.ToggleItemUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ToggleItemUseCaseDefinition : (Scope, ParametersHolder) -> ToggleItemUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): ToggleItemUseCase {
        // When the add and remove use cases come from the definitions in this package, this one
        // call also resolves SettingsCache, TransformCouponUseCase and HapticTool, and a gap in
        // any of them fails the whole chain.
        return ToggleItemUseCase(
            scope.get(BetslipCache::class),
            scope.get(AddItemUseCase::class),
            scope.get(RemoveItemUseCase::class)
        )
    }
}

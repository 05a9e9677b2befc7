/*
 * Creates an AddItemUseCase for Koin by resolving its three collaborators from the scope on each
 * invoke; the ParametersHolder goes unused, so callers cannot supply any argument themselves.
 */
package com.selrevan.sportsbook.betting.injection

import com.selrevan.core.domain.tools.haptic.HapticTool
import com.selrevan.sportsbook.betting.integration.domain.persistence.BetslipCache
import com.selrevan.sportsbook.betting.integration.domain.persistence.SettingsCache
import com.selrevan.sportsbook.betting.integration.domain.usecase.AddItemUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class AddItemUseCaseDefinition : (Scope, ParametersHolder) -> AddItemUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): AddItemUseCase {
        // Koin throws here if the scope has no definition for BetslipCache, SettingsCache or
        // HapticTool.
        return AddItemUseCase(
            scope.get(BetslipCache::class),
            scope.get(SettingsCache::class),
            scope.get(HapticTool::class)
        )
    }
}

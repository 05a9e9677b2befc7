/*
 * Koin definition that builds ProcessLiveOddDeeplinkUseCase on top of the choice module's
 * GetLiveMatchUseCase.
 */
package com.selrevan.sportsbook.betting.injection

import com.selrevan.sportsbook.betting.domain.usecase.ProcessLiveOddDeeplinkUseCase
import com.selrevan.sportsbook.choice.integration.domain.useCase.GetLiveMatchUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The typed local tells get() to resolve GetLiveMatchUseCase, so that use case must be bound in a
 * loaded module.
 */
val processLiveOddDeeplinkFactory: Scope.(ParametersHolder) -> ProcessLiveOddDeeplinkUseCase = {
    val getLiveMatchUseCase: GetLiveMatchUseCase = get()
    ProcessLiveOddDeeplinkUseCase(getLiveMatchUseCase)
}

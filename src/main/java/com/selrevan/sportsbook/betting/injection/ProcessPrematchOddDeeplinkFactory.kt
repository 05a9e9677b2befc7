/*
 * Koin definition that builds ProcessPrematchOddDeeplinkUseCase on top of the choice module's
 * GetEventDetailUseCase.
 */
package com.selrevan.sportsbook.betting.injection

import com.selrevan.sportsbook.betting.domain.usecase.ProcessPrematchOddDeeplinkUseCase
import com.selrevan.sportsbook.choice.integration.domain.useCase.GetEventDetailUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The typed local tells get() to resolve GetEventDetailUseCase, so that use case must be bound in
 * a loaded module.
 */
val processPrematchOddDeeplinkFactory: Scope.(ParametersHolder) -> ProcessPrematchOddDeeplinkUseCase = {
    val getEventDetailUseCase: GetEventDetailUseCase = get()
    ProcessPrematchOddDeeplinkUseCase(getEventDetailUseCase)
}

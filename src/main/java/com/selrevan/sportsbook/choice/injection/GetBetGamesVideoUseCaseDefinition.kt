/*
 * Koin definition creating GetBetGamesVideoUseCase: the operation is resolved by its parameter
 * type, and the log writer by an explicit type argument.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.core.domain.tools.reporting.ExceptionLogWriter
import com.selrevan.sportsbook.choice.domain.usecase.GetBetGamesVideoUseCase
import org.koin.core.definition.Definition

internal val GetBetGamesVideoUseCaseDefinition: Definition<GetBetGamesVideoUseCase> = {
    GetBetGamesVideoUseCase(
        operation = get(),
        exceptionLogWriter = get<ExceptionLogWriter>()
    )
}

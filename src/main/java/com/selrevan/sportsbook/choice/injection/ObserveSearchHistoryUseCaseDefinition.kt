/*
 * Koin definition creating ObserveSearchHistoryUseCase; it shares the search history operation
 * type with the insert and delete use cases.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.usecase.ObserveSearchHistoryUseCase
import org.koin.core.definition.Definition

internal val ObserveSearchHistoryUseCaseDefinition: Definition<ObserveSearchHistoryUseCase> =
    {
        ObserveSearchHistoryUseCase(
            searchHistoryItemOperation = get()
        )
    }

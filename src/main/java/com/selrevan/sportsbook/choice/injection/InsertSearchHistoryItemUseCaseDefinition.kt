/*
 * Koin definition creating InsertSearchHistoryItemUseCase over the same search history operation
 * type that the observe and delete use cases use.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.usecase.InsertSearchHistoryItemUseCase
import org.koin.core.definition.Definition

internal val InsertSearchHistoryItemUseCaseDefinition: Definition<InsertSearchHistoryItemUseCase> =
    {
        InsertSearchHistoryItemUseCase(
            searchHistoryItemOperation = get()
        )
    }

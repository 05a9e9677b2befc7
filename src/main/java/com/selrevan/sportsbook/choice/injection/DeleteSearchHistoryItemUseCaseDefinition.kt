/*
 * Koin definition that builds a DeleteSearchHistoryItemUseCase, resolving its search history
 * operation from the calling scope on each resolution.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.usecase.DeleteSearchHistoryItemUseCase
import org.koin.core.definition.Definition

internal val DeleteSearchHistoryItemUseCaseDefinition: Definition<DeleteSearchHistoryItemUseCase> =
    {
        DeleteSearchHistoryItemUseCase(
            searchHistoryItemOperation = get()
        )
    }

/*
 * Koin definition creating GetFeedUseCase around the feed operation, which is resolved from the
 * current Koin scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.usecase.GetFeedUseCase
import org.koin.core.definition.Definition

internal val GetFeedUseCaseDefinition: Definition<GetFeedUseCase> =
    {
        GetFeedUseCase(
            getFeedOperation = get()
        )
    }

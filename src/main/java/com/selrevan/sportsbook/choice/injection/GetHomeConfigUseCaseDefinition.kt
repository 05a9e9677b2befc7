/*
 * Koin definition creating GetHomeConfigUseCase with the configuration provider, which is resolved
 * from the calling Koin scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.usecase.GetHomeConfigUseCase
import org.koin.core.definition.Definition

internal val GetHomeConfigUseCaseDefinition: Definition<GetHomeConfigUseCase> =
    {
        GetHomeConfigUseCase(
            configurationProvider = get()
        )
    }

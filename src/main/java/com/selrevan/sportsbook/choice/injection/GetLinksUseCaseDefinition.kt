/*
 * Koin definition creating GetLinksUseCase, which is backed by the same configuration provider
 * type as the home config use case.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.usecase.GetLinksUseCase
import org.koin.core.definition.Definition

internal val GetLinksUseCaseDefinition: Definition<GetLinksUseCase> =
    {
        GetLinksUseCase(
            configurationProvider = get()
        )
    }

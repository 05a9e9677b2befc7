/*
 * Koin definition that builds GetHomeBannersUseCase, pulling its banners operation from the Koin
 * scope whenever the use case is resolved.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.usecase.GetHomeBannersUseCase
import org.koin.core.definition.Definition

internal val GetHomeBannersUseCaseDefinition: Definition<GetHomeBannersUseCase> =
    {
        GetHomeBannersUseCase(
            getHomeBannersOperation = get()
        )
    }

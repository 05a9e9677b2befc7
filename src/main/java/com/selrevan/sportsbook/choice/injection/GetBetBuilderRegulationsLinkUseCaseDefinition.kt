/*
 * Koin definition building GetBetBuilderRegulationsLinkUseCase, whose single constructor argument
 * is resolved by the parameter type Koin infers.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.usecase.GetBetBuilderRegulationsLinkUseCase
import org.koin.core.definition.Definition

internal val GetBetBuilderRegulationsLinkUseCaseDefinition: Definition<GetBetBuilderRegulationsLinkUseCase> =
    { GetBetBuilderRegulationsLinkUseCase(get()) }

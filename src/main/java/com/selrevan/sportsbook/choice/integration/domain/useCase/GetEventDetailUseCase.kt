/*
 * Declares an abstract use case typed by GetEventDetailUseCaseArgs and a Match paired with an
 * optional LinksConfig.
 */
package com.selrevan.sportsbook.choice.integration.domain.useCase

import com.selrevan.core.domain.UseCase
import com.selrevan.core.domain.model.configuration.valueObject.LinksConfig
import com.selrevan.sportsbook.choice.integration.domain.entity.Match

abstract class GetEventDetailUseCase : UseCase<GetEventDetailUseCaseArgs, Pair<Match, LinksConfig?>>()

/*
 * Declares an abstract use case typed by a list of Long values and a map from Long to nullable
 * Match.
 */
package com.selrevan.sportsbook.choice.integration.domain.useCase

import com.selrevan.core.domain.UseCase
import com.selrevan.sportsbook.choice.integration.domain.entity.Match

abstract class GetMultiPrematchMatchDetailUseCase : UseCase<List<Long>, Map<Long, Match?>>()

/*
 * Declares an abstract use case typed by a Long input and a nullable Match.
 */
package com.selrevan.sportsbook.choice.integration.domain.useCase

import com.selrevan.core.domain.UseCase
import com.selrevan.sportsbook.choice.integration.domain.entity.Match

abstract class GetLiveMatchUseCase : UseCase<Long, Match?>()

/*
 * Declares an abstract flow use case typed by an Iterable of Long and a nullable Sequence of
 * Match.
 */
package com.selrevan.sportsbook.choice.integration.domain.useCase

import com.selrevan.core.domain.FlowUseCase
import com.selrevan.sportsbook.choice.integration.domain.entity.Match

abstract class ObserveLiveMatchesUseCase : FlowUseCase<Iterable<Long>, Sequence<Match>?>()

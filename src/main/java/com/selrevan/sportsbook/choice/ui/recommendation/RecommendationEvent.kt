/*
 * Sealed base type for the events this screen emits, tied to its view state type.
 */
package com.selrevan.sportsbook.choice.ui.recommendation

import com.selrevan.core.ui.architecture.Event

sealed class RecommendationEvent : Event<RecommendationViewState>()

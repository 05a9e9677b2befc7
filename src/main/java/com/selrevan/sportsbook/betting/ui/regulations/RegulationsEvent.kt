/*
 * Base type for one-off regulations screen events, tied to its view state.
 */
package com.selrevan.sportsbook.betting.ui.regulations

import com.selrevan.core.ui.architecture.Event

sealed class RegulationsEvent : Event<RegulationsViewState>()

/*
 * Sealed root of onboarding events, bound to the onboarding view state.
 */
package com.selrevan.sportsbook.choice.ui.onboarding

import com.selrevan.core.ui.architecture.Event

sealed class OnboardingEvent : Event<OnboardingViewState>()

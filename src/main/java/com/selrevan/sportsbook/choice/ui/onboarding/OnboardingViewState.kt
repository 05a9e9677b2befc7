/*
 * A single object with no fields serves as the onboarding view state.
 */
package com.selrevan.sportsbook.choice.ui.onboarding

import com.selrevan.core.ui.architecture.ViewState

object OnboardingViewState : ViewState

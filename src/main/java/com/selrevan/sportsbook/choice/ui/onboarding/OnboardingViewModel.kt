/*
 * Creating this view model runs the hide onboarding use case once, with an empty result handler.
 * Its state stays the single onboarding state object.
 */
package com.selrevan.sportsbook.choice.ui.onboarding

import com.arkivanov.decompose.value.MutableValue
import com.selrevan.core.ui.architecture.SharedViewModel
import com.selrevan.sportsbook.choice.domain.usecase.HideOnboardingUseCase

class OnboardingViewModel(
    hideOnboardingUseCase: HideOnboardingUseCase
) : SharedViewModel<OnboardingViewState, OnboardingEvent>(),
    OnboardingScreen.Actions {
    override val viewState: MutableValue<OnboardingViewState> = MutableValue(OnboardingViewState)

    init {
        execute(hideOnboardingUseCase) {}
    }
}

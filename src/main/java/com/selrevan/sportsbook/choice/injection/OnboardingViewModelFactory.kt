/*
 * Creates an OnboardingViewModel whose only dependency, HideOnboardingUseCase, is resolved from
 * the Koin scope by type.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.usecase.HideOnboardingUseCase
import com.selrevan.sportsbook.choice.ui.onboarding.OnboardingViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

fun Scope.onboardingViewModelFactory(
    it: ParametersHolder,
): OnboardingViewModel = OnboardingViewModel(
    get<HideOnboardingUseCase>()
)

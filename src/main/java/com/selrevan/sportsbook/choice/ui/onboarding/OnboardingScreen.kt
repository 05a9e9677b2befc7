/*
 * Sets what the onboarding sheet exposes: state as a Decompose Value, one-off events as a Flow,
 * and an Actions handler that declares no methods.
 */
package com.selrevan.sportsbook.choice.ui.onboarding

import com.arkivanov.decompose.value.Value
import com.selrevan.app.integration.ui.navigation.BottomSheetChild
import kotlinx.coroutines.flow.Flow

interface OnboardingScreen : BottomSheetChild {
    val actions: Actions
    val events: Flow<OnboardingEvent>
    val viewState: Value<OnboardingViewState>

    interface Actions
}

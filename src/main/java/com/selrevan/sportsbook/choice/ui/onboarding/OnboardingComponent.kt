/*
 * Connects the onboarding bottom sheet to its view model. The component fetches one view model per
 * instance keeper and exposes that model's state, events and action handler as its own members.
 * The output callback comes from the caller.
 */
package com.selrevan.sportsbook.choice.ui.onboarding

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.Value
import com.selrevan.core.ui.architecture.components.ViewModelComponent
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.mp.KoinPlatformTools

class OnboardingComponent(
    componentContext: ComponentContext,
    override val output: (OnboardingEvent) -> Unit
) : OnboardingScreen,
    ViewModelComponent<OnboardingViewModel, OnboardingEvent>(componentContext) {
    // Reuses the view model kept in the instance keeper, otherwise resolves it from Koin and keeps it
    override val viewModel: OnboardingViewModel by lazy(KoinPlatformTools.defaultLazyMode()) {
        // The class itself is the instance keeper key, so later lookups under this key return the
        // same view model.
        val key = OnboardingViewModel::class
        instanceKeeper.get(key) as OnboardingViewModel?
            ?: run {
                val component: KoinComponent = this
                // Prefers the component's own Koin scope and falls back to the root scope when
                // there is none.
                val scope = if (component is KoinScopeComponent) {
                    component.scope
                } else {
                    component.getKoin().scopeRegistry.rootScope
                }
                scope.get<OnboardingViewModel>(OnboardingViewModel::class, null, null)
                    .also { instanceKeeper.put(key, it) }
            }
    }
    /**
     * These initializers read viewModel, so the lazy lookup runs as soon as the component is
     * built.
     */
    override val viewState: Value<OnboardingViewState> = viewModel.viewState
    override val events: Flow<OnboardingEvent> = viewModel.events
    override val actions: OnboardingScreen.Actions = viewModel

    /**
     * Fixed sheet flags: not full screen, gestures enabled, isLight false.
     */
    override val isFullScreen: Boolean
        get() = false

    override val isGestureEnabled: Boolean
        get() = true

    override val isLight: Boolean
        get() = false
}

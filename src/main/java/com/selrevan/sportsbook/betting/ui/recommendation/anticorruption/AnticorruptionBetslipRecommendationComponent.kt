/*
 * Builds the betslip recommendation screen component on Decompose's lifecycle. The view model is
 * resolved once, kept in the instance keeper so a recreated component reuses it, and its state,
 * events and action handlers are exposed straight through the screen interface.
 */
package com.selrevan.sportsbook.betting.ui.recommendation.anticorruption

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.Value
import com.selrevan.core.ui.architecture.components.ViewModelComponent
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.mp.KoinPlatformTools

class AnticorruptionBetslipRecommendationComponent(
    componentContext: ComponentContext,
    override val output: (AnticorruptionBetslipRecommendationEvent) -> Unit
) : ViewModelComponent<
        AnticorruptionBetslipRecommendationViewModel,
        AnticorruptionBetslipRecommendationEvent>(componentContext), AnticorruptionBetslipRecommendationScreen {

    // Reuses the view model kept by the instance keeper, otherwise resolves it from Koin and keeps it.
    override val viewModel: AnticorruptionBetslipRecommendationViewModel by lazy(KoinPlatformTools.defaultLazyMode()) {
        val viewModelClass = AnticorruptionBetslipRecommendationViewModel::class
        // Lookup is keyed by the view model class; a hit skips Koin entirely.
        instanceKeeper.get(viewModelClass) as AnticorruptionBetslipRecommendationViewModel?
            ?: run {
                val koinComponent = this as KoinComponent
                // A component with its own Koin scope resolves from that scope; any other resolves
                // from the root scope.
                val scope = if (koinComponent is KoinScopeComponent) {
                    koinComponent.scope
                } else {
                    koinComponent.getKoin().scopeRegistry.rootScope
                }
                // Stored under the same class key so the next lookup finds it.
                scope.get<AnticorruptionBetslipRecommendationViewModel>(viewModelClass, null, null)
                    .also { instanceKeeper.put(viewModelClass, it) }
            }
    }

    /**
     * Reading viewModel here forces the lazy block during construction, so the view model exists
     * as soon as the component does.
     */
    override val viewState: Value<AnticorruptionBetslipRecommendationViewState> = viewModel.viewState
    override val events: Flow<AnticorruptionBetslipRecommendationEvent> = viewModel.events
    /**
     * The view model itself is the action handler, so it must implement Actions.
     */
    override val actions: AnticorruptionBetslipRecommendationScreen.Actions = viewModel
}

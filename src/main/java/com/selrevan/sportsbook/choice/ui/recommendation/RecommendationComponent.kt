/*
 * Exposes the recommendation view model through the screen contract that the UI reads. The view
 * model is fetched lazily, but reading it for viewState, events and actions during construction
 * forces the lookup at once.
 */
package com.selrevan.sportsbook.choice.ui.recommendation

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.Value
import com.selrevan.core.ui.architecture.components.ViewModelComponent
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.mp.KoinPlatformTools

class RecommendationComponent(
    componentContext: ComponentContext,
    override val output: (RecommendationEvent) -> Unit
) : ViewModelComponent<RecommendationViewModel, RecommendationEvent>(componentContext), RecommendationScreen {

    // Reuses the view model kept by the instance keeper, otherwise resolves it from Koin and keeps it
    override val viewModel: RecommendationViewModel by lazy(KoinPlatformTools.defaultLazyMode()) {
        val key = RecommendationViewModel::class
        // Keyed by the view model class, so there is one kept instance per instance keeper.
        val kept = instanceKeeper.get(key) as RecommendationViewModel?
        if (kept != null) {
            kept
        } else {
            // The cast throws if this component is not a KoinComponent. A scoped component
            // resolves from its own scope, and any other from the root scope.
            val koinComponent = this as KoinComponent
            val scope = if (koinComponent is KoinScopeComponent) {
                koinComponent.scope
            } else {
                koinComponent.getKoin().scopeRegistry.rootScope
            }
            // Storing the new instance lets a later component on the same instance keeper get it
            // back instead of a new one.
            scope.get<RecommendationViewModel>(RecommendationViewModel::class, null, null)
                .also { instanceKeeper.put(key, it) }
        }
    }
    override val viewState: Value<RecommendationViewState> = viewModel.viewState
    override val events: Flow<RecommendationEvent> = viewModel.events
    override val actions: RecommendationScreen.Actions = viewModel
}

/*
 * Connects a Decompose component to one region view model and passes the screen contract through
 * to it. The view model is fetched from the instance keeper if one is stored. Otherwise it is
 * resolved from Koin with the args and then stored. Actions, view state and events all come from
 * that same view model. The output callback is supplied by the parent.
 */
package com.selrevan.sportsbook.choice.ui.prematch.region

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.Value
import com.selrevan.core.ui.architecture.components.ViewModelComponent
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.parametersOf
import org.koin.mp.KoinPlatformTools

class PrematchRegionComponent(
    componentContext: ComponentContext,
    private val args: PrematchRegionArgs,
    override val output: (PrematchRegionEvent) -> Unit
) : ViewModelComponent<PrematchRegionViewModel, PrematchRegionEvent>(componentContext),
    PrematchRegionScreen {

    // Reuses the instance kept by the instance keeper, otherwise resolves a new one from Koin and keeps it
    override val viewModel: PrematchRegionViewModel by lazy(KoinPlatformTools.defaultLazyMode()) {
        // The class is used as the key, so this component's instance keeper holds at most one
        // region view model.
        val key = PrematchRegionViewModel::class
        instanceKeeper.get(key) as PrematchRegionViewModel?
            ?: run {
                val component: KoinComponent = this
                // A component that has its own Koin scope resolves from that scope; any other
                // resolves from the root scope.
                val scope = if (component is KoinScopeComponent) {
                    component.scope
                } else {
                    component.getKoin().scopeRegistry.rootScope
                }
                // parametersOf(args) hands the sport and region ids to the view model's Koin
                // definition.
                scope.get<PrematchRegionViewModel>(PrematchRegionViewModel::class, null) { parametersOf(args) }
                    .also { instanceKeeper.put(key, it) }
            }
    }

    /**
     * Reading viewModel in a property initializer runs the lazy block while the component is being
     * built, not on first use.
     */
    override val actions: PrematchRegionScreen.Actions = viewModel

    override val viewState: Value<PrematchRegionViewState> = viewModel.viewState

    override val events: Flow<PrematchRegionEvent> = viewModel.events
}

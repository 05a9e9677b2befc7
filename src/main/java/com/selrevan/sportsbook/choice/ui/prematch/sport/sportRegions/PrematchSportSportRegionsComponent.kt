/*
 * Hosts the regions screen as a component that gets its view model once and passes that model's
 * state, actions and events on to callers. The view model is kept by the instance keeper across
 * component recreation, so the args only shape the first creation.
 */
package com.selrevan.sportsbook.choice.ui.prematch.sport.sportRegions

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.Value
import com.selrevan.core.ui.architecture.components.ViewModelComponent
import com.selrevan.sportsbook.choice.ui.prematch.sport.tab.PrematchSportTab
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.parametersOf
import org.koin.mp.KoinPlatformTools

class PrematchSportSportRegionsComponent(
    componentContext: ComponentContext,
    val args: PrematchSportRegionsArgs,
    override val output: (PrematchSportRegionsEvent) -> Unit
) : ViewModelComponent<PrematchSportRegionsViewModel, PrematchSportRegionsEvent>(componentContext),
    PrematchSportRegionsScreen,
    PrematchSportTab {
    // Reuses the view model kept by the instance keeper, otherwise resolves it from Koin with the args
    override val viewModel: PrematchSportRegionsViewModel by lazy(KoinPlatformTools.defaultLazyMode()) {
        val keeper = instanceKeeper
        val key = PrematchSportRegionsViewModel::class
        keeper.get(key) as PrematchSportRegionsViewModel? ?: run {
            // Uses the component's own Koin scope when it is a scope component, otherwise the root
            // scope.
            val scope = (this as Any as? KoinScopeComponent)?.scope ?: getKoin().scopeRegistry.rootScope
            val created = scope.get<PrematchSportRegionsViewModel>(
                PrematchSportRegionsViewModel::class,
                null
            ) { parametersOf(args) }
            // Storing under the class key lets a later lookup return this same instance instead of
            // a fresh one.
            keeper.put(key, created)
            created
        }
    }

    override val viewState: Value<PrematchSportRegionsViewState> = viewModel.viewState

    /**
     * The view model itself handles the screen's actions.
     */
    override val actions: PrematchSportRegionsScreen.Actions = viewModel

    override val events: Flow<PrematchSportRegionsEvent> = viewModel.events
}

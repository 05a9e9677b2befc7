/*
 * Ties the events tab to a view model that outlives this component: the lazy viewModel first looks
 * the instance up in the instance keeper, and only if none is there resolves a new one from Koin
 * with args and stores it. viewState, actions and events are all read from that view model while
 * the component is built, so the lookup runs during construction.
 */
package com.selrevan.sportsbook.choice.ui.prematch.sport.sportEvents

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import com.selrevan.core.ui.architecture.components.ViewModelComponent
import com.selrevan.sportsbook.choice.ui.prematch.sport.tab.PrematchSportTab
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.parametersOf
import org.koin.mp.KoinPlatformTools

class PrematchSportSportEventsComponent(
    componentContext: ComponentContext,
    val args: PrematchSportEventsArgs,
    override val output: (PrematchSportEventsEvent) -> Unit,
) : ViewModelComponent<PrematchSportEventsViewModel, PrematchSportEventsEvent>(componentContext),
    PrematchSportEventsScreen,
    PrematchSportTab {

    // Reuses the instance kept in the instance keeper, otherwise resolves it from Koin and keeps it
    override val viewModel: PrematchSportEventsViewModel by lazy(KoinPlatformTools.defaultLazyMode()) {
        // The class object is the keeper key, so one instance of this view model is shared per
        // instance keeper.
        val key = PrematchSportEventsViewModel::class
        instanceKeeper.get(key) as PrematchSportEventsViewModel?
            ?: run {
                // The cast throws ClassCastException unless this component implements
                // KoinComponent.
                val koinComponent = this as KoinComponent
                // A scoped component resolves from its own scope, and any other component resolves
                // from the root scope.
                val scope = if (koinComponent is KoinScopeComponent) {
                    koinComponent.scope
                } else {
                    koinComponent.getKoin().scopeRegistry.rootScope
                }
                // args go in as injection parameters, and storing the new instance means later
                // lookups reuse it instead of resolving again.
                scope.get<PrematchSportEventsViewModel>(key, null) { parametersOf(args) }
                    .also { instanceKeeper.put(key, it as InstanceKeeper.Instance) }
            }
    }

    override val viewState = viewModel.viewState

    /**
     * The view model itself serves as the screen's Actions implementation.
     */
    override val actions: PrematchSportEventsScreen.Actions = viewModel

    override val events = viewModel.events
}

/*
 * Decompose component for the settled tickets tab. It gets its SettledTicketsViewModel from the
 * instance keeper or from Koin, then exposes that view model's state, actions and events as a
 * SettledTicketsScreen.
 */
package com.selrevan.sportsbook.postbetting.ui.settledtickets

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.Value
import com.selrevan.core.ui.architecture.components.ViewModelComponent
import com.selrevan.sportsbook.postbetting.ui.tickets.TicketsActions
import com.selrevan.sportsbook.postbetting.ui.tickets.TicketsViewState
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.mp.KoinPlatformTools

internal class SettledTicketsComponent(
    componentContext: ComponentContext,
    override val output: (SettledTicketsEvent) -> Unit,
) : ViewModelComponent<SettledTicketsViewModel, SettledTicketsEvent>(componentContext), SettledTicketsScreen {

    // Reuses the view model retained by the instance keeper, otherwise resolves it from Koin and retains it
    override val viewModel: SettledTicketsViewModel by lazy(KoinPlatformTools.defaultLazyMode()) {
        val key = SettledTicketsViewModel::class
        // The view model's class is the key, so a view model already held by the instance keeper
        // is reused instead of a second one being resolved.
        instanceKeeper.get(key) as SettledTicketsViewModel?
            ?: run {
                val koinComponent: KoinComponent = this
                // Resolves from the component's own Koin scope when it has one, and otherwise from
                // the root scope.
                val scope = if (koinComponent is KoinScopeComponent) {
                    koinComponent.scope
                } else {
                    koinComponent.getKoin().scopeRegistry.rootScope
                }
                // Storing the new instance in the instance keeper is what lets a later lookup with
                // the same key find it.
                scope.get<SettledTicketsViewModel>(SettledTicketsViewModel::class, null, null)
                    .also { instanceKeeper.put(key, it) }
            }
    }
    /**
     * Reading viewModel here forces the lazy during construction, so resolving happens as soon as
     * the component is created.
     */
    override val viewState: Value<TicketsViewState> = viewModel.viewState
    /**
     * The view model itself serves as the TicketsActions implementation.
     */
    override val actions: TicketsActions = viewModel
    override val events: Flow<SettledTicketsEvent> = viewModel.events
}

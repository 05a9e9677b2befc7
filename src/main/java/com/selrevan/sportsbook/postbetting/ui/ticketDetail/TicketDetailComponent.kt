/*
 * Decompose component for the ticket detail screen. It exposes the state, events and actions of a
 * TicketDetailViewModel through TicketDetailScreen. The view model is created lazily from Koin
 * with ticketNumber as its parameter and is stored in instanceKeeper under its class key.
 */
package com.selrevan.sportsbook.postbetting.ui.ticketDetail

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.Value
import com.selrevan.core.ui.architecture.components.ViewModelComponent
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.parametersOf
import org.koin.mp.KoinPlatformTools

class TicketDetailComponent(
    componentContext: ComponentContext,
    val ticketNumber: String,
    override val output: (TicketDetailEvent) -> Unit,
) : ViewModelComponent<TicketDetailViewModel, TicketDetailEvent>(componentContext), TicketDetailScreen {

    // Reuses the view model retained in the instance keeper, otherwise resolves a new one from Koin.
    override val viewModel: TicketDetailViewModel by lazy(KoinPlatformTools.defaultLazyMode()) {
        val keeper = instanceKeeper
        val key = TicketDetailViewModel::class
        // With no entry under the key, the nullable cast gives null and the elvis branch creates
        // one.
        keeper.get(key) as TicketDetailViewModel?
            ?: run {
                val component: KoinComponent = this
                val scope = if (component is KoinScopeComponent) {
                    component.scope
                } else {
                    component.getKoin().scopeRegistry.rootScope
                }
                // ticketNumber applies only on creation. A view model already kept under the key
                // keeps the ticket number it was made with.
                scope.get<TicketDetailViewModel>(TicketDetailViewModel::class, null) { parametersOf(ticketNumber) }
                    .also { keeper.put(key, it) }
            }
    }

    /**
     * Reading viewModel here runs the lazy creation while the component is being constructed.
     */
    override val viewState: Value<TicketDetailViewState> = viewModel.viewState
    override val events: Flow<TicketDetailEvent> = viewModel.events

    /**
     * The view model itself handles the screen's actions.
     */
    override val actions: TicketDetailScreen.Actions = viewModel

    override val isFullScreen: Boolean get() = false
    override val isGestureEnabled: Boolean get() = false
    override val isLight: Boolean get() = false
}

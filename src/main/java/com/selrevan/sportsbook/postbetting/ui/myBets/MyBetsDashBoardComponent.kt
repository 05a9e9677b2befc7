/*
 * Hosts the My Bets dashboard with three tab children: active tickets, settled tickets and
 * e-coupons. Events from each child are turned into MyBetsEvent and sent through output. For a tab
 * selection, output first notifies the chosen child's view model and then passes every event on to
 * the parent callback. View state, actions and events all come from one retained MyBetsViewModel,
 * and the initial tab is selected only after all three children are built.
 */
package com.selrevan.sportsbook.postbetting.ui.mybets

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import com.selrevan.core.ui.architecture.SharedViewModel
import com.selrevan.core.ui.architecture.components.ViewModelComponent
import com.selrevan.sportsbook.postbetting.ui.activetickets.ActiveTicketsComponent
import com.selrevan.sportsbook.postbetting.ui.activetickets.ActiveTicketsEvent
import com.selrevan.sportsbook.postbetting.ui.activetickets.ActiveTicketsScreen
import com.selrevan.sportsbook.postbetting.ui.ecoupons.ECouponsComponent
import com.selrevan.sportsbook.postbetting.ui.ecoupons.ECouponsEvents
import com.selrevan.sportsbook.postbetting.ui.ecoupons.ECouponsScreen
import com.selrevan.sportsbook.postbetting.ui.mybets.MyBetsViewState.Tab
import com.selrevan.sportsbook.postbetting.ui.settledtickets.SettledTicketsComponent
import com.selrevan.sportsbook.postbetting.ui.settledtickets.SettledTicketsEvent
import com.selrevan.sportsbook.postbetting.ui.settledtickets.SettledTicketsScreen
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.mp.KoinPlatformTools

class MyBetsDashBoardComponent(
    componentContext: ComponentContext,
    initialTab: Tab = Tab.ActiveTickets,
    componentOutput: (MyBetsEvent) -> Unit,
) : ViewModelComponent<MyBetsViewModel, MyBetsEvent>(componentContext),
    MyBetsDashBoardScreen {

    /**
     * A TabSelect for Tab.SettledTickets calls the settled child's onTabSelected and then still
     * reaches componentOutput. Other events only reach componentOutput. The casts reach viewModel,
     * which the screen interfaces do not expose, so the child properties must hold the component
     * classes.
     */
    override val output: (MyBetsEvent) -> Unit = {
        if (it is MyBetsEvent.TabSelect) {
            when (it.tab) {
                Tab.ActiveTickets -> (activeTicketsScreen as ActiveTicketsComponent).viewModel.onTabSelected()
                Tab.SettledTickets -> (settledTicketsScreen as SettledTicketsComponent).viewModel.onTabSelected()
                Tab.ECoupons -> (eCouponsScreen as ECouponsComponent).viewModel.onTabSelected()
            }
        }
        componentOutput(it)
    }

    // Reuses the view model kept in the instance keeper, otherwise resolves it from Koin and stores it
    override val viewModel: MyBetsViewModel by lazy(KoinPlatformTools.defaultLazyMode()) {
        // The KClass is the retention key, so a later instance of this component with the same
        // instance keeper gets the same view model back.
        val key = MyBetsViewModel::class
        var instance = instanceKeeper.get(key)
        if (instance == null) {
            // Requires this component to be a KoinComponent; the cast throws otherwise.
            val koinComponent = this as KoinComponent
            // A scoped component resolves from its own scope, and anything else resolves from the
            // Koin root scope.
            val scope = if (koinComponent is KoinScopeComponent) {
                koinComponent.scope
            } else {
                koinComponent.getKoin().scopeRegistry.rootScope
            }
            // The resolved object must also be an InstanceKeeper.Instance so the keeper can hold
            // it and destroy it with the component.
            instance = scope.get<MyBetsViewModel>(MyBetsViewModel::class, null, null) as InstanceKeeper.Instance
            instanceKeeper.put(key, instance)
        }
        instance as MyBetsViewModel
    }

    /**
     * Property initializers run in order, so this line forces the lazy view model during
     * construction.
     */
    override val viewState: Value<MyBetsViewState> = viewModel.viewState

    /**
     * The view model itself receives the tab actions.
     */
    override val actions: MyBetsDashBoardScreen.Actions = viewModel

    override val events: Flow<MyBetsEvent> = viewModel.events

    /**
     * Each child gets its own keyed child context, so each tab's retained instances and saved
     * state stay apart.
     */
    override val activeTicketsScreen: ActiveTicketsScreen = ActiveTicketsComponent(
        childContext("ActiveTicketsTab"),
        ::onActiveEvent
    )

    override val settledTicketsScreen: SettledTicketsScreen = SettledTicketsComponent(
        childContext("SettledTicketsTab"),
        ::onSettledEvent
    )

    override val eCouponsScreen: ECouponsScreen = ECouponsComponent(
        childContext("ECouponsTab"),
        ::onEcouponEvent
    )

    /**
     * Runs after every property initializer, so the three children already exist. With the default
     * argument, this passes Tab.ActiveTickets.index.
     */
    init {
        actions.onTabSelected(initialTab.index)
    }

    /**
     * Maps active-ticket events to parent events. OnCashoutOpen is flattened into ticket number
     * value, permitted flag, cashout value and deposit flag. Any other event type is dropped.
     */
    private fun onActiveEvent(event: ActiveTicketsEvent) {
        when (event) {
            is ActiveTicketsEvent.OnCashoutOpen -> {
                output(
                    MyBetsEvent.OpenCashout(
                        event.cashout.ticketNumber.value,
                        event.cashout.cashoutPermitted,
                        event.cashout.value,
                        event.isDeposit
                    )
                )
            }
            is ActiveTicketsEvent.OpenDashboard -> output(MyBetsEvent.OpenDashboard)
            is ActiveTicketsEvent.OpenLogin -> output(MyBetsEvent.OpenLogin)
            is ActiveTicketsEvent.TicketDetailOpen -> output(MyBetsEvent.OpenTicketDetail(event.ticketNumber))
            else -> {}
        }
    }

    /**
     * Same mapping as onActiveEvent without cashout. Unmatched settled events are ignored.
     */
    private fun onSettledEvent(event: SettledTicketsEvent) {
        when (event) {
            is SettledTicketsEvent.OpenDashboard -> output(MyBetsEvent.OpenDashboard)
            is SettledTicketsEvent.OpenLogin -> output(MyBetsEvent.OpenLogin)
            is SettledTicketsEvent.TicketDetailOpen -> output(MyBetsEvent.OpenTicketDetail(event.ticketNumber))
            else -> {}
        }
    }

    /**
     * E-coupons forward only detail and dashboard requests. Login and any other events go nowhere.
     */
    private fun onEcouponEvent(event: ECouponsEvents) {
        when (event) {
            is ECouponsEvents.TicketDetailOpen -> output(MyBetsEvent.OpenTicketDetail(event.ticketNumber))
            is ECouponsEvents.OpenDashboard -> output(MyBetsEvent.OpenDashboard)
            else -> {}
        }
    }
}

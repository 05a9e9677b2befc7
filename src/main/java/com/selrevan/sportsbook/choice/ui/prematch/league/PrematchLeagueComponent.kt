/*
 * Connects the prematch league screen contract to a view model. The view model is resolved from
 * Koin with the league args and kept in the instance keeper, so it survives recreation of the
 * component. Its state, action handlers and events are then exposed directly as the screen's own.
 */
package com.selrevan.sportsbook.choice.ui.prematch.league

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import com.selrevan.core.ui.architecture.SharedViewModel
import com.selrevan.core.ui.architecture.components.ViewModelComponent
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.parametersOf
import org.koin.mp.KoinPlatformTools

class PrematchLeagueComponent(
    componentContext: ComponentContext,
    private val args: PrematchLeagueArgs,
    override val output: (PrematchLeagueEvent) -> Unit,
) : ViewModelComponent<PrematchLeagueViewModel, PrematchLeagueEvent>(componentContext),
    PrematchLeagueScreen {

    override val viewModel: PrematchLeagueViewModel by lazy(KoinPlatformTools.defaultLazyMode()) {
        val key = PrematchLeagueViewModel::class
        // Reuse the kept instance if present, otherwise resolve it from Koin and keep it
        var instance = instanceKeeper.get(key)
        // Runs only on first creation, so a kept instance keeps the args it was built with.
        if (instance == null) {
            // The cast throws ClassCastException unless this component is a KoinComponent.
            val koinComponent = this as KoinComponent
            val scope = if (koinComponent is KoinScopeComponent) {
                koinComponent.scope
            } else {
                koinComponent.getKoin().scopeRegistry.rootScope
            }
            instance = scope.get<PrematchLeagueViewModel>(PrematchLeagueViewModel::class, null) {
                parametersOf(args)
            } as InstanceKeeper.Instance
            instanceKeeper.put(key, instance)
        }
        instance as PrematchLeagueViewModel
    }
    /**
     * Reading viewModel here runs the lazy block during construction, so resolution is not
     * actually deferred.
     */
    override val viewState: Value<PrematchLeagueViewState> = viewModel.viewState
    override val actions: PrematchLeagueScreen.Actions = viewModel
    override val events: Flow<PrematchLeagueEvent> = viewModel.events
}

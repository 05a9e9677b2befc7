/*
 * Builds the header from a retained HeaderViewModel and the navigation stack size. The view model
 * supplies actions and events directly. Its view state is merged with the child count so the back
 * button follows stack depth, and the merged flow becomes a Value in the component's coroutine
 * scope.
 */
package com.selrevan.app.ui.header

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.Value
import com.selrevan.core.domain.extensions.asFlow
import com.selrevan.core.domain.extensions.collectAsValue
import com.selrevan.core.domain.extensions.componentCoroutineScope
import com.selrevan.core.ui.architecture.components.ViewModelComponent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.mp.KoinPlatformTools

internal class HeaderComponentImpl(
    componentContext: ComponentContext,
    currentStackChildCount: Flow<Int>,
    override val output: (HeaderEvent) -> Unit,
) : HeaderComponent, ViewModelComponent<HeaderViewModel, HeaderEvent>(componentContext) {

    // Reuses the retained view model, otherwise resolves it from Koin and retains it
    override val viewModel: HeaderViewModel by lazy(KoinPlatformTools.defaultLazyMode()) {
        val key = HeaderViewModel::class
        instanceKeeper.get(key) as HeaderViewModel? ?: run {
            val component: KoinComponent = this
            // Uses the component's own Koin scope when it has one, otherwise the root scope.
            val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
            // Stored under the class key, so later lookups in this instance keeper return the same
            // view model.
            scope.get<HeaderViewModel>(HeaderViewModel::class, null, null).also { instanceKeeper.put(key, it) }
        }
    }

    /**
     * The view model itself implements the actions, so clicks go straight to it.
     */
    override val actions: HeaderComponent.Actions = viewModel

    override val events: Flow<HeaderEvent> = viewModel.events

    /**
     * backButtonVisible always comes from the stack size, replacing the view model's value: 1 child
     * gives false, 2 give true.
     */
    override val viewState: Value<HeaderViewState> = viewModel.viewState.asFlow().combine(
        currentStackChildCount,
    ) { viewState, currentStackChildCount ->
        viewState.copy(backButtonVisible = currentStackChildCount > 1)
    }.collectAsValue(
        initial = HeaderViewState(),
        coroutineScope = componentCoroutineScope(),
    )
}

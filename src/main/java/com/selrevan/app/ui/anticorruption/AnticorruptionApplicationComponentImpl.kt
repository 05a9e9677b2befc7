/*
 * Wires the anticorruption view model into a Decompose component. The view model is taken from the
 * instance keeper or resolved from Koin, and the component exposes its viewState and the view
 * model itself as Actions. Lifecycle resume and pause become foreground and background calls.
 */
package com.selrevan.app.ui.anticorruption

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.doOnPause
import com.arkivanov.essenty.lifecycle.doOnResume
import com.selrevan.core.ui.architecture.components.ViewModelComponent
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.mp.KoinPlatformTools

class AnticorruptionApplicationComponentImpl(
    private val componentContext: ComponentContext,
    uiEvent: (event: AnticoruptionApplicationEvent) -> Unit
) : ViewModelComponent<AnticorruptionApplicationViewModel, AnticoruptionApplicationEvent>(componentContext), AnticorruptionApplicationComponent {

    // Reuses the instance retained by the instance keeper, otherwise resolves a new one from Koin
    override val viewModel: AnticorruptionApplicationViewModel by lazy(KoinPlatformTools.defaultLazyMode()) {
        val key = AnticorruptionApplicationViewModel::class
        var instance = instanceKeeper.get(key) as AnticorruptionApplicationViewModel?
        if (instance == null) {
            val component: KoinComponent = this
            // Uses the component's own Koin scope when it has one, otherwise the root scope; no
            // qualifier or parameters are passed.
            val scope = if (component is KoinScopeComponent) component.scope else getKoin().scopeRegistry.rootScope
            instance = scope.get<AnticorruptionApplicationViewModel>(
                AnticorruptionApplicationViewModel::class,
                null,
                null
            )
            // Stored under the class key, so later lookups through this keeper return this same
            // instance.
            instanceKeeper.put(key, instance)
        }
        instance
    }
    /**
     * Reading viewModel here makes the lazy block run during construction rather than on first
     * use.
     */
    override val viewState: Value<AnticorruptionApplicationViewState> = viewModel.viewState
    override val actions: AnticorruptionApplicationComponent.Actions = viewModel
    override val output: (AnticoruptionApplicationEvent) -> Unit = uiEvent

    init {
        // The init block runs after the property initializers above, so actions is already set
        // when the lifecycle callbacks fire.
        observeForegroundState()
    }

    private fun observeForegroundState() {
        componentContext.lifecycle.doOnResume {
            Logger.i { "AnticorruptionApplicationComponentImpl onResume" }
            actions.onAppForeground()
        }
        componentContext.lifecycle.doOnPause {
            Logger.i { "AnticorruptionApplicationComponentImpl onPause" }
            actions.onAppBackground()
        }
    }
}

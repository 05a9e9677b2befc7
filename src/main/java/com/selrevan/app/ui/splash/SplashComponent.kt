/*
 * Gives the splash screen a component that obtains its view model, exposes that view model's
 * state, and hands out the same view model as the Actions interface, with events leaving through
 * output. The view model is looked up in the instance keeper first, so a retained instance is
 * reused before Koin is asked for a new one.
 */
package com.selrevan.app.ui.splash

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.Value
import com.selrevan.app.integration.domain.entity.Settings
import com.selrevan.core.ui.architecture.components.ViewModelComponent
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.mp.KoinPlatformTools

class SplashComponent(
    componentContext: ComponentContext,
    override val output: (SplashEvent) -> Unit
) : ViewModelComponent<SplashViewModel, SplashEvent>(componentContext) {

    // Reuses the retained view model if present, otherwise resolves it from Koin and retains it
    override val viewModel: SplashViewModel by lazy(KoinPlatformTools.defaultLazyMode()) {
        val key = SplashViewModel::class
        // The key is the view model's class, so there is one retained view model per component; a
        // missing entry casts to null and falls through to Koin.
        instanceKeeper.get(key) as SplashViewModel? ?: run {
            val component: KoinComponent = this
            // Uses the component's own Koin scope when it has one, otherwise the global root
            // scope.
            val koinScope = if (component is KoinScopeComponent) {
                component.scope
            } else {
                component.getKoin().scopeRegistry.rootScope
            }
            koinScope.get<SplashViewModel>(SplashViewModel::class, null, null)
                .also { instanceKeeper.put(key, it) }
        }
    }

    /**
     * Reading viewModel here forces the lazy lookup during construction, not on first use.
     */
    val viewState: Value<SplashViewState> = viewModel.viewState

    /**
     * This only compiles because SplashViewModel is an Actions subtype.
     */
    val actions: Actions = viewModel

    /**
     * The empty default bodies let an implementer override just the actions it handles.
     */
    @Suppress("EmptyFunctionBlock")
    interface Actions {

        fun synchronizeConfiguration(
            environmentId: String?,
            appInfoEnvironmentId: String?,
            testId: String?
        ) {}

        fun startOutroAnimation() {}

        fun continueFlow() {}

        fun displayNetworkUnavailable() {}

        fun displayGeoBlock() {}

        fun displayMaintenance(message: String? = null) {}

        fun startLoading() {}

        fun storeSettings(settings: Settings, settingsMigration: Boolean) {}
    }
}

/*
 * Connects the e-coupons screen contract to its view model. The view model is built once from Koin
 * and kept in the instance keeper, so later builds with the same keeper get it back instead of
 * making a new one. State, actions and events are all forwarded from that single instance, and
 * `output` is the callback this component is given for `ECouponsEvents`.
 */
package com.selrevan.sportsbook.postbetting.ui.ecoupons

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.Value
import com.selrevan.core.ui.architecture.components.ViewModelComponent
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.mp.KoinPlatformTools

class ECouponsComponent(
    componentContext: ComponentContext,
    override val output: (ECouponsEvents) -> Unit,
) : ViewModelComponent<ECouponsViewModel, ECouponsEvents>(componentContext), ECouponsScreen {
    // Reuses the view model kept by the instance keeper, otherwise resolves it from Koin and keeps it
    override val viewModel: ECouponsViewModel
        by lazy(KoinPlatformTools.defaultLazyMode()) {
            // The key is the class itself, so each instance keeper holds at most one e-coupons
            // view model.
            val key = ECouponsViewModel::class
            instanceKeeper.get(key) as ECouponsViewModel?
                ?: run {
                    val koinComponent = this as KoinComponent
                    // A scoped component resolves from its own scope; any other resolves from the
                    // Koin root scope.
                    val scope = if (koinComponent is KoinScopeComponent) {
                        koinComponent.scope
                    } else {
                        koinComponent.getKoin().scopeRegistry.rootScope
                    }
                    // With no qualifier and no parameters, the default definition is used, and the
                    // new instance is stored before it is returned.
                    scope.get<ECouponsViewModel>(ECouponsViewModel::class, null, null)
                        .also { instanceKeeper.put(key, it) }
                }
        }

    /**
     * Reading `viewModel` here runs the lazy block while the component is being built, not on
     * first use.
     */
    override val viewState: Value<ECouponsViewState> = viewModel.viewState
    /**
     * The view model itself serves as the actions object, so UI calls go straight to it.
     */
    override val actions: ECouponsScreen.Actions = viewModel
    override val events: Flow<ECouponsEvents> = viewModel.events
}

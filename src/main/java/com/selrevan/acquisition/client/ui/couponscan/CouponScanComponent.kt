package com.selrevan.acquisition.client.ui.couponscan

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.Value
import com.selrevan.acquisition.client.integration.ui.couponscan.CouponScanEvent
import com.selrevan.acquisition.client.integration.ui.couponscan.CouponScanScreen
import com.selrevan.acquisition.client.integration.ui.couponscan.CouponScanViewState
import com.selrevan.core.ui.architecture.components.ViewModelComponent
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.mp.KoinPlatformTools

/**
 * Lets the view model back the whole screen contract, so the UI reads the view model's state and
 * events and calls it directly for actions.
 */
internal class CouponScanComponent(
    componentContext: ComponentContext,
    override val output: (CouponScanEvent) -> Unit
) : ViewModelComponent<CouponScanViewModel, CouponScanEvent>(componentContext),
    CouponScanScreen {

    // Reuses the instance kept by the instance keeper, otherwise resolves it from Koin and keeps it
    override val viewModel: CouponScanViewModel by lazy(KoinPlatformTools.defaultLazyMode()) {
        val keeper = instanceKeeper
        val key = CouponScanViewModel::class
        keeper.get(key) as CouponScanViewModel? ?: run {
            val koinComponent = this as KoinComponent
            // Prefers the component's own Koin scope when it has one, and falls back to the root
            // scope otherwise.
            val scope = if (koinComponent is KoinScopeComponent) {
                koinComponent.scope
            } else {
                koinComponent.getKoin().scopeRegistry.rootScope
            }
            // Stores the new instance under its class, so later lookups in the same instance
            // keeper return this one instead of resolving again.
            scope.get<CouponScanViewModel>(CouponScanViewModel::class, null, null).also { keeper.put(key, it) }
        }
    }
    /**
     * Reading the view model here runs the lazy block during construction, so the view model is
     * resolved as soon as the component is created.
     */
    override val viewState: Value<CouponScanViewState> = viewModel.viewState
    override val events: Flow<CouponScanEvent> = viewModel.events

    /**
     * Actions need no wrapper, because the view model implements the actions interface itself.
     */
    override val actions: CouponScanScreen.Actions = viewModel
}

/*
 * Builds the video tab from a retained LiveDetailVideoViewModel and exposes that ViewModel's
 * state, events and actions through the screen contract. It also owns a child web view component
 * for the stream. The ViewModel is taken from the instance keeper when present and otherwise
 * resolved from Koin with the match id as a parameter. It is then stored, so one ViewModel lasts
 * across recreations of this component.
 */
package com.selrevan.sportsbook.choice.ui.live.detail.video

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.value.Value
import com.selrevan.app.integration.domain.entity.WebViewType
import com.selrevan.app.integration.ui.components.webview.WebViewComponent
import com.selrevan.core.ui.architecture.components.ViewModelComponent
import com.selrevan.sportsbook.choice.ui.live.detail.tab.LiveDetailTab
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.parametersOf
import org.koin.mp.KoinPlatformTools

/**
 * Video tab component in the live detail.
 * Uses a WebView for the stream.
 */
class LiveDetailVideoComponent(
    componentContext: ComponentContext,
    private val args: LiveDetailVideoArgs,
    override val output: (LiveDetailVideoEvent) -> Unit,
) : ViewModelComponent<LiveDetailVideoViewModel, LiveDetailVideoEvent>(componentContext),
    LiveDetailVideoScreen, LiveDetailTab {

    override val viewModel: LiveDetailVideoViewModel by lazy(KoinPlatformTools.defaultLazyMode()) {
        // Koin resolution uses this component's own scope when it is a KoinScopeComponent, and
        // falls back to the root scope.
        val component: ViewModelComponent<*, *> = this
        // The same class serves as the retention key and as the type requested from Koin.
        val key = LiveDetailVideoViewModel::class
        // Reuse the retained instance, otherwise resolve it from Koin and retain it
        instanceKeeper.get(key) as LiveDetailVideoViewModel?
            ?: (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
                .get<LiveDetailVideoViewModel>(key, null) { parametersOf(args.matchId) }
                .also { instanceKeeper.put(key, it) }
    }

    /**
     * This initializer reads viewModel, so the lazy delegate resolves the ViewModel while the
     * component is being constructed, not at a later first use.
     */
    override val viewState: Value<LiveDetailVideoViewState> = viewModel.viewState

    override val events: Flow<LiveDetailVideoEvent> = viewModel.events

    /**
     * The ViewModel implements the screen's Actions itself, so UI callbacks go straight to it.
     */
    override val actions: LiveDetailVideoScreen.Actions = viewModel

    override val displayType: LiveDetailTab.DisplayType = LiveDetailTab.DisplayType.STICKY

    /**
     * Decompose needs child context keys to be unique within this component. Events emitted by the
     * web component are discarded by the empty output lambda.
     */
    override val webStreamScreen: WebViewComponent = LiveDetailStreamWebComponent(
        componentContext = childContext(key = "LiveDetailWebStreamComponent"),
        type = WebViewType.GenericWebLink(""),
        output = {},
    )
}

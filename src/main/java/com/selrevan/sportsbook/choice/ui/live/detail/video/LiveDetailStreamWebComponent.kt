package com.selrevan.sportsbook.choice.ui.live.detail.video

import com.arkivanov.decompose.ComponentContext
import com.selrevan.app.integration.domain.entity.WebViewType
import com.selrevan.app.integration.ui.components.webview.WebViewComponent
import com.selrevan.app.integration.ui.components.webview.WebViewEvent

/**
 * WebView component for live stream playback.
 */
class LiveDetailStreamWebComponent(
    componentContext: ComponentContext,
    type: WebViewType,
    output: (WebViewEvent) -> Unit,
) : WebViewComponent(componentContext, type, output)

/*
 * Developer-settings web view screen with no behaviour of its own: its constructor arguments pass
 * straight to WebViewComponent, which does all the work.
 */
package com.selrevan.app.ui.devSettings.deeplinkwebview

import com.arkivanov.decompose.ComponentContext
import com.selrevan.app.integration.domain.entity.WebViewType
import com.selrevan.app.integration.ui.components.webview.WebViewComponent
import com.selrevan.app.integration.ui.components.webview.WebViewEvent

class DeeplinkDebugWebViewComponent(
    componentContext: ComponentContext,
    type: WebViewType,
    output: (WebViewEvent) -> Unit,
) : DeeplinkDebugWebViewScreen, WebViewComponent(componentContext, type, output)

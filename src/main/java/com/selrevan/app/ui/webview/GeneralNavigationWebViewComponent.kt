/*
 * Passes its context, web view type and event callback unchanged to WebViewComponent and adds no
 * members of its own, so that web view also serves as a GeneralNavigationWebViewScreen.
 */
package com.selrevan.app.ui.webview

import com.arkivanov.decompose.ComponentContext
import com.selrevan.app.integration.domain.entity.WebViewType
import com.selrevan.app.integration.ui.components.webview.WebViewComponent
import com.selrevan.app.integration.ui.components.webview.WebViewEvent

internal class GeneralNavigationWebViewComponent(
    componentContext: ComponentContext,
    type: WebViewType,
    output: (WebViewEvent) -> Unit,
) : WebViewComponent(
    componentContext = componentContext,
    type = type,
    output = output
), GeneralNavigationWebViewScreen

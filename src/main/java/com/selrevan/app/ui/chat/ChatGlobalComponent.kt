/*
 * Makes the shared web view component usable as a global chat screen.
 */
package com.selrevan.app.ui.chat

import com.arkivanov.decompose.ComponentContext
import com.selrevan.app.integration.domain.entity.WebViewType
import com.selrevan.app.integration.ui.components.webview.WebViewComponent
import com.selrevan.app.integration.ui.components.webview.WebViewEvent

/**
 * Adds no members of its own, so all behaviour comes from WebViewComponent.
 */
class ChatGlobalComponent(
    componentContext: ComponentContext,
    type: WebViewType,
    output: (WebViewEvent) -> Unit,
) : ChatGlobalScreen,
    WebViewComponent(
        componentContext = componentContext,
        type = type,
        output = output
    )

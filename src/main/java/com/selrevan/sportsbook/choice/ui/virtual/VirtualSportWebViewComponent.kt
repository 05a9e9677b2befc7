/*
 * Web-view component for the virtual sport screen. It adds no behaviour of its own and passes its
 * context, type and output straight to WebViewComponent.
 */
package com.selrevan.sportsbook.choice.ui.virtual

import com.arkivanov.decompose.ComponentContext
import com.selrevan.app.integration.domain.entity.WebViewType
import com.selrevan.app.integration.ui.components.webview.WebViewComponent
import com.selrevan.app.integration.ui.components.webview.WebViewEvent

class VirtualSportWebViewComponent(
    componentContext: ComponentContext,

    type: WebViewType,
    output: (WebViewEvent) -> Unit,
) : WebViewComponent(
    componentContext, 
    type, 
    output
)

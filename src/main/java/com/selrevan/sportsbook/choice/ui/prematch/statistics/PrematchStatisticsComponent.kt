/*
 * Reuses the shared web view component as is and marks it as a prematch screen, so it can be held
 * wherever a PrematchScreen is expected, with its events going to output.
 */
package com.selrevan.sportsbook.choice.ui.prematch.statistics

import com.arkivanov.decompose.ComponentContext
import com.selrevan.app.integration.domain.entity.WebViewType
import com.selrevan.app.integration.ui.components.webview.WebViewComponent
import com.selrevan.app.integration.ui.components.webview.WebViewEvent
import com.selrevan.sportsbook.choice.ui.prematch.PrematchScreen

class PrematchStatisticsComponent(
    componentContext: ComponentContext,
    type: WebViewType,
    output: (WebViewEvent) -> Unit
) : WebViewComponent(componentContext, type, output), PrematchScreen

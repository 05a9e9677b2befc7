/*
 * Statistics tab for the live detail screen. It reuses the web view component and passes the web
 * view type and event callback straight to the parent. The only addition is the full-screen
 * display type.
 */
package com.selrevan.sportsbook.choice.ui.live.detail.tab.statistics

import com.arkivanov.decompose.ComponentContext
import com.selrevan.app.integration.domain.entity.WebViewType
import com.selrevan.app.integration.ui.components.webview.WebViewComponent
import com.selrevan.app.integration.ui.components.webview.WebViewEvent
import com.selrevan.sportsbook.choice.ui.live.detail.tab.LiveDetailTab

internal class LiveDetailStatisticsComponent(
    componentContext: ComponentContext,
    type: WebViewType,
    output: (WebViewEvent) -> Unit
) : WebViewComponent(componentContext, type, output),
    LiveDetailTab {

    override val displayType: LiveDetailTab.DisplayType = LiveDetailTab.DisplayType.FULLSCREEN
}

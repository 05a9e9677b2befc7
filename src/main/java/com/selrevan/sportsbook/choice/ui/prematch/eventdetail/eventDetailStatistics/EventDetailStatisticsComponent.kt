/*
 * Statistics tab of the event detail screen: a web view component that takes its type and event
 * callback and can also be handled as an event detail tab.
 */
package com.selrevan.sportsbook.choice.ui.prematch.eventdetail.eventDetailStatistics

import com.arkivanov.decompose.ComponentContext
import com.selrevan.app.integration.domain.entity.WebViewType
import com.selrevan.app.integration.ui.components.webview.WebViewComponent
import com.selrevan.app.integration.ui.components.webview.WebViewEvent
import com.selrevan.sportsbook.choice.ui.prematch.eventdetail.tab.EventDetailTab

class EventDetailStatisticsComponent(
    componentContext: ComponentContext,
    type: WebViewType,
    output: (WebViewEvent) -> Unit,
) : WebViewComponent(componentContext, type, output), EventDetailTab

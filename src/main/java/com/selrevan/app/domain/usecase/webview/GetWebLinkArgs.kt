/*
 * Carries a web view type and optional client info together as one argument value.
 */
package com.selrevan.app.domain.usecase.webview

import com.selrevan.acquisition.client.integration.domain.entity.ClientInfo
import com.selrevan.app.integration.domain.entity.WebViewType

data class GetWebLinkArgs(
    val type: WebViewType,
    val clientInfo: ClientInfo?
)

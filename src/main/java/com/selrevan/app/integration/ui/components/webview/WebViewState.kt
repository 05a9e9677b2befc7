/*
 * Holds a web view screen's state: a URL wrapped in UiState, and a login flag.
 */
package com.selrevan.app.integration.ui.components.webview

import com.selrevan.app.integration.domain.entity.WebViewUrl
import com.selrevan.core.domain.StateLoading
import com.selrevan.core.domain.UiState
import com.selrevan.core.ui.architecture.ViewState

data class WebViewState(
    val url: UiState<WebViewUrl> = StateLoading,
    val isLoggedIn: Boolean = false
) : ViewState {

    companion object {
        /**
         * Uses both defaults: URL still loading, not logged in.
         */
        val INITIAL = WebViewState()
    }
}

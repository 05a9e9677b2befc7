/*
 * Holds the header state; every field defaults to false or null, so HeaderViewState() means logged
 * out, with no back button, credit info, count, colour or build info.
 */
package com.selrevan.app.ui.header

import com.selrevan.acquisition.client.integration.domain.entity.ClientCreditInfo
import com.selrevan.core.ui.architecture.ViewState

data class HeaderViewState(
    val backButtonVisible: Boolean = false,
    val isLoggedIn: Boolean = false,
    val creditInfo: ClientCreditInfo? = null,
    val notificationCount: String? = null,
    val customColor: String? = null,
    val devBuildInfo: String? = null,
) : ViewState

/*
 * Immutable dev settings state: the loaded servers, the selected server id (null when none is
 * selected) and the dashboard variant.
 */
package com.selrevan.app.ui.devSettings

import com.selrevan.core.domain.model.configuration.ServerItem
import com.selrevan.core.domain.model.configuration.valueObject.DashboardVariant
import com.selrevan.core.ui.architecture.ViewState

data class DevSettingsViewState(
    val serverItems: List<ServerItem> = emptyList(),
    val selectedServerId: String? = null,
    val dashboardVariant: DashboardVariant = DashboardVariant.NOT_DEFINED
) : ViewState {

    companion object {
        /**
         * Empty list, no selection and NOT_DEFINED. The view model and the stub both start from
         * this value.
         */
        val INITIAL = DevSettingsViewState()
    }
}

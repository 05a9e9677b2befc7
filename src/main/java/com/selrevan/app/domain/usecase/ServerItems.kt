package com.selrevan.app.domain.usecase

import com.selrevan.core.domain.model.configuration.ServerItem
import com.selrevan.core.domain.model.configuration.valueObject.DashboardVariant

/**
 * The class ServerItems.
 *
 * Contains all the server items regarding the configuration and the [DashboardVariant].
 */
data class ServerItems(
    val items: List<ServerItem>,
    val selected: String?,
    val dashboardVariant: DashboardVariant
)

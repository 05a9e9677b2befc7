/*
 * Maps a server id to an AppServerEnvironment, falling back to the store's current environment
 * when the id matches none.
 */
package com.selrevan.core.domain.extensions

import com.selrevan.core.domain.model.AppServerEnvironment
import com.selrevan.core.domain.tools.AppServerEnvironmentStore

suspend fun AppServerEnvironmentStore.anticoruptionServerSelectionFromId(serverId: String): AppServerEnvironment? {
    // Input is uppercased before comparing, so it only matches environment names held in
    // uppercase.
    val upperCaseServerId = serverId.uppercase()
    return when (upperCaseServerId) {
        AppServerEnvironment.Prep.environmentName -> {
            AppServerEnvironment.Prep
        }
        AppServerEnvironment.Prod.environmentName -> {
            AppServerEnvironment.Prod
        }
        AppServerEnvironment.Test.environmentName -> {
            AppServerEnvironment.Test
        }
        else -> {
            getAppServerEnvironment()
        }
    }
}

/*
 * Reads, updates and observes the selected app server environment; reads and updates suspend,
 * while the flow streams values to collectors.
 */
package com.selrevan.core.domain.tools

import com.selrevan.core.domain.model.AppServerEnvironment
import kotlinx.coroutines.flow.Flow

interface AppServerEnvironmentStore {
    suspend fun getAppServerEnvironment(): AppServerEnvironment

    suspend fun updateAppServerEnvironment(server: AppServerEnvironment)
    val appServerEnvironmentFlow: Flow<AppServerEnvironment>
}

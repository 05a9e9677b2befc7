/*
 * Suspending fetch of remote configuration, returned as RemoteConfigData.
 */
package com.selrevan.app.domain.operation

import com.selrevan.core.domain.services.firebase.model.RemoteConfigData

interface GetRemoteConfigurationOperation {
    suspend fun getRemoteConfiguration(): RemoteConfigData
}

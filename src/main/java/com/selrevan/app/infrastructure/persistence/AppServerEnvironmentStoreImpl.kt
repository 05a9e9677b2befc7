/*
 * Holds the selected app server environment in a state flow that is seeded once at construction
 * and saves changes to key-value storage, so debug builds restore the last choice on the next
 * start. Release builds stay on production: the seed ignores storage, and updates are logged as
 * errors and dropped. An update writes storage before emitting, so the flow and
 * getAppServerEnvironment then return the new value.
 */
package com.selrevan.app.infrastructure.persistence

import co.touchlab.kermit.Logger
import com.selrevan.core.domain.extensions.e
import com.selrevan.core.domain.model.AppServerEnvironment
import com.selrevan.core.domain.tools.AppServerEnvironmentStore
import com.selrevan.core.domain.tools.PlatformInfo
import com.selrevan.core.infrastructure.persistence.keyvaluestorage.KeyValueStorage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

class AppServerEnvironmentStoreImpl(
    private val platformInfo: PlatformInfo,
    storage: KeyValueStorage.Factory,
) : AppServerEnvironmentStore {

    private val keyValueStorage = storage.create(STORAGE_FILE)

    // Release builds always use production; debug builds restore the last chosen environment
    private val appServerEnvironment: MutableSharedFlow<AppServerEnvironment> = MutableStateFlow(
        when (platformInfo.buildEnvironment) {
            // When nothing has been stored yet, the name of Test is used and then converted back
            // into an environment.
            PlatformInfo.BuildEnvironment.Debug -> keyValueStorage.getString(ENV_DATA, AppServerEnvironment.Test.environmentName)
            PlatformInfo.BuildEnvironment.Release -> AppServerEnvironment.Prod.environmentName
        }.let { AppServerEnvironment.getFromString(it) }
    )

    override suspend fun updateAppServerEnvironment(server: AppServerEnvironment) {
        if (platformInfo.buildEnvironment == PlatformInfo.BuildEnvironment.Release) {
            Logger.e(IllegalArgumentException("Cannot update app server environment on Release build"))
            return
        }
        keyValueStorage.putString(ENV_DATA, server.environmentName)
        // Emitting to a state flow does not suspend; it only sets the value.
        appServerEnvironment.emit(server)
    }

    override val appServerEnvironmentFlow: Flow<AppServerEnvironment> get() = appServerEnvironment

    /**
     * A state flow always holds a value, so first() returns the current one without waiting.
     */
    override suspend fun getAppServerEnvironment(): AppServerEnvironment = appServerEnvironment.first()

    companion object {
        private const val STORAGE_FILE = "AppServerEnvironmentStoreFile"
        private const val ENV_DATA = "ENV_DATA"
    }
}

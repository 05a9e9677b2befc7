/*
 * Keeps the list of selectable data servers and publishes the chosen one through a shared flow
 * that replays its latest value to every collector. initializeStoreServers must run first: it
 * stores the list, picks an id from the build type, an iOS environment string or the saved choice,
 * and emits the matching server, falling back to the UAT id when no server matches. Later updates
 * save the new id in key-value storage and emit it, except on Release builds. The getters and the
 * observable property all read that one flow.
 */
package com.selrevan.app.infrastructure.persistence

import co.touchlab.kermit.Logger

import com.selrevan.core.domain.extensions.e
import com.selrevan.core.domain.model.configuration.ServerItem
import com.selrevan.core.domain.tools.DataServerEnvironmentStore
import com.selrevan.core.domain.tools.PlatformInfo
import com.selrevan.core.infrastructure.persistence.keyvaluestorage.KeyValueStorage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.firstOrNull

class DataServerEnvironmentStoreImpl(
    private val platformInfo: PlatformInfo,
    storage: KeyValueStorage.Factory,
) : DataServerEnvironmentStore {

    private val storageFileName: String = this::class.simpleName + "File"
    private val keyValueStorage: KeyValueStorage = storage.create(storageFileName)
    private val servers: MutableList<ServerItem> = mutableListOf()
    /**
     * With replay = 1, late collectors and firstOrNull receive the last emitted server; before any
     * emission, firstOrNull suspends until one arrives.
     */
    private val dataServerEnvironment = MutableSharedFlow<ServerItem>(replay = 1)

    override suspend fun initializeStoreServers(
        serverList: List<ServerItem>,
        iosEnvironment: String?,
    ): String {
        servers.clear()
        servers.addAll(serverList)
        val buildEnvironmentId: String = getBuildEnvironmentId(iosEnvironment)
        try {
            // first throws NoSuchElementException when no server has this id, which moves control
            // to the UAT fallback below.
            val item = servers.first { it.id == buildEnvironmentId}
            dataServerEnvironment.emit(item)
        } catch (e: NoSuchElementException) {
            Logger.e(e)
            // Unknown server id: fall back to UAT
            val fallbackId = getBuildEnvironmentId(forceUat = true)
            // This lookup is not wrapped, so a list that lacks the UAT id makes the whole call
            // throw.
            val item = servers.first { it.id == fallbackId }
            dataServerEnvironment.emit(item)
            return fallbackId
        }
        return buildEnvironmentId
    }

    private fun mapIosEnvToBuildEnvId(iosEnvironment: String): String = when (iosEnvironment) {
        "UAT" -> DEFAULT_UAT
        "PREP" -> DEFAULT_PREP
        "PROD" -> DEFAULT_PROD
        "TEST" -> DEFAULT_TEST
        else -> DEFAULT_UAT
    }
    private fun getBuildEnvironmentId(
        iosEnvironment: String? = null,
        forceUat: Boolean = false
    ): String {
        // Branch order matters: Release always yields the prod id, then a given iOS string wins,
        // then Debug reads the saved id. For example, a Debug build with no iOS string and nothing
        // saved gets "prep_uat". forceUat skips the saved id.
        return when {
            platformInfo.buildEnvironment == PlatformInfo.BuildEnvironment.Release -> DEFAULT_PROD
            iosEnvironment != null -> mapIosEnvToBuildEnvId(iosEnvironment)
            platformInfo.buildEnvironment == PlatformInfo.BuildEnvironment.Debug && !forceUat -> keyValueStorage.getString(ENV_DATA, DEFAULT_UAT)
            else -> DEFAULT_UAT
        }
    }


    override suspend fun updateDataServerEnvironment(serverId: String) {
        // On Release builds the prod id is fixed, so updates are logged and dropped.
        if (platformInfo.buildEnvironment == PlatformInfo.BuildEnvironment.Release) {
            Logger.e(IllegalArgumentException("Cannot update app server environment on Release build"))
            return
        }
        val item = try {
            servers.first { it.id == serverId }
        } catch (e: NoSuchElementException) {
            Logger.e(e)
            return
        }
        // The saved id is read back by getBuildEnvironmentId on the next Debug initialization.
        keyValueStorage.putString(ENV_DATA, item.id)
        dataServerEnvironment.emit(item)
    }

    override suspend fun getAppServerEnvironmentFlow(): Flow<ServerItem> = checkIfStoreIsInitialized {
        dataServerEnvironment
    }

    override suspend fun getAppServerEnvironment(): ServerItem? = checkIfStoreIsInitialized {
        dataServerEnvironment.firstOrNull()
    }

    override val observableServerEnvironment: Flow<ServerItem>
        get() = dataServerEnvironment

    /**
     * An empty list is only logged, not thrown, so the action still runs.
     */
    private suspend fun <T> checkIfStoreIsInitialized(action: suspend () -> T): T {
        if (servers.isEmpty()) {
            Logger.e(IllegalStateException("Before any usage of the store initializeStoreServers needs to be called"))
        }
        return action()
    }

    companion object {
        private const val ENV_DATA = "ENV_DATA"
        const val DEFAULT_UAT: String = "prep_uat"
        const val DEFAULT_PROD: String = "prod_any"
        const val DEFAULT_PREP: String = "prep_prod"
        const val DEFAULT_TEST: String = "test_prod"
    }
}

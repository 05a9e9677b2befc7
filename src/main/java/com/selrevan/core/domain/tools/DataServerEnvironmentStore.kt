/*
 * Exposes the selected data server as a flow and by suspend lookup; the URL and UAT helpers derive
 * from getAppServerEnvironment.
 */
package com.selrevan.core.domain.tools

import com.selrevan.core.domain.model.configuration.ServerItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

interface DataServerEnvironmentStore {
    val observableServerEnvironment: Flow<ServerItem>
    /**
     * Emits only when apiUrl changes, dropping consecutive repeats.
     */
    val observableApiUrl: Flow<String?>
        get() = observableServerEnvironment.map { it.apiUrl }.distinctUntilChanged()

    suspend fun getAppServerEnvironmentFlow(): Flow<ServerItem>
    suspend fun getAppServerEnvironment(): ServerItem?
    suspend fun updateDataServerEnvironment(serverId: String)
    /**
     * A null environment or a null URL yields an empty string, as do the socket and live helpers
     * below.
     */
    suspend fun getApiUrl(): String {
        return getAppServerEnvironment()?.apiUrl.orEmpty()
    }
    suspend fun getSocketUrl(): String {
        return getAppServerEnvironment()?.socketUrl.orEmpty()
    }
    suspend fun getLiveUrl(): String {
        return getAppServerEnvironment()?.liveUrl.orEmpty()
    }
    suspend fun isUAT(): Boolean {
        // Case-sensitive; a null environment or name gives false, e.g. "Prod-UAT" gives true.
        return getAppServerEnvironment()?.run { name?.contains("UAT") } ?: false
    }

    suspend fun initializeStoreServers(
        serverList: List<ServerItem>,
        iosEnvironment: String? = null
    ): String
}

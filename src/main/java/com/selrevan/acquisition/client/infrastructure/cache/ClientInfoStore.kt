/*
 * Keeps the latest client info in a state flow and writes every non-null result to the app file
 * "ClientInfo", so it can be restored in a later session. Client info, credit info and bonus serie
 * changes are each applied in one atomic updateAndGet step, and the result is then written to the
 * file as JSON with its source set to LOCAL. initializeStored reads the file back only while
 * nothing is held yet, so it belongs at startup, before updates arrive. clearCache empties both
 * the state and the file.
 */
package com.selrevan.acquisition.client.infrastructure.cache

import com.selrevan.acquisition.client.domain.cache.ClientInfoCache
import com.selrevan.acquisition.client.integration.domain.entity.BonusSerieInfo
import com.selrevan.acquisition.client.integration.domain.entity.ClientCreditInfo
import com.selrevan.acquisition.client.integration.domain.entity.ClientInfo
import com.selrevan.acquisition.client.integration.domain.entity.ClientInfoSource
import com.selrevan.shared.core.persistence.AppFilesPersistence
import io.ktor.serialization.kotlinx.KotlinxSerializationConverter
import io.ktor.util.reflect.typeInfo
import io.ktor.utils.io.ByteReadChannel
import kotlin.text.Charsets
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.serialization.json.Json

class ClientInfoStore(
    private val appFilesPersistence: AppFilesPersistence,
    private val json: KotlinxSerializationConverter,
) : ClientInfoCache {
    private val _clientInfo: MutableStateFlow<ClientInfo?> = MutableStateFlow(null)

    override val clientInfo: Flow<ClientInfo?> = _clientInfo

    override fun update(clientInfo: ClientInfo) {
        // Keep the credit info already known when the new client info arrives (read and set in one
        // step: the credit and bonus serie sockets update the state from other threads)
        val info =
            _clientInfo.updateAndGet { held ->
                held?.clientCreditInfo?.let { creditInfo -> clientInfo.copy(clientCreditInfo = creditInfo) } ?: clientInfo
            }
        // The lambda always yields a non-null value here, so every call rewrites the file.
        info?.let { storeClientInfoData(it) }
    }

    override fun updateCreditInfo(creditInfo: ClientCreditInfo) {
        // Until client info is held, credit info is dropped: the lambda yields null and nothing is
        // written.
        val info = _clientInfo.updateAndGet { it?.copy(clientCreditInfo = creditInfo) }

        info?.let { storeClientInfoData(it) }
    }

    override fun updateBonusSerie(bonusSerieInfo: BonusSerieInfo) {
        // Bonus serie data is likewise ignored while no client info is held.
        val info = _clientInfo.updateAndGet { it?.copy(bonusSerieInfo = bonusSerieInfo) }
        info?.let { storeClientInfoData(it) }
    }

    override suspend fun clearCache() {
        // The in-memory state is emptied first, so collectors see null even if deleting the file
        // then fails.
        _clientInfo.update { null }
        appFilesPersistence.deleteFile(CLIENT_INFO_FILE_NAME)
    }

    private suspend fun getStoredClientInfo(): ClientInfo? {
        val storeClientInfo =
            appFilesPersistence
                .getFileByName(
                    CLIENT_INFO_FILE_NAME,
                )?.dataText

        return storeClientInfo.toClientInfo()
    }

    private suspend fun String?.toClientInfo(): ClientInfo? {
        return this
            ?.let { storedText ->
                kotlin
                    .runCatching {
                        // Malformed text, or any other read error, becomes null through getOrNull,
                        // and initializeStored then leaves the state empty.
                        json.deserialize(
                            Charsets.UTF_8,
                            typeInfo<ClientInfo>(),
                            ByteReadChannel(storedText),
                        ) as ClientInfo
                    }.getOrNull()
            }
    }

    private fun storeClientInfoData(clientInfo: ClientInfo) {
        appFilesPersistence
            .storeFile(
                CLIENT_INFO_FILE_NAME,
                Json.encodeToString(
                    ClientInfo.serializer(),
                    clientInfo.copy(source = ClientInfoSource.LOCAL),
                ),
            )
    }

    override val current: ClientInfo?
        get() = _clientInfo.value

    override suspend fun initializeStored() {
        // Info already held always takes precedence over the stored copy.
        if (_clientInfo.value != null) return

        getStoredClientInfo()?.let { clientInfo ->
            _clientInfo.update { clientInfo }
        }
    }

    companion object {
        private const val CLIENT_INFO_FILE_NAME = "ClientInfo"
    }
}

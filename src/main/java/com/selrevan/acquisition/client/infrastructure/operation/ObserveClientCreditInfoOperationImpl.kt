/*
 * Subscribes to the client socket stream and maps its messages to domain ClientCreditInfo values
 * for collectors.
 */
package com.selrevan.acquisition.client.infrastructure.operation

import com.selrevan.acquisition.client.domain.operation.ObserveClientCreditInfoOperation
import com.selrevan.acquisition.client.infrastructure.api.mapping.toDomainClientInfo
import com.selrevan.acquisition.client.infrastructure.api.request.socket.ClientInfoSocketResponse
import com.selrevan.acquisition.client.infrastructure.api.request.socket.ClientSocketRequest
import com.selrevan.acquisition.client.integration.domain.entity.ClientCreditInfo
import com.selrevan.core.infrastructure.network.socket.SocketManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

class ObserveClientCreditInfoOperationImpl(
    private val socketManager: SocketManager,
) : ObserveClientCreditInfoOperation {
    /**
     * A message that is not a ClientInfoSocketResponse becomes null through the safe cast and is
     * dropped by mapNotNull, so this flow can emit fewer items than the socket delivers.
     */
    override fun observeClientCreditInfo(): Flow<ClientCreditInfo> =
        socketManager.subscribe(ClientSocketRequest()).mapNotNull { response ->
            (response as? ClientInfoSocketResponse)?.toDomainClientInfo()
        }
}

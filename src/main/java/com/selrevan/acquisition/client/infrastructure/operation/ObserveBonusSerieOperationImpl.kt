/*
 * Subscribes to the bonus-series socket stream and maps its messages to domain BonusSerieInfo
 * values for collectors.
 */
package com.selrevan.acquisition.client.infrastructure.operation

import com.selrevan.acquisition.client.domain.operation.ObserveBonusSerieOperation
import com.selrevan.acquisition.client.infrastructure.api.mapping.toDomainBonusSerieInfo
import com.selrevan.acquisition.client.infrastructure.api.request.socket.BonusSerieSocketRequest
import com.selrevan.acquisition.client.infrastructure.api.request.socket.BonusSerieSocketResponse
import com.selrevan.acquisition.client.integration.domain.entity.BonusSerieInfo
import com.selrevan.core.infrastructure.network.socket.SocketManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

class ObserveBonusSerieOperationImpl(
    private val socketManager: SocketManager,
) : ObserveBonusSerieOperation {
    /**
     * A message that is not a BonusSerieSocketResponse becomes null through the safe cast and is
     * dropped by mapNotNull, so the flow can emit fewer items than the socket delivers.
     */
    override fun observeBonusSerie(): Flow<BonusSerieInfo> =
        socketManager.subscribe(BonusSerieSocketRequest()).mapNotNull { response ->
            (response as? BonusSerieSocketResponse)?.toDomainBonusSerieInfo()
        }
}

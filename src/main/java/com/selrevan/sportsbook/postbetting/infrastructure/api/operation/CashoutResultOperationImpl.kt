/*
 * Subscribes to a WebSocket at the given URL and exposes the cashout results it delivers as a Flow
 * of domain CashoutSocketResult values.
 */
package com.selrevan.sportsbook.postbetting.infrastructure.api.operation

import com.selrevan.core.infrastructure.network.socket.WssSocketManager
import com.selrevan.sportsbook.postbetting.domain.operation.CashoutResultOperation
import com.selrevan.sportsbook.postbetting.infrastructure.api.response.CashoutSocketResultResponse
import com.selrevan.sportsbook.postbetting.infrastructure.mapping.toCashoutSocketResult
import com.selrevan.sportsbook.postbetting.integration.domain.entity.CashoutSocketResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

internal class CashoutResultOperationImpl(
    private val wssSocketManager: WssSocketManager,
) : CashoutResultOperation {

    /**
     * The subscription decodes with the serializer of CashoutSocketResultResponse, yet each
     * element is still cast. Elements that fail the cast, or whose mapping gives null, are dropped
     * by mapNotNull and do not end the flow.
     */
    override suspend fun invoke(socketUrl: String): Flow<CashoutSocketResult> =
        wssSocketManager.subscribe(
            url = socketUrl,
            serializer = CashoutSocketResultResponse.serializer()
        ).mapNotNull { response -> (response as? CashoutSocketResultResponse)?.toCashoutSocketResult() }
}

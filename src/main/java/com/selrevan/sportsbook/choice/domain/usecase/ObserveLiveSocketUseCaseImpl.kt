/*
 * Exposes the live socket's cache-change events as a use case.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.network.socket.SocketChangeType
import com.selrevan.sportsbook.choice.domain.operation.GetLiveSocketUpdateOperation
import com.selrevan.sportsbook.choice.integration.domain.useCase.ObserveLiveSocketUseCase
import kotlinx.coroutines.flow.Flow

class ObserveLiveSocketUseCaseImpl(private val getLiveSocketUpdateOperation: GetLiveSocketUpdateOperation) :
    ObserveLiveSocketUseCase() {

    override fun build(args: Unit): Flow<SocketChangeType> {
        // No mapping or filtering is applied, and the Unit args value is ignored.
        return getLiveSocketUpdateOperation.cacheUpdates()
    }
}

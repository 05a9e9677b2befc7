/*
 * Constructs ObserveTicketStatusBySocketOperationImpl around a SocketManager taken from the Koin
 * scope.
 */
package com.selrevan.sportsbook.betting.injection

import com.selrevan.core.infrastructure.network.socket.SocketManager
import com.selrevan.sportsbook.betting.infrastructure.api.operation.ObserveTicketStatusBySocketOperationImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ObserveTicketStatusBySocketOperationDefinition : (Scope, ParametersHolder) -> ObserveTicketStatusBySocketOperationImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): ObserveTicketStatusBySocketOperationImpl {
        return ObserveTicketStatusBySocketOperationImpl(
            scope.get<SocketManager>()
        )
    }
}

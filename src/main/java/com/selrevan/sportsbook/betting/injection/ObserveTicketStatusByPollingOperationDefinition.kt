/*
 * Creates the polling ticket status observer and hands it whatever the scope provides for the
 * GetTicketStatusOperation interface.
 */
package com.selrevan.sportsbook.betting.injection

import com.selrevan.sportsbook.betting.domain.api.operation.GetTicketStatusOperation
import com.selrevan.sportsbook.betting.infrastructure.api.operation.ObserveTicketStatusByPollingOperationImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ObserveTicketStatusByPollingOperationDefinition : (Scope, ParametersHolder) -> ObserveTicketStatusByPollingOperationImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): ObserveTicketStatusByPollingOperationImpl {
        // Because this asks for the interface and not GetTicketStatusOperationImpl, the scope
        // needs a definition bound to that type, or resolution throws.
        return ObserveTicketStatusByPollingOperationImpl(
            scope.get(GetTicketStatusOperation::class)
        )
    }
}

/*
 * Triggers GetUpdatedTicketsOperation with the client id, limit and active flag from
 * ObserveTicketsArgs, and returns Unit, so nothing the operation returns reaches the caller.
 */
package com.selrevan.sportsbook.postbetting.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.sportsbook.postbetting.domain.model.ObserveTicketsArgs
import com.selrevan.sportsbook.postbetting.domain.operation.GetUpdatedTicketsOperation

class GetUpdatedTicketsUseCase(
    private val getUpdatedTicketsOperation: GetUpdatedTicketsOperation
) : UseCase<ObserveTicketsArgs, Unit>() {

    override suspend fun build(args: ObserveTicketsArgs) {
        getUpdatedTicketsOperation(
            args.clientId,
            args.limit,
            args.isActive
        )
    }
}

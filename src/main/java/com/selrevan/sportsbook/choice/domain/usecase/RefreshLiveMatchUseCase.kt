/*
 * Asks the match operation to refresh one live match, identified by the Long argument passed to
 * build.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.sportsbook.choice.domain.operation.RefreshMatchOperation

class RefreshLiveMatchUseCase(
        private val operation: RefreshMatchOperation
) : UseCase<Long, Unit>() {
    /**
     * The second argument is always the fixed string "pl".
     */
    override suspend fun build(args: Long) = operation.refreshMatch(args, "pl")
}

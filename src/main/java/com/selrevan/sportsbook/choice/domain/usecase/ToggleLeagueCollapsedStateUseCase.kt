/*
 * Flips a league's collapsed state: given a league id, it reads the current state first and then
 * calls the opposite change operation.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.sportsbook.choice.domain.operation.ChangeLeagueCollapseStateOperation
import com.selrevan.sportsbook.choice.domain.operation.GetLeagueCollapseStateOperation

class ToggleLeagueCollapsedStateUseCase(
    private val collapseStateOperation: ChangeLeagueCollapseStateOperation,
    private val getLeagueCollapseStateOperation: GetLeagueCollapseStateOperation
) : UseCase<Long, Unit>() {


    override suspend fun build(args: Long) {
        // A collapsed league is expanded and any other is collapsed, so two calls in a row restore
        // the starting state.
        if (getLeagueCollapseStateOperation.isLeagueCollapsed(args))
            collapseStateOperation.expandLeague(args)
        else
            collapseStateOperation.collapseLeague(args)
    }
}

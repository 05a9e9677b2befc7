/*
 * Passes the pinned-match id stream through as a use case that takes no arguments, with no
 * mapping, filtering or reordering of the ids.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.FlowUseCase
import com.selrevan.sportsbook.choice.domain.operation.GetPinMatchesOperation
import kotlinx.coroutines.flow.Flow

class ObservePinnedMatchesUseCase(
    private val getPinMatchesOperation: GetPinMatchesOperation,
) : FlowUseCase<Unit, List<Long>>() {

    override fun build(args: Unit): Flow<List<Long>> {
        return getPinMatchesOperation.observePinMatches()
    }

}

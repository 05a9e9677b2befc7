/*
 * Wraps the pin-matches operation as a use case that takes no argument and returns its List<Long>
 * unchanged.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.sportsbook.choice.domain.operation.GetPinMatchesOperation

class SyncPinMatchesUseCase(
    private val getPinMatchesOperation: GetPinMatchesOperation
) : UseCase<Unit, List<Long>>() {
    override suspend fun build(args: Unit) = getPinMatchesOperation.getPinMatches()
}

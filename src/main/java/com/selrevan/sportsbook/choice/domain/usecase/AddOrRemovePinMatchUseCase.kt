/*
 * Toggles a match's pinned state and returns the resulting pinned match ids. The injected
 * operations run in a fixed order: the pinned check, then either remove or add, then a fresh read
 * of all pins.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.sportsbook.choice.domain.operation.AddPinMatchOperation
import com.selrevan.sportsbook.choice.domain.operation.GetPinMatchesOperation
import com.selrevan.sportsbook.choice.domain.operation.IsMatchPinnedOperation
import com.selrevan.sportsbook.choice.domain.operation.RemovePinMatchOperation

class AddOrRemovePinMatchUseCase(
    private val pinMatchOperation: AddPinMatchOperation,
    private val removePinMatchOperation: RemovePinMatchOperation,
    private val isMatchPinnedOperation: IsMatchPinnedOperation,
    private val getPinMatchesOperation: GetPinMatchesOperation
) : UseCase<Long, Set<Long>>() {

    override suspend fun build(args: Long): Set<Long> {
        if (isMatchPinnedOperation.isMatchPinedOperation(args)) {
            removePinMatchOperation.removePinMatch(args)
        } else {
            pinMatchOperation.addPinMatch(args)
        }

        // The read comes after the write so the set reflects this toggle, e.g. pins {1, 2} with
        // args 2 yields {1}; toSet also drops duplicate ids.
        return getPinMatchesOperation.getPinMatches().toSet()
    }
}

/*
 * Gives pinned match ids once through a suspending call, or as Flows of the id list and of a
 * nullable count.
 */
package com.selrevan.sportsbook.choice.domain.operation

import kotlinx.coroutines.flow.Flow

interface GetPinMatchesOperation {
  suspend fun getPinMatches(): List<Long>

  fun observePinMatches(): Flow<List<Long>>

  fun observeNumberPinnedMatches(): Flow<Int?>
}

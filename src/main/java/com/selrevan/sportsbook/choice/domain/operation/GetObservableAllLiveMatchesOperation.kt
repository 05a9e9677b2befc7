/*
 * Exposes all live matches as a Flow of Sequences, with an optional throttle time.
 */
package com.selrevan.sportsbook.choice.domain.operation

import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import kotlinx.coroutines.flow.Flow

interface GetObservableAllLiveMatchesOperation {
  /**
   * Implementations inherit this 500 default and cannot redeclare it; callers may pass another
   * value or null.
   */
  fun getMatches(throttleTimeMS: Long? = defaultThrottleTime): Flow<Sequence<Match>>

  private companion object {
    const val defaultThrottleTime = 500L
  }
}

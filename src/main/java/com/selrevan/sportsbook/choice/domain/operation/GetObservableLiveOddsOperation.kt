/*
 * Exposes live odds as a Flow of lists, with an optional throttle time.
 */
package com.selrevan.sportsbook.choice.domain.operation

import com.selrevan.sportsbook.choice.integration.domain.entity.Odd
import kotlinx.coroutines.flow.Flow

interface GetObservableLiveOddsOperation {
  /**
   * Implementations inherit this 500 default and cannot redeclare it; callers may pass another
   * value or null.
   */
  fun getOdds(throttleTimeMS: Long? = defaultThrottleTime): Flow<List<Odd>>

  private companion object {
    const val defaultThrottleTime = 500L
  }
}

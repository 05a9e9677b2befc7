/*
 * Declares a non-suspending call returning a Flow that emits Sequences of all prematch matches.
 */
package com.selrevan.sportsbook.choice.domain.operation

import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import kotlinx.coroutines.flow.Flow

interface GetObservableAllPrematchMatchesOperation {
  fun getData(): Flow<Sequence<Match>>
}

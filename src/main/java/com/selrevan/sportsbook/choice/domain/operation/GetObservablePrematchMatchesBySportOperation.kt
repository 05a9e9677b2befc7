/*
 * Declares a non-suspending call returning a Flow of match Sequences for one sport id.
 */
package com.selrevan.sportsbook.choice.domain.operation

import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import kotlinx.coroutines.flow.Flow

interface GetObservablePrematchMatchesBySportOperation {
  fun getData(sportId: Long): Flow<Sequence<Match>>
}

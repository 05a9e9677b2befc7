package com.selrevan.sportsbook.choice.domain.operation

import com.selrevan.sportsbook.choice.integration.domain.entity.Sport
import kotlinx.coroutines.flow.Flow

interface GetPrematchSportOperation {
  /**
   * Same pattern as leagues: a Flow variant and a synchronous getSport, null when unknown.
   */
  fun getObservableSport(sportId: Long): Flow<Sport?>

  fun getSport(sportId: Long): Sport?
}

/*
 * Declares a non-suspending call returning a Flow of PrematchData Sequences for one sport id.
 */
package com.selrevan.sportsbook.choice.domain.operation

import com.selrevan.sportsbook.choice.integration.domain.entity.PrematchData
import kotlinx.coroutines.flow.Flow

interface GetObservablePrematchDataBySportOperation {
  fun getData(sportId: Long): Flow<Sequence<PrematchData>>
}

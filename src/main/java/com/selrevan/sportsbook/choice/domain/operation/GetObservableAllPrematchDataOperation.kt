/*
 * Declares a non-suspending call returning a Flow that emits Sequences of all PrematchData.
 */
package com.selrevan.sportsbook.choice.domain.operation

import com.selrevan.sportsbook.choice.integration.domain.entity.PrematchData
import kotlinx.coroutines.flow.Flow

interface GetObservableAllPrematchDataOperation {
  fun getData(): Flow<Sequence<PrematchData>>
}

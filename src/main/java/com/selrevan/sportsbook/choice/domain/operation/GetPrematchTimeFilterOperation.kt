/*
 * Exposes the prematch TimeFilter both as a Flow and as a current value read synchronously.
 */
package com.selrevan.sportsbook.choice.domain.operation

import com.selrevan.sportsbook.choice.integration.domain.valueObject.TimeFilter
import kotlinx.coroutines.flow.Flow

interface GetPrematchTimeFilterOperation {
  val observableTimeFilter: Flow<TimeFilter>

  val currentTimeFilter: TimeFilter
}

/*
 * Exposes the time filter held by the prematch time-filter operation. It takes no input and reads
 * the operation's currentTimeFilter property again on each build call.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.sportsbook.choice.domain.operation.GetPrematchTimeFilterOperation
import com.selrevan.sportsbook.choice.integration.domain.valueObject.TimeFilter

class GetPrematchTimeFilterUseCase(
    private val operation: GetPrematchTimeFilterOperation
) : UseCase<Unit, TimeFilter>() {
    override suspend fun build(args: Unit): TimeFilter =
        operation.currentTimeFilter
}

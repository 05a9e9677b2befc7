/*
 * Hands out the operation's observableTimeFilter flow unchanged, ignoring its Unit argument, so
 * collectors see exactly the time filters the operation emits.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.FlowUseCase
import com.selrevan.sportsbook.choice.domain.operation.GetPrematchTimeFilterOperation
import com.selrevan.sportsbook.choice.integration.domain.valueObject.TimeFilter

class GetObservablePrematchTimeFilterUseCase(
    private val operation: GetPrematchTimeFilterOperation
): FlowUseCase<Unit, TimeFilter>() {
    override fun build(args: Unit) = operation.observableTimeFilter
}

/*
 * A null sportId, the default, selects the all-data flow in GetPrematchDataListFlowUseCase.
 */
package com.selrevan.sportsbook.choice.domain.usecase

data class GetPrematchDataListArgs(
    val sportId: Long? = null,
)

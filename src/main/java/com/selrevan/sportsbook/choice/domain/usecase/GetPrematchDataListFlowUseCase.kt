/*
 * Builds a flow of prematch data, either for one sport or for all sports, depending on the args.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.FlowUseCase
import com.selrevan.sportsbook.choice.domain.operation.GetObservableAllPrematchDataOperation
import com.selrevan.sportsbook.choice.domain.operation.GetObservablePrematchDataBySportOperation
import com.selrevan.sportsbook.choice.integration.domain.entity.PrematchData

import kotlinx.coroutines.flow.Flow

class GetPrematchDataListFlowUseCase(
    private val getObservableAllPrematchDataOperation: GetObservableAllPrematchDataOperation,
    private val getObservablePrematchDataBySportOperation: GetObservablePrematchDataBySportOperation,
) : FlowUseCase<GetPrematchDataListArgs, Sequence<PrematchData>>() {

    override  fun build(args: GetPrematchDataListArgs): Flow<Sequence<PrematchData>> =
        args.sportId
            ?.let { getObservablePrematchDataBySportOperation.getData(it) }
            ?: getObservableAllPrematchDataOperation.getData()
}

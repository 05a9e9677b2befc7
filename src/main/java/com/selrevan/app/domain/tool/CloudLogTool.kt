/*
 * Builds cloud log events for recommendation clicks, recommendation visits and bet placements.
 * Each event goes to an injected LogCloudEventUseCaseImpl through the execute extension, with an
 * empty result callback. Null client ids and sections become empty strings before an event is
 * built. Execution uses a MainScope created once per instance and exposed as viewModelScope.
 */
package com.selrevan.app.domain.tool

import com.selrevan.core.domain.scope.UseCaseExecutionScope
import com.selrevan.core.domain.scope.execute
import com.selrevan.sportsbook.choice.domain.usecase.LogCloudEventUseCaseImpl
import com.selrevan.sportsbook.choice.integration.domain.entity.CloudLogEvent
import kotlinx.coroutines.MainScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CloudLogTool : KoinComponent, UseCaseExecutionScope {

    override val viewModelScope =
        MainScope()

    private val cloudLogger: LogCloudEventUseCaseImpl by inject()

    fun logOddClick(
        clientId: String?,
        opptyId: Long,
        section: String?,
        sourceIsDetail: Boolean,
    ) {
        // sourceIsDetail picks the placement: true gives DETAIL, false gives LISTING.
        val click = CloudLogEvent.RecommendationsBetClick(
            clientId ?: "",
            opptyId,
            if (sourceIsDetail) CloudLogEvent.Companion.Placement.DETAIL else CloudLogEvent.Companion.Placement.LISTING,
            section ?: ""
        )
        cloudLogger.execute(click) {
        }
    }

    fun logRecommendationsDisplay(clientId: String?) {
        cloudLogger.execute(CloudLogEvent.RecommendationsVisit(clientId ?: "")) {
        }
    }

    fun logBetPlacement(
        clientId: String,
        section: String?,
        ticketNumber: String,
        opptyIds: List<Long>
    ) {
        cloudLogger.execute(
            CloudLogEvent.BetPlacement(
                clientId,
                ticketNumber,
                section?:"",
                opptyIds
            )
        ) {

        }
    }
}

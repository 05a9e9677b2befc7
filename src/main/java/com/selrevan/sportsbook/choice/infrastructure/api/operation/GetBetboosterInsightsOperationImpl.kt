/*
 * Fetches betting insights for one match from the Betbooster API and maps them to domain objects.
 * It sends no request when an identifying field is missing. The match instant is split into a date
 * and a time string before the request is built.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.operation

import com.selrevan.core.domain.tools.getStringWithZero
import com.selrevan.core.domain.tools.toLocalDateTime
import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import com.selrevan.sportsbook.choice.domain.operation.GetBetboosterInsightsOperation
import com.selrevan.sportsbook.choice.infrastructure.api.config.betbooster.BetboosterApiConfig
import com.selrevan.sportsbook.choice.infrastructure.api.mapping.toInsight
import com.selrevan.sportsbook.choice.infrastructure.api.request.rest.GetBetboosterInsightsRequest
import com.selrevan.sportsbook.choice.integration.domain.entity.BetboosterInsight

import kotlinx.datetime.Instant

class GetBetboosterInsightsOperationImpl(
    private val apiManager: ApiManager,
    private val config: BetboosterApiConfig
) : GetBetboosterInsightsOperation {
    /**
     * Unlike the video operation, exceptions from executeRequest are not caught and reach the
     * caller.
     */
    override suspend fun getInsights(
        isLive: Boolean,
        home: String,
        away: String,
        date: Instant,
        sportCode: String,
        league: String
    ): List<BetboosterInsight> {
        // If any of the four strings is empty, the result is an empty list with no network call.
        // The date is not checked.
        val insights = if (home.isNotEmpty() && away.isNotEmpty() && sportCode.isNotEmpty() && league.isNotEmpty()) {
            val dateTime = date.toLocalDateTime()
            // Day, month and year are joined with slashes, in that order. Day and month pass
            // through getStringWithZero first.
            val dateString = "${dateTime.dayOfMonth.getStringWithZero()}/${dateTime.monthNumber.getStringWithZero()}/${dateTime.year}"
            // Hour and minute are joined with a colon, with no seconds.
            val timeString = "${dateTime.hour.getStringWithZero()}:${dateTime.minute.getStringWithZero()}"
            val response =
                apiManager.executeRequest(
                    GetBetboosterInsightsRequest(
                        isLive = isLive,
                        home = home,
                        away = away,
                        date = dateString,
                        time = timeString,
                        sportCode = sportCode,
                        league = league
                    ),
                    config
                )

            // Each insight is mapped on its own, and the response order is kept.
            response.insights.map { it.toInsight() }
        } else {
            emptyList()
        }

        return insights
    }
}

/*
 * Estimates the server-minus-device clock offset in milliseconds from one server-time request,
 * measured against the local midpoint of that round trip.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.operation

import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import com.selrevan.sportsbook.choice.domain.operation.GetServerTimeShiftOperation
import com.selrevan.sportsbook.choice.infrastructure.api.config.NowServerTimeConfig
import com.selrevan.sportsbook.choice.infrastructure.api.request.rest.GetNowServerTimeRequest
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

class GetServerTimeShiftOperationImpl(
    private val apiManager: ApiManager
) : GetServerTimeShiftOperation {
    override suspend fun fetchServerTimeShift(): Long {
        val localTimeInMillisStart: Instant = Clock.System.now()
        val serverTime = apiManager.executeRequest(GetNowServerTimeRequest, NowServerTimeConfig)
        val localTimeInMillisEnd: Instant = Clock.System.now()
        // The midpoint assumes the send and reply delays are equal; for example, a start of 1000
        // and an end of 1200 give 1100.
        val localTimeInMillisMedian = (localTimeInMillisStart.toEpochMilliseconds() + localTimeInMillisEnd.toEpochMilliseconds()) / 2
        // now is scaled by 1000 as seconds, so now 2 gives 2000 - 1100 = 900, which is positive
        // when the server clock is ahead.
        return (serverTime.now * 1000 - localTimeInMillisMedian).toLong()
    }
}

/*
 * Passes the string argument to the timings operation and returns the season id it gives back,
 * which may be null.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.sportsbook.choice.domain.operation.GetVBLLiveAitcloudTimingsOperation

class GetVBLLiveAitcloudTimingSeasonIdUseCase(
    private val getVBLLiveAitcloudTimingsOperation: GetVBLLiveAitcloudTimingsOperation
) : UseCase<String, Long?>() {
    override suspend fun build(args: String): Long? {
        return getVBLLiveAitcloudTimingsOperation.getSeasonId(args)
    }
}

/*
 * Hands the string argument straight to the timings operation's getSeasonId and returns its
 * nullable season id unchanged.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.sportsbook.choice.domain.operation.GetVFLiveAitcloudTimingsOperation

class GetVFLiveAitcloudTimingSeasonIdUseCase(
    private val getVFLiveAitcloudTimingsOperation: GetVFLiveAitcloudTimingsOperation
) : UseCase<String, Long?>() {
    override suspend fun build(args: String): Long? {
        return getVFLiveAitcloudTimingsOperation.getSeasonId(args)
    }
}

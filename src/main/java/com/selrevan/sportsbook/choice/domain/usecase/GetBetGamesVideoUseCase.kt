/*
 * Fetches a stream URL for a product type via its videoStreamId and the requested quality, logging
 * any failure at error severity under a fixed tag.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import co.touchlab.kermit.Severity
import com.selrevan.core.domain.UseCase
import com.selrevan.core.domain.tools.reporting.LogWriter
import com.selrevan.sportsbook.choice.domain.entity.BetGamesVideo
import com.selrevan.sportsbook.choice.domain.operation.GetBetGamesVideoOperation

class GetBetGamesVideoUseCase(
    private val operation: GetBetGamesVideoOperation,
    private val exceptionLogWriter: LogWriter,
) : UseCase<GetBetGamesVideoArgs, Result<BetGamesVideo>>() {
    override suspend fun build(args: GetBetGamesVideoArgs): Result<BetGamesVideo> {
        // onFailure runs the logger only for a failed Result and returns that same Result, so
        // callers still receive the error.
        return operation.getUrl(args.productType.videoStreamId, args.quality).onFailure {
            exceptionLogWriter.log(
                Severity.Error,
                "betGames stream url fetching failed for category: $args",
                TAG,
                it,
            )
        }
    }

    private companion object {
        const val TAG = "BetGames"
    }
}

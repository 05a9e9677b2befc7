/*
 * Maps a streak socket response to BonusSerieInfo, where the day number is the 1-based index of
 * the entry dated today (a match at index 2 gives day 3), and day 0 means no entry matched.
 */
package com.selrevan.acquisition.client.infrastructure.api.mapping

import com.selrevan.acquisition.client.infrastructure.api.request.socket.BonusSerieSocketResponse
import com.selrevan.acquisition.client.integration.domain.entity.BonusSerieInfo
import com.selrevan.core.domain.tools.now
import kotlinx.datetime.LocalDate
import kotlinx.datetime.toLocalDate

internal fun BonusSerieSocketResponse.toDomainBonusSerieInfo(): BonusSerieInfo {
    val today = LocalDate.now()
    var bonusSerieInfo = BonusSerieInfo(0, false)

    streakActivity?.forEachIndexed { index, bonusSerieSocketActivityItem ->
        if (bonusSerieSocketActivityItem.date?.toLocalDate() == today) {
            // If several entries are dated today, the last one wins; passed is true only for the
            // exact string "true".
            bonusSerieInfo = BonusSerieInfo(index + 1, (bonusSerieSocketActivityItem.passed?.toBooleanStrictOrNull()) ?: false)
        }
    }

    // A signed-in client without any streak activity starts on the first day
    if (streakActivity == null && isClientSignedIn == true) bonusSerieInfo = BonusSerieInfo(1, false)

    return bonusSerieInfo
}

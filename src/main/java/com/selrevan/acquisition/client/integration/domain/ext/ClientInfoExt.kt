/*
 * Gives the days a temporary client has left of a 30-day window, counted in local calendar days,
 * or null when the status isn't temporary.
 */
package com.selrevan.acquisition.client.integration.domain.ext

import com.selrevan.acquisition.client.integration.domain.entity.ClientInfo
import com.selrevan.core.domain.tools.parseInstant
import com.selrevan.core.domain.tools.toLocalEpochDays
import kotlin.math.abs
import kotlinx.datetime.Clock

fun ClientInfo.getTemporaryDaysRemaining(): Int? =
    if (status != ClientInfo.Status.TEMPORARY) {
        null
    } else {
        // Null if registrationTime doesn't parse; registered 12 days ago gives 18, and 40 days
        // gives 1, never less.
        registrationTime.parseInstant(true)?.let { registered ->
            (TEMP_ACCOUNT_TIMEOUT_DAYS - abs(Clock.System.now().toLocalEpochDays() - registered.toLocalEpochDays()))
                .coerceAtLeast(1)
                .toInt()
        }
    }

private const val TEMP_ACCOUNT_TIMEOUT_DAYS = 30L

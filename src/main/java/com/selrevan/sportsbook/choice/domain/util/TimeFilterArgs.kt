/*
 * Holds an optional time window bounded by the from and to instants.
 */
package com.selrevan.sportsbook.choice.domain.util

import kotlinx.datetime.Instant

data class TimeFilterArgs(
    val from: Instant?,
    val to: Instant?
)

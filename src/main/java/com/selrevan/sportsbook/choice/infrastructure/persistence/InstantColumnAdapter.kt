/*
 * Stores an Instant as epoch milliseconds in a Long column and rebuilds it on read, so any
 * precision finer than a millisecond is lost.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence

import com.squareup.sqldelight.ColumnAdapter
import kotlinx.datetime.Instant

class InstantColumnAdapter : ColumnAdapter<Instant, Long> {

    override fun decode(databaseValue: Long): Instant {
        return Instant.fromEpochMilliseconds(databaseValue)
    }

    override fun encode(value: Instant): Long {
        return value.toEpochMilliseconds()
    }
}

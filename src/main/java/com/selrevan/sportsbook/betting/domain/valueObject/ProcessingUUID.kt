/*
 * An inline value class wraps a processing ID string, and generate() creates one with
 * generateUUID().
 */
package com.selrevan.sportsbook.betting.domain.valueObject

import com.selrevan.sportsbook.betting.domain.util.generateUUID

@JvmInline
value class ProcessingUUID(
    val uuid: String,
) {
    companion object {
        fun generate() =
            ProcessingUUID(
                uuid = generateUUID(),
            )
    }
}

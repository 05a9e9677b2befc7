/*
 * Lists the states an Oppty can hold; fromApiOrUndefined matches names ignoring case and maps
 * unknown or null input to UNRESOLVED.
 */
package com.selrevan.sportsbook.postbetting.integration.domain.entity

enum class OpptyState {
    UNRESOLVED,
    FREE,
    SET,
    STOPPED,
    RUNNING,
    EVALUATED,
    REFUNDED,
    REFUND,
    EVALUATE,
    REPAIR,
    REPAIRED,
    ;

    companion object {
        fun fromApiOrUndefined(value: String?): OpptyState =
            entries.find { it.name.equals(value, ignoreCase = true) } ?: UNRESOLVED
    }
}

/*
 * Lists the states an opportunity can be in; every new BSOppty starts UNRESOLVED.
 */
package com.selrevan.entity

enum class BSOpptyState {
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
    REPAIRED
}

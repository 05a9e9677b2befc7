/*
 * Holds a client id, a ticket limit and an active flag as one value-compared object.
 */
package com.selrevan.sportsbook.postbetting.domain.model

data class ObserveTicketsArgs(
    val clientId: String,
    val limit: Int,
    val isActive: Boolean
)

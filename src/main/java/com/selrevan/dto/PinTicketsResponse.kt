package com.selrevan.dto

import kotlinx.serialization.Serializable

/**
 * Represents the response to pin tickets request
 */
@Serializable
data class PinTicketsResponse(

    val errors: List<PinTicketsError>

){
    /**
     * Prints every error in the list; an empty list shows as errors=[].
     */
    override fun toString(): String {
        return "PinTicketsResponse(" +
               "errors=$errors)"
    }
}

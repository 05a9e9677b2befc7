/*
 * Models the financial-operations JSON payload for kotlinx.serialization: a result holds an
 * optional list of operations and an optional error, both null when their keys are absent. Each
 * operation nests its type record, and SerialName maps the snake_case keys.
 */
package com.selrevan.sportsbook.postbetting.infrastructure.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FinOperationsResponse(
    val finOperations: List<FinOperationResponse>? = null,
    val error: FinOperationErrorResponse? = null
) {
    /**
     * The amount field arrives as text, while the balance field is decoded as a number.
     */
    @Serializable
    data class FinOperationResponse(
        @SerialName("ticket_number")
        val ticketNumber: String?,
        val type: FinOperationTypeResponse,
        val direction: Int,
        val amount: String,
        @SerialName("created_at")
        val createdAt: String,
        val description: String?,
        val balance: Double,
    )

    @Serializable
    data class FinOperationTypeResponse(
        val id: Int,
        val name: String,
        val direction: Int,
        @SerialName("operation_type")
        val operationType: String
    )

    /**
     * Both fields default to null, so an empty error object still decodes.
     */
    @Serializable
    data class FinOperationErrorResponse(
        val error: String? = null,
        val message: String? = null,
    )
}

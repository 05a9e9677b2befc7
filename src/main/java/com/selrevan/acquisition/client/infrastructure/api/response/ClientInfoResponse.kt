/*
 * Holds the client profile payload decoded with kotlinx.serialization, where @SerialName maps
 * snake_case JSON keys onto camelCase properties.
 */
package com.selrevan.acquisition.client.infrastructure.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With no defaults, every property must appear in the JSON or decoding fails; only username,
 * bankAccountNumber and registrationTime accept null, and registrationTime stays an unparsed
 * string.
 */
@Serializable
data class ClientInfoResponse(
    val id: Int,
    val username: String?,
    val name: String,
    val surname: String,
    val email: String,
    @SerialName("bank_account_number")
    val bankAccountNumber: String?,
    @SerialName("client_account_completed")
    val clientAccountCompleted: Boolean,
    @SerialName("client_account_temporary")
    val clientAccountTemporary: Boolean,
    @SerialName("client_incomplete")
    val clientIncomplete: Boolean,
    @SerialName("jwe_token")
    val jweToken: String,
    @SerialName("responsible_gaming_active")
    val responsibleGamingActive: Boolean,
    @SerialName("agree_bonus")
    val agreeBonus: Boolean,
    @SerialName("registration_time")
    val registrationTime: String?,
)

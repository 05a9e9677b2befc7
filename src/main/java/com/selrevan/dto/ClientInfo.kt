/*
 * Carries a client's profile details and account status flags through kotlinx.serialization,
 * mapping the snake_case JSON keys onto camelCase properties with @SerialName.
 */
package com.selrevan.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so an object missing any of these keys still
 * decodes, and each absent field reads as null.
 */
@Serializable
data class ClientInfo(
    val id: Int? = null,
    val username: String? = null,
    val name: String? = null,
    val surname: String? = null,
    val email: String? = null,
    @SerialName("bank_account_number")
    val bankAccountNumber: String? = null,
    @SerialName("client_account_completed")
    val clientAccountCompleted: Boolean? = null,
    @SerialName("client_account_temporary")
    val clientAccountTemporary: Boolean? = null,
    @SerialName("client_incomplete")
    val clientIncomplete: Boolean? = null,
    @SerialName("jwe_token")
    val jweToken: String? = null,
    @SerialName("responsible_gaming_active")
    val responsibleGamingActive: Boolean? = null,
    @SerialName("agree_bonus")
    val agreeBonus: Boolean? = null,
    @SerialName("registration_time")
    val registrationTime: String? = null
)

/*
 * Serializable account record with credentials; its server id is read from the JSON key
 * "idserver".
 */
package com.selrevan.core.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AppInfoAccount(
    val id: Int,
    val user: String,
    val pswd: String,
    @SerialName("idserver")
    val idServer: String,
    val note: String
)

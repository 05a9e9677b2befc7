/*
 * Serializable account record holding a user name, password and note alongside an id and server
 * id.
 */
package com.selrevan.core.domain.model.configuration

import kotlinx.serialization.Serializable

@Serializable
data class Account(
	val id: Int,
	val idServer: String,
	val user: String,
	val password: String,
	val note: String,
)

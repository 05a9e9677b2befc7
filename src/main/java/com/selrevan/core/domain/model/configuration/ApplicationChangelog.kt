/*
 * Serializable changelog whose header and items both default to null when missing from decoded
 * input.
 */
package com.selrevan.core.domain.model.configuration

import kotlinx.serialization.Serializable

@Serializable
data class ApplicationChangelog(
	val header: String? = null,
	val items: ChangeOnVersion? = null
)

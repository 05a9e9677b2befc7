/*
 * Names an alternative URL; a null url makes Link.getUrl fall back to its default.
 */
package com.selrevan.core.domain.model.configuration.valueObject

import kotlinx.serialization.Serializable

@Serializable
data class LinkOverride (
    val name: String,
    val url: String?
)

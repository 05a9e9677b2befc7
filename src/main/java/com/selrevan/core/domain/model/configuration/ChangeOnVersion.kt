/*
 * Groups a version, a date and its Change items into one serializable record.
 */
package com.selrevan.core.domain.model.configuration

import kotlinx.serialization.Serializable

/**
 * The date stays plain text and its format is not checked.
 */
@Serializable
data class ChangeOnVersion(
    val version: String,
    val date: String,
    val items:List<Change>,
)

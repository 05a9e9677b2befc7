/*
 * Serializable record of one change entry, holding its text, marked text, mark type, order and
 * permit.
 */
package com.selrevan.core.domain.model.configuration

import kotlinx.serialization.Serializable

@Serializable
data class Change(
    val text: String,
    val textMark: String,
    val markType: Int,
    val order: Int,
    val permit: String
)

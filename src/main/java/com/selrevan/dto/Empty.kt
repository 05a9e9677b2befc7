/*
 * Serializable placeholder body whose only field, a nullable Unit, defaults to null and is omitted
 * under default encoding.
 */
package com.selrevan.dto

import kotlinx.serialization.Serializable

@Serializable 
data class Empty(
    val nothing: Unit? = null
)

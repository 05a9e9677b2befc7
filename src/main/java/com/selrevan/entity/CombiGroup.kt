package com.selrevan.entity

import kotlinx.serialization.Serializable

/**
 * Описатель группы проноза.
 */
@Serializable
data class CombiGroup(
    val size: Int,
    val name: String,
    val odds: Double,
    val plusP: Boolean,
    var errs: Int = 0,
    var countCombi: Int = 0,
)

/*
 * Immutable, serializable record of a bundle's name, display order, video flag, odd ids and card
 * positions.
 */
package com.selrevan.core.domain.model.configuration.valueObject

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization can decode input that leaves out any of
 * these keys.
 */
@Serializable
data class Bundle(
    val id: String = "",
    val name: String = "",
    val order: Int = 0,
    val showVideo: Boolean = false,
    val oddIds: List<Long> = emptyList(),
    val cardPositions: List<CardPosition> = emptyList()
)

/*
 * Serializable virtual-sports settings; decoded input missing a field gets its default: enabled,
 * with empty order and disabled lists.
 */
package com.selrevan.core.domain.model.configuration.valueObject

import kotlinx.serialization.Serializable

@Serializable
data class VSportConfig(
    val order: List<VSportRegionSort> = emptyList(),
    val enabled: Boolean = true,
    val message: String = "",
    val disabledIds: List<Int> = emptyList(),
    val tutorialNew: Boolean = false
)

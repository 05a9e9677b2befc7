/*
 * Serializable value holding a main menu's primary and secondary item lists.
 */
package com.selrevan.core.domain.model.configuration.valueObject.menus

import kotlinx.serialization.Serializable

/**
 * Either list missing from the input decodes as empty through its default.
 */
@Serializable
data class MainMenu(
    val primaryItems: List<MenuItem> = emptyList(),
    val secondaryItems: List<MenuItem> = emptyList(),
)

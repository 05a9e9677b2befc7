/*
 * Holds a side category's id, name, pack number and four separate lists of its items.
 */
package com.selrevan.core.domain.model.configuration.valueObject

import kotlinx.serialization.Serializable

/**
 * Decoding needs all four lists in the input, because only id, name and pack have defaults.
 */
@Serializable
data class SideCategory(
    val id: String = "",
    val name: String = "",
    val pack: Int = 0,
    val items: List<SideCategoryItem>,
    val myAccountSecondaryItems: List<SideCategoryItem>,
    val menuPrimaryItems: List<SideCategoryItem>,
    val menuSecondaryItems: List<SideCategoryItem>
)

/*
 * Holds one serializable product menu entry, with a nested enum that maps stored integer ids to
 * count-visibility modes.
 */
package com.selrevan.core.domain.model.configuration.valueObject

import kotlinx.serialization.Serializable

@Serializable
data class ProductMenuItem(
    val idText: String,
    val name: String,
    val markText: String,
    val markTextColor: String,
    val markColor: String,
    val order: Int,
    val showCount: Visibility,
    val dateStart: String,
    val dateEnd: String,
    val urlLogout: String,
    val urlLogin: String,
    val type: Int,
    val isHeaderHide: Boolean,
    val iconUrl: String
) {
    enum class Visibility(val id: Int) {
        Disable(0),
        LoginLogout(1),
        LoginOnly(2),
        LogoutOnly(3);

        companion object {
            fun parseFromId(id: Int): Visibility {
                // Throws NoSuchElementException when no constant has the given id, for example 4.
                return values().first { it.id == id }
            }
        }
    }

    /**
     * Builds a minimal entry: every other text is empty, the count is Disable, type is 0 and the
     * header is hidden.
     */
    constructor (idText: String, name: String, order: Int) : this(
        idText,
        name,
        "",
        "",
        "",
        order,
        Visibility.Disable,
        "",
        "",
        "",
        "",
        0,
        true,
        ""
    )
}

/*
 * Describes what a button shows: text, a drawable resource id, or both in either order, visible
 * only inside this module.
 */
package com.selrevan.design.components.buttons

import androidx.annotation.DrawableRes

internal sealed interface ButtonStyle {
    data class Text(val text: String): ButtonStyle
    data class Icon(@DrawableRes val icon: Int): ButtonStyle
    data class IconText(@DrawableRes val icon: Int, val text: String): ButtonStyle
    data class TextIcon(val text: String, @DrawableRes val icon: Int): ButtonStyle
}

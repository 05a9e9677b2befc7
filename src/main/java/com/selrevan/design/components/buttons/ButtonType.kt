/*
 * Button variants: five plain singletons plus an icon variant that carries its background setting.
 */
package com.selrevan.design.components.buttons

sealed interface ButtonType {
    object Primary: ButtonType
    object Secondary: ButtonType
    object Tertiary: ButtonType
    object Neutral: ButtonType
    object SecondaryNeutral: ButtonType
    data class Icon(val background: IconButtonBackground): ButtonType
}

/*
 * Supplies the colours a menu item draws with through the MenuItemColors interface. Background and
 * both content colours switch to disabled variants when not enabled and are returned as Compose
 * State. Badge colours are fixed, and the star colour comes from two theme constants instead of
 * the constructor. Equality and hashing cover the seven constructor colours, so two instances
 * built from the same colours compare equal.
 */
package com.selrevan.design.components.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import com.selrevan.design.theme.azure100
import com.selrevan.design.theme.orange300

/**
 * Marks the class as unchanging for Compose; all fields are private vals.
 */
@Immutable
internal class DefaultMenuItemColors constructor(
    private val backgroundColor: Color,
    private val contentPrimaryColor: Color,
    private val contentSecondaryColor: Color,
    private val disabledBackgroundColor: Color,
    private val disabledContentColor: Color,
    private val badgeBackgroundColor: Color,
    private val badgeContentColor: Color,
): MenuItemColors {
    @Composable
    override fun backgroundColor(enabled: Boolean): State<Color> {
        val color = if (enabled) backgroundColor else disabledBackgroundColor
        // rememberUpdatedState keeps one State per call site and updates its value, so readers see
        // the new colour when enabled flips.
        return rememberUpdatedState(color)
    }

    @Composable
    override fun contentPrimaryColor(enabled: Boolean): State<Color> {
        val color = if (enabled) contentPrimaryColor else disabledContentColor
        return rememberUpdatedState(color)
    }

    @Composable
    override fun contentSecondaryColor(enabled: Boolean): State<Color> {
        // Primary and secondary content share one disabled colour.
        val color = if (enabled) contentSecondaryColor else disabledContentColor
        return rememberUpdatedState(color)
    }

    @Composable
    override fun badgeBackgroundColor(): Color = badgeBackgroundColor

    @Composable
    override fun badgeContentColor(): Color = badgeContentColor

    /**
     * Uses no constructor field, so it plays no part in equals or hashCode.
     */
    @Composable
    override fun favouriteStarColor(enabled: Boolean): Color =
        when (enabled) {
            true -> orange300
            else -> azure100
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class comparison makes a subclass instance unequal even with the same colours.
        if (other == null || this::class != other::class) return false

        other as DefaultMenuItemColors

        if (backgroundColor != other.backgroundColor) return false
        if (contentPrimaryColor != other.contentPrimaryColor) return false
        if (contentSecondaryColor != other.contentSecondaryColor) return false
        if (disabledBackgroundColor != other.disabledBackgroundColor) return false
        if (disabledContentColor != other.disabledContentColor) return false
        if (badgeBackgroundColor != other.badgeBackgroundColor) return false
        if (badgeContentColor != other.badgeContentColor) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same seven fields that equals checks, so equal instances get equal hashes.
        var result = backgroundColor.hashCode()
        result = 31 * result + contentPrimaryColor.hashCode()
        result = 31 * result + contentSecondaryColor.hashCode()
        result = 31 * result + disabledBackgroundColor.hashCode()
        result = 31 * result + disabledContentColor.hashCode()
        result = 31 * result + badgeBackgroundColor.hashCode()
        result = 31 * result + badgeContentColor.hashCode()
        return result
    }
}

/*
 * Builds MenuItemColors sets with theme defaults. Each function passes its colours positionally to
 * DefaultMenuItemColors, so argument order must follow that constructor. Callers override only the
 * colours they name.
 */
package com.selrevan.design.components.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.selrevan.design.theme.neutral200
import com.selrevan.design.theme.neutral400
import com.selrevan.design.theme.neutral900
import com.selrevan.design.theme.orange300

object MenuItemDefaults {

    /**
     * Forwards all seven parameters unchanged and in declaration order; any colour not supplied
     * falls back to a theme constant or a fixed ARGB value.
     */
    @Composable
    fun menuItemColors(
        textColor: Color = neutral900,
        disabledTextColor: Color = neutral200,
        iconColor: Color = neutral400,
        disabledIconColor: Color = Color(0xFF283548),
        backgroundColor: Color = Color(0xFF717B75),
        selectedColor: Color = orange300,
        trailingIconColor: Color = neutral900
    ) : MenuItemColors = DefaultMenuItemColors(
        textColor,
        disabledTextColor,
        iconColor,
        disabledIconColor,
        backgroundColor,
        selectedColor,
        trailingIconColor,
    )

    /**
     * Exposes six colours for the seven-colour constructor by reusing containerColor; with its
     * transparent default the item draws no fill unless a colour is passed.
     */
    @Composable
    fun textMenuItemColors(
        containerColor: Color = Color.Transparent,
        textColor: Color = neutral200,
        disabledTextColor: Color = neutral400,
        iconColor: Color = Color(0xFF717B75),
        selectedColor: Color = orange300,
        trailingIconColor: Color = neutral900,
    ): MenuItemColors {

        // The container colour fills both background slots
        return DefaultMenuItemColors(
            containerColor,
            textColor,
            disabledTextColor,
            containerColor,
            iconColor,
            selectedColor,
            trailingIconColor,
        )
    }
}

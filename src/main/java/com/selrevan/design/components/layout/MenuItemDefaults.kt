package com.selrevan.design.components.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.selrevan.design.theme.Neutral200
import com.selrevan.design.theme.Neutral400
import com.selrevan.design.theme.Neutral900
import com.selrevan.design.theme.Orange300

/**
 * Entry points for the colour sets used by menu items.
 */
object MenuItemDefaults {

    /**
     * Every default can be overridden per call. The arguments are passed to DefaultMenuItemColors
     * in parameter order.
     */
    @Composable
    fun menuItemColors(
        textColor: Color = Neutral900,
        disabledTextColor: Color = Neutral200,
        iconColor: Color = Neutral400,
        disabledIconColor: Color = Color(0xFF283548),
        backgroundColor: Color = Color(0xFF717B75),
        selectedColor: Color = Orange300,
        trailingIconColor: Color = Neutral900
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
     * The container defaults to Color.Transparent, so the item draws over whatever lies behind it.
     */
    @Composable
    fun textMenuItemColors(
        containerColor: Color = Color.Transparent,
        textColor: Color = Neutral200,
        disabledTextColor: Color = Neutral400,
        iconColor: Color = Color(0xFF717B75),
        selectedColor: Color = Orange300,
        trailingIconColor: Color = Neutral900,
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

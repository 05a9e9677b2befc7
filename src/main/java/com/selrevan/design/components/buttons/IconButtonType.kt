/*
 * Size is the full button edge, and padding insets the icon on every side.
 */
package com.selrevan.design.components.buttons

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

enum class IconButtonType(val size: Dp, val padding: Dp) {
    Small(32.dp, 6.dp),
    Medium(40.dp, 8.dp),
    Large(56.dp, 10.dp)
}

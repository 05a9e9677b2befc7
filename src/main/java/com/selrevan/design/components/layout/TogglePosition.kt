/*
 * Holds a horizontal Dp span; right is recomputed on each read as left plus width.
 */
package com.selrevan.design.components.layout

import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.Dp

@Stable
internal class TogglePosition(val left: Dp, val width: Dp) {
    val right
        get() = left + width
}

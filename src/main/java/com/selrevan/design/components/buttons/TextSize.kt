/*
 * Maps three text size steps to font sizes of 12, 14 and 16 sp.
 */
package com.selrevan.design.components.buttons

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

enum class TextSize(val value: TextUnit) {
    SMALL(12.sp),
    MEDIUM(14.sp),
    LARGE(16.sp)
}

/*
 * Defines four status kinds. Each kind pairs a drawable icon resource with a tint, and each
 * constant overrides iconColor to choose one of two palette colours based on the isDark flag.
 */
package com.selrevan.design.components.layout

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import com.selrevan.design.theme.azure100
import com.selrevan.design.theme.azure200
import com.selrevan.design.theme.green300
import com.selrevan.design.theme.green400
import com.selrevan.design.theme.orange300
import com.selrevan.design.theme.orange400
import com.selrevan.design.theme.red300
import com.selrevan.design.theme.red400
import com.selrevan.gui.R

enum class StatusFeedbackType(
    @DrawableRes val iconRes: Int
) {
    Info (iconRes = R.drawable.ic_information) {
        override fun iconColor(isDark: Boolean): Color =
            if (isDark) azure100 else azure200
    },
    Success (iconRes = R.drawable.ic_success) {
        override fun iconColor(isDark: Boolean): Color =
            if (isDark) green300 else green400
    },
    Warning (iconRes = R.drawable.ic_warning) {
        override fun iconColor(isDark: Boolean): Color =
            if (isDark) orange300 else orange400
    },
    Error (iconRes = R.drawable.ic_error) {
        override fun iconColor(isDark: Boolean): Color =
            if (isDark) red300 else red400
    },
    /**
     * The semicolon ends the constant list so that the abstract member can follow it.
     */
    ;

    /**
     * Because this is abstract, every constant must give its own colour, and a new constant
     * without an override will not compile.
     */
    abstract fun iconColor(isDark: Boolean): Color
}

package com.selrevan.design.components.controls

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

import com.selrevan.gui.R

/**
 * Specifies the dimensions of a Selectable control.
 *
 * @param size Size of a selectable box.
 * @param clickableSize Size of the clickable area if it is bigger than a box size.
 *                      The clickable size should be greater or equal to [size].
 * @param checkedImage Image of a checkmark.
 * @param borderSize Thickness of unchecked Selectable border.
 * @param cornerRadius Corner radius of a box.
 * @param useBorderWhenChecked Whether to show a border around thick image if control is checked.
 */
data class SelectableSpec(
    val size: Dp = defaultCheckBoxSize,
    private val clickableSize: Dp = defaultCheckBoxClickableSize,
    val checkedImage: Int = R.drawable.ic_checkbox,
    val disabledCheckMarkColor: Color? = null,
    val borderSize: Dp = defaultCheckBoxBorderSize,
    val cornerRadius: Dp = defaultCheckBoxCornerRadius,
    val useBorderWhenChecked: Boolean = false
) {
    /**
     * Returns the larger of clickableSize and size, so the touch area never shrinks below the box.
     * For example, size 24.dp with clickableSize 16.dp gives 24.dp, and with 48.dp gives 48.dp.
     */
    fun clickableSize(): Dp {
        return if (clickableSize > size) clickableSize else size
    }
}

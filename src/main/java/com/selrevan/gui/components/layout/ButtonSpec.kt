package com.selrevan.gui.components.layout

/**
 * Data class equality compares onClick by reference, so new lambdas make specs unequal.
 */
data class ButtonSpec(
    val text: String? = null,
    val icon: Int? = null,
    val trailingIcon: Boolean = false,
    val enabled: Boolean = true,
    val onClick: () -> Unit = {}
)

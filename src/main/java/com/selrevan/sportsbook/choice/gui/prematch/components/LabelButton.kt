/*
 * Describes the optional trailing button HeaderLabel draws; text and icon may be null.
 */
package com.selrevan.sportsbook.choice.gui.prematch.components

import androidx.annotation.DrawableRes

data class LabelButton(
    val text: String?,
    @DrawableRes val icon: Int? = null,
    val onClick: () -> Unit = {},
    val trailingIcon: Boolean = true
)

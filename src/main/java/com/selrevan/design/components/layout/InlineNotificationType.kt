/*
 * Gives each of the four notification severities a fixed look: a background colour, a text colour
 * and an icon colour from the theme, plus a drawable icon resource. Callers read these properties
 * off the constant they choose. Adding a severity means supplying all four values.
 */
package com.selrevan.design.components.layout

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import com.selrevan.design.theme.azure200
import com.selrevan.design.theme.azure50
import com.selrevan.design.theme.green100
import com.selrevan.design.theme.green400
import com.selrevan.design.theme.inlineNotificationError
import com.selrevan.design.theme.inlineNotificationInformation
import com.selrevan.design.theme.inlineNotificationSuccess
import com.selrevan.design.theme.inlineNotificationWarning
import com.selrevan.design.theme.orange400
import com.selrevan.design.theme.orange50
import com.selrevan.design.theme.red400
import com.selrevan.design.theme.red50
import com.selrevan.gui.R

/**
 * Each constant is a single shared instance, so every notification of one type uses the same
 * colours and icon.
 */
enum class InlineNotificationType(
    val backgroundColor: Color,
    val textColor: Color,
    val iconColor: Color,
    @DrawableRes val iconResId: Int,
) {
    Information(
        backgroundColor = inlineNotificationInformation,
        textColor = azure50,
        iconColor = azure200,
        iconResId = R.drawable.ic_information,
    ),
    Success(
        backgroundColor = inlineNotificationSuccess,
        textColor = green100,
        iconColor = green400,
        iconResId = R.drawable.ic_success,
    ),
    Warning(
        backgroundColor = inlineNotificationWarning,
        textColor = orange50,
        iconColor = orange400,
        iconResId = R.drawable.ic_warning,
    ),
    Error(
        backgroundColor = inlineNotificationError,
        textColor = red50,
        iconColor = red400,
        iconResId = R.drawable.ic_error,
    ),
}

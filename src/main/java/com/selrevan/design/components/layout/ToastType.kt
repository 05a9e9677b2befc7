/*
 * Maps each of five toast variants to a fixed background color, border color, text color, icon
 * color and drawable resource id, so styling a toast comes down to choosing one constant.
 */
package com.selrevan.design.components.layout

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import com.selrevan.design.theme.azure600
import com.selrevan.design.theme.green600
import com.selrevan.design.theme.orange600
import com.selrevan.design.theme.red600
import com.selrevan.design.theme.toastBorderError
import com.selrevan.design.theme.toastBorderInformation
import com.selrevan.design.theme.toastBorderSuccess
import com.selrevan.design.theme.toastBorderWarning
import com.selrevan.design.theme.toastError
import com.selrevan.design.theme.toastInformation
import com.selrevan.design.theme.toastSuccess
import com.selrevan.design.theme.toastWarning
import com.selrevan.gui.R

/**
 * There are five different toast component variants to indicate different types of feedback.
 * These are info, success, success-check, warning and error.
 */
enum class ToastType(
    val backgroundColor: Color,
    val borderColor: Color,
    val textColor: Color,
    val iconColor: Color,
    @DrawableRes val iconResId: Int
) {
    /**
     * In every variant the text and icon share one color, here azure600.
     */
    Information(
        backgroundColor = toastInformation,
        borderColor = toastBorderInformation,
        textColor = azure600,
        iconColor = azure600,
        iconResId = R.drawable.ic_information_filled
    ),
    /**
     * Shares its four colors with SuccessCheck below, so changing toastSuccess or green600
     * restyles both.
     */
    Success(
        backgroundColor = toastSuccess,
        borderColor = toastBorderSuccess,
        textColor = green600,
        iconColor = green600,
        iconResId = R.drawable.ic_success_filled
    ),
    /**
     * Identical to Success in all four colors; only the drawable differs, ic_success instead of
     * ic_success_filled.
     */
    SuccessCheck(
        backgroundColor = toastSuccess,
        borderColor = toastBorderSuccess,
        textColor = green600,
        iconColor = green600,
        iconResId = R.drawable.ic_success
    ),
    /**
     * Warning and Error each have a background and border pair that no other variant uses.
     */
    Warning(
        backgroundColor = toastWarning,
        borderColor = toastBorderWarning,
        textColor = orange600,
        iconColor = orange600,
        iconResId = R.drawable.ic_warning_filled
    ),
    Error(
        backgroundColor = toastError,
        borderColor = toastBorderError,
        textColor = red600,
        iconColor = red600,
        iconResId = R.drawable.ic_error_filled
    )
}
